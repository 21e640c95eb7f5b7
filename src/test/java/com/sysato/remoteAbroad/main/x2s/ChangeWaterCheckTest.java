/*
 * Robolectric tests for the X2S water-change check screen, plus public helpers that
 * HydrationFuncTest reuses. Device traffic is simulated in both directions: reply builds a device
 * frame with Utils.sendData and feeds it through AppRun.deviceSends, and frames recovers what the
 * app sent from the "PumpSerialNumber" item of each request recorded by the IoTCloud client.
 * x2sStatus delivers the status that sets up a 10 L plan. The tests then compare what the screen
 * sends with frames built by the same Utils helpers, so a change to the frame encoding shows up on
 * both sides.
 */
package com.sysato.remoteAbroad.main.x2s;

import static com.sysato.remoteAbroad.AppRun.visible;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.aliyun.iot.aep.sdk.apiclient.IoTCloud;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.sysato.remote.R;
import com.sysato.remoteAbroad.AppRun;
import com.sysato.remoteAbroad.main.ui.DeviceHomeActivity;
import com.sysato.remoteAbroad.util.PreferenceUtils;
import com.sysato.remoteAbroad.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Checking a water change: the test run, the measured difference and the correction sent. */
@RunWith(RobolectricTestRunner.class)
public class ChangeWaterCheckTest {

    /** Signs in and taps the named device on the home list; returns the screen it opens. */
    public static <T extends Activity> T openDevice(String name) {
        AppRun.signedIn();
        return tapDevice(name);
    }

    /** Taps the named device on the home list of the signed-in account; returns the screen it opens. */
    public static <T extends Activity> T tapDevice(String name) {
        // The guide preference is set before the home screen opens, so it is already in place when
        // that screen reads it.
        PreferenceUtils.getInstance(RuntimeEnvironment.getApplication()).setGuide(true);
        GridView grid = AppRun.open(DeviceHomeActivity.class).findViewById(R.id.gv_device);
        // Every cell is built and its name label compared; each match is clicked, so a missing
        // name clicks nothing and nextStarted then finds no new screen from this tap.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            android.view.View cell = grid.getAdapter().getView(i, null, grid);
            if (name.equals(((TextView) cell.findViewById(R.id.tv_device_name)).getText().toString())) {
                visible(grid).performItemClick(cell, i, i);
            }
        }
        return AppRun.open(AppRun.nextStarted());
    }

    /** The frames sent to the device so far, oldest first. */
    public static List<String> frames() {
        List<String> frames = new ArrayList<>();
        for (IoTRequest request : IoTCloud.received()) {
            // Requests without params or without an "items" map are skipped; only items holding
            // PumpSerialNumber count as frames, kept as strings in the order they were recorded.
            Object items = request.getParams() == null ? null : request.getParams().get("items");
            if (items instanceof Map && ((Map<?, ?>) items).containsKey("PumpSerialNumber")) {
                frames.add(String.valueOf(((Map<?, ?>) items).get("PumpSerialNumber")));
            }
        }
        return frames;
    }

    public static String lastFrame() {
        List<String> frames = frames();
        // With no frame sent, the index is -1 and ArrayList.get throws IndexOutOfBoundsException
        // instead of returning null.
        return frames.get(frames.size() - 1);
    }

    /** A device reply: head type (0x50 + group), command, body. */
    public static void reply(String type, String cmd, String body) {
        // The length given to sendData is the body's byte count, two hex characters per byte: a
        // body of "0000" gives 2.
        AppRun.deviceSends(Utils.sendData(type, cmd, body.length() / 2, body));
    }

    /** X2S status (0x58/0x19): 100 L cylinder, 10 L change, every day, slot 00:00 on, both pumps 500 ml/min, alarm bytes 34..37. */
    public static void x2sStatus(String alarms) {
        // The alarms argument is spliced in as a four-byte field; HydrationFuncTest passes a
        // non-zero value to raise the refill alert, while the check tests pass all zeros.
        reply("58", "19", "0000" + "000186a0" + "00002710" + "00000000" + "0101" + "180101" + "00000001" + "000000"
                + Utils.longToBytes4(500f) + Utils.longToBytes4(500f) + alarms + "01");
    }

    /** Home → X2S → plan tab status → "check" row; the check screen with one 10 L plan, 1200 s per pump. */
    private static ChangeWaterCheckActivity openCheck() {
        Activity main = openDevice("Water changer");
        // The status has to arrive before the check row is tapped, so the check screen starts with
        // the plan it describes.
        x2sStatus("00000000");
        visible(main.findViewById(R.id.line_check)).performClick();
        return AppRun.open(AppRun.nextStarted());
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void testRunThenMeasuredDifferenceSendsTheCorrection() {
        ChangeWaterCheckActivity screen = openCheck();
        visible(screen.findViewById(R.id.tv_start_water)).performClick();
        AppRun.idle();
        // The start frame must be followed by four zero bytes; the label then switches to the
        // running text.
        assertEquals(Utils.sendData("08", "28", 6, "0100") + "00000000", lastFrame());
        assertEquals(screen.getString(R.string.on_change_water), text(screen, R.id.tv_start_water));

        visible((EditText) screen.findViewById(R.id.et_volume)).setText("500");
        visible(screen.findViewById(R.id.tv_complete)).performClick();
        AppRun.idle();
        // 10 L plan + 500 ml measured, over the right pump's 1200 s: 10500 * 60 / 1200 = 525.
        assertEquals(Utils.sendData("08", "0f", 9, "01") + Utils.longToBytes4(360f) + Utils.longToBytes4(525f), lastFrame());
        reply("58", "0f", "0000");
        // A device answer whose body is "0000" closes the check screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void runStopsAndEndsByItself() {
        ChangeWaterCheckActivity screen = openCheck();
        visible(screen.findViewById(R.id.tv_start_water)).performClick();
        // A second tap stops the run, sending the same frame with "0000" and putting the label
        // back.
        visible(screen.findViewById(R.id.tv_start_water)).performClick();
        AppRun.idle();
        assertEquals(Utils.sendData("08", "28", 6, "0000") + "00000000", lastFrame());
        assertEquals(screen.getString(R.string.exchange_water), text(screen, R.id.tv_start_water));

        visible(screen.findViewById(R.id.tv_start_water)).performClick();
        AppRun.idle();
        int sent = frames().size();
        // Advancing 2400 s, twice the 1200 s per pump, lets the run end by itself: the label
        // resets and no stop frame is sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2400));
        assertEquals(screen.getString(R.string.exchange_water), text(screen, R.id.tv_start_water));
        assertEquals(sent, frames().size());
    }

    @Test
    public void lessWaterCorrectsTheLeftPumpOnceAndAClearedPlanIsTold() {
        ChangeWaterCheckActivity screen = openCheck();
        // Complete stays disabled until a volume is typed, and a negative volume enables it.
        assertFalse(screen.findViewById(R.id.tv_complete).isEnabled());
        visible((EditText) screen.findViewById(R.id.et_volume)).setText("-300");
        assertTrue(screen.findViewById(R.id.tv_complete).isEnabled());
        visible(screen.findViewById(R.id.tv_complete)).performClick();
        visible(screen.findViewById(R.id.tv_complete)).performClick();
        AppRun.idle();
        // 300 ml short on the left pump: (10000 + 300) * 60 / 1200 = 515, the same on a second tap.
        String correction = Utils.sendData("08", "0f", 9, "00") + Utils.longToBytes4(360f) + Utils.longToBytes4(515f);
        List<String> frames = frames();
        // The last two frames must both equal the correction, so the second tap sends the same
        // value again instead of adding 300 ml once more.
        assertEquals(Arrays.asList(correction, correction), frames.subList(frames.size() - 2, frames.size()));

        // An answer of "0001" instead of "0000" keeps the screen open and shows the cleared-plan
        // dialog; only confirming it finishes the screen.
        reply("58", "0f", "0001");
        assertFalse(screen.isFinishing());
        Dialog told = ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.x2s_check_cleared), ((TextView) told.findViewById(R.id.tv_content)).getText().toString());
        visible(told.findViewById(R.id.tv_sure)).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aLoneMinusSignIsRefusedAndNothingIsSent() {
        ChangeWaterCheckActivity screen = openCheck();
        int sent = frames().size();
        // A lone "-" is not a number: the tap shows the empty-value toast, sends nothing and keeps
        // the screen open.
        visible((EditText) screen.findViewById(R.id.et_volume)).setText("-");
        visible(screen.findViewById(R.id.tv_complete)).performClick();
        AppRun.idle();
        assertEquals(screen.getString(R.string.value_is_null), ShadowToast.getTextOfLatestToast());
        assertEquals(sent, frames().size());
        assertFalse(screen.isFinishing());
    }
}
