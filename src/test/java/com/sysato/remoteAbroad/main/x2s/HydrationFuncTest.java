/*
 * Robolectric tests for the refill and evaporation-compensation screen, opened from the alert that
 * an X2S status with a non-zero alarm field raises. Each exchange is a request-and-answer chain:
 * the test feeds a device answer with ChangeWaterCheckTest.reply, then checks with lastFrame the
 * next frame the screen sent, so answers must come in the order the screen asks. refillStatus
 * wraps the refill status answer, and popupOf taps an icon and reads the status text of the popup
 * it opens.
 */
package com.sysato.remoteAbroad.main.x2s;

import static com.sysato.remoteAbroad.AppRun.visible;
import static com.sysato.remoteAbroad.main.x2s.ChangeWaterCheckTest.lastFrame;
import static com.sysato.remoteAbroad.main.x2s.ChangeWaterCheckTest.reply;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sysato.remote.R;
import com.sysato.remoteAbroad.AppRun;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.util.PreferenceUtils;
import com.sysato.remoteAbroad.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowToast;

/** Refill and evaporation compensation (HydrationFuncActivity), reached from the X2S refill alert. */
@RunWith(RobolectricTestRunner.class)
public class HydrationFuncTest {

    /** Home → X2S → a refill alert (status byte 36) → its button: the refill page, mode asked. */
    private static HydrationFuncActivity openRefill() {
        ChangeWaterCheckTest.openDevice("Water changer");
        // The "more" preference is cleared before the screen opens; the last test checks that the
        // tip area it guards stays hidden.
        PreferenceUtils.getInstance(RuntimeEnvironment.getApplication()).setMore(false);
        ChangeWaterCheckTest.x2sStatus("00000200");
        visible(ShadowDialog.getLatestDialog().findViewById(R.id.tv_go)).performClick();
        HydrationFuncActivity screen = AppRun.open(AppRun.nextStarted());
        // On opening, the screen's first request is an empty frame asking for the refill mode.
        assertEquals(Utils.sendData("08", "2d", 0), lastFrame());
        return screen;
    }

    /** Refill status (0x58/0x23): switch, status code, pump, level sensor, overflow sensor. */
    private static void refillStatus(String body) {
        // The five status bytes follow the same leading "0000" that the other answers in these
        // tests start with.
        reply("58", "23", "0000" + body);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String popupOf(Activity screen, int id) {
        visible(screen.findViewById(id)).performClick();
        // The application shadow records popup windows, so the latest one is the popup the click
        // just opened.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return ((TextView) popup.getContentView().findViewById(R.id.tv_sensor_status)).getText().toString();
    }

    @Test
    public void refillStatusSwitchThenEvaporationCompensation() {
        HydrationFuncActivity screen = openRefill();
        reply("58", "2d", "000000");
        // The mode answer makes the screen send the next request, and that one's answer leads on
        // to the status request, one step per answer.
        assertEquals(Utils.sendData("08", "2c", 1, "00"), lastFrame());
        reply("58", "2c", "000000");
        assertEquals(Utils.sendData("08", "23", 0), lastFrame());
        refillStatus("0102010000");
        assertEquals(screen.getString(R.string.x2s_over_time), text(screen, R.id.tv_status));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_time_out).getVisibility());
        // With this status the screen shows the timeout text and label, and the pump icon's popup
        // reports the pump as on.
        assertEquals(screen.getString(R.string.x2s_pump_on), popupOf(screen, R.id.iv_water_pump));

        visible(screen.findViewById(R.id.tv_attention)).performClick();
        X2sEvaporationDetailActivity detail = AppRun.open(AppRun.nextStarted());
        assertEquals(screen.getString(R.string.x2s_evaporation_detail), text(detail, R.id.tv_content));

        CompoundButton refill = screen.findViewById(R.id.tb_switch);
        assertTrue(refill.isChecked());
        // The switch is marked pressed, as a finger touch would leave it, before the click.
        refill.setPressed(true);
        visible(refill).performClick();
        AppRun.idle();
        assertEquals(Utils.sendData("08", "24", 1, "00"), lastFrame());
        reply("58", "24", "0000");
        // The device's answer to the switch frame sets the shared MyApplication.checkSwitch to 0.
        assertEquals(0, MyApplication.checkSwitch);

        visible(screen.findViewById(R.id.line_select)).performClick();
        // Choosing the second mode in the list sends the mode frame with "01"; its answer shows
        // the evaporation area and makes the screen ask for the stored value.
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(1);
        AppRun.idle();
        assertEquals(Utils.sendData("08", "2c", 1, "01"), lastFrame());
        reply("58", "2c", "000001");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.line_evaporation).getVisibility());
        assertEquals(Utils.sendData("08", "2f", 0), lastFrame());
        reply("58", "2f", "0000" + Utils.longToBytes4(5f));
        // The four-byte float 5 from the answer is shown in the field as "5.0".
        assertEquals("5.0", text(screen, R.id.et_evaporation));

        visible((EditText) screen.findViewById(R.id.et_evaporation)).setText("7.5");
        visible(screen.findViewById(R.id.tv_ok)).performClick();
        AppRun.idle();
        // The typed 7.5 is sent as a four-byte float after a header that gives the length 4.
        assertEquals(Utils.sendData("08", "2e", 4) + Utils.longToBytes4(7.5f), lastFrame());
        reply("58", "2e", "0000");
        assertEquals(screen.getString(R.string.success), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void overflowAndSensorStatesAreShown() {
        HydrationFuncActivity screen = openRefill();
        refillStatus("0101000100");
        assertEquals(screen.getString(R.string.x2s_overflow), text(screen, R.id.tv_status));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.line_common_problem).getVisibility());
        assertEquals(screen.getString(R.string.x2s_alert), popupOf(screen, R.id.iv_sensor2));
        assertEquals(screen.getString(R.string.x2s_pump_off), popupOf(screen, R.id.iv_water_pump));

        // Status "normal" while the overflow sensor alarms: the water came from elsewhere.
        refillStatus("0100000101");
        assertEquals(screen.getString(R.string.x2s_other_overflow), text(screen, R.id.tv_status));
        assertEquals(screen.getString(R.string.x2s_alert), popupOf(screen, R.id.iv_sensor1));
        assertEquals(screen.getString(R.string.x2s_normal), popupOf(screen, R.id.iv_sensor2));

        // A third status shows the sensors-touching text and a lost-touch state on the first
        // sensor.
        refillStatus("0105000202");
        assertEquals(screen.getString(R.string.x2s_sensors_touch), text(screen, R.id.tv_status));
        assertEquals(screen.getString(R.string.x2s_lost_touch), popupOf(screen, R.id.iv_sensor1));
    }

    @Test
    public void zeroCompensationAndTheTipThatStaysHidden() {
        HydrationFuncActivity screen = openRefill();
        reply("58", "2d", "000001");
        // Answering the mode request with mode 01 leads straight to the request for the
        // evaporation value.
        assertEquals(Utils.sendData("08", "2f", 0), lastFrame());
        EditText evaporation = screen.findViewById(R.id.et_evaporation);
        visible(evaporation).setText("");
        // An empty field disables OK, while "0" is accepted and sent as four zero bytes.
        assertFalse(screen.findViewById(R.id.tv_ok).isEnabled());
        visible(evaporation).setText("0");
        visible(screen.findViewById(R.id.tv_ok)).performClick();
        AppRun.idle();
        assertEquals(Utils.sendData("08", "2e", 4) + "00000000", lastFrame());

        visible(screen.findViewById(R.id.tv_more)).performClick();
        assertEquals(View.GONE, screen.findViewById(R.id.line_more).getVisibility());
        // The tip area stays hidden after tapping "more", and also when the screen is opened
        // afresh.
        assertEquals(View.GONE, AppRun.open(HydrationFuncActivity.class).findViewById(R.id.line_more).getVisibility());
    }
}
