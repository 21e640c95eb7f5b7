/*
 * Exercises the manual dosing tab of three pump kinds. It feeds the device's 0x51/0x04 replies,
 * built with single and channel, and then checks the volume shown, the Start/Stop label and the
 * frames the app sends. Each test opens a device page through PumpRun, opens the manual tab, lets
 * the device answer, then taps and enters values. later advances the clock, so each countdown can
 * be checked against the milliseconds-per-ml rate in the reply. sent is often called on its own,
 * so the exact comparison that follows covers only the frames of the next step.
 */
package com.sysato.remoteAbroad.main.manual;

import static com.sysato.remoteAbroad.AppRun.visible;
import static com.sysato.remoteAbroad.main.PumpRun.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.aliyun.iot.aep.sdk.apiclient.IoTCloud;
import com.sysato.remote.R;
import com.sysato.remoteAbroad.AppRun;
import com.sysato.remoteAbroad.common.CommonDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Manual dosing: X1 (ManualFragment), F4 family per channel (F4ProManualFragment), drip (FlowerpotManualFragment). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class ManualDosingTest {

    /** The single-channel 0x51/0x04 reply: running, set ml, remaining ml, milliseconds per ml. */
    static String single(int running, float ml, float remain, int msPerMl) {
        // Example: single(0, 5, 0, 1000) reports an idle dose with 5 ml set, 0 ml left and 1000 ms
        // per ml. The rate is written as eight hex digits, 000003e8.
        return reply(0x51, 0x04, "000001" + hex(0, running) + f(ml) + f(remain) + hex(0, 0, 0, 0, 0, 0, 0, 0) + String.format("%08x", msPerMl));
    }

    /** One channel of the F4 family's 0x51/0x04 reply. */
    static String channel(int index, int running, float ml, float remain, int msPerMl) {
        // A record starts with the channel index and running flag. The tests join four or five
        // records behind the reply's prefix, 000004 or 000005.
        return hex(index, running) + f(ml) + f(remain) + f(0) + f(0) + String.format("%08x", msPerMl);
    }

    /** The device page with its manual tab open. */
    private <T extends Activity> T manualTab(int device) {
        // T is whatever activity type the caller assigns, so one helper serves the X1 page and the
        // F4 family's pages.
        T page = openDevice(device);
        tap(page, R.id.line_tab_manual);
        return page;
    }

    @Before
    public void setUp() {
        start();
    }

    @After
    public void tearDown() {
        end();
    }

    @Test
    public void x1DosesTheEnteredVolumeCountingDownUntilStopped() {
        Activity page = manualTab(X1);
        // Opening the tab queries the device, and the reply with 5 ml set then shows as 5.00.
        assertTrue(sent().contains("aa550002000100040100"));
        AppRun.deviceSends(single(0, 5, 0, 1000));
        assertEquals("5.00", text(page, R.id.tv_progress));

        tap(page, R.id.circle_progress);
        enter(shown(CommonDialog.class), "3");
        assertEquals("3.00", text(page, R.id.tv_progress));
        tap(page, R.id.tv_start);
        // The start frame carries f(3), the entered volume. The stop frame below is the same
        // except that 0000 replaces 0001 before the volume.
        assertEquals(Arrays.asList("aa55000a00010003" + "0001" + f(3) + "00000000"), sent());
        assertEquals(page.getString(R.string.stop), text(page, R.id.tv_start));
        // At 1000 ms per ml, one second uses 1 ml, so 3 ml counts down to 2.0, shown with one
        // decimal while running.
        later(1000);
        assertEquals("2.0", text(page, R.id.tv_progress));

        tap(page, R.id.tv_start);
        assertEquals(Arrays.asList("aa55000a00010003" + "0000" + f(3) + "00000000"), sent());
        assertEquals(page.getString(R.string.start), text(page, R.id.tv_start));
    }

    @Test
    public void zeroIsRefusedAndARunningDoseOnlyShowsANotice() {
        Activity page = manualTab(X1);
        AppRun.deviceSends(single(0, 5, 0, 1000));
        tap(page, R.id.circle_progress);
        CommonDialog volume = shown(CommonDialog.class);
        enter(volume, "0");
        // Zero is rejected with the value toast, and the volume shown stays at 5.00.
        assertEquals(page.getString(R.string.value), ShadowToast.getTextOfLatestToast());
        assertEquals("5.00", text(page, R.id.tv_progress));
        click(volume, R.id.line_cancel);

        // The device reports a dose running, 2 ml left.
        AppRun.deviceSends(single(1, 5, 2, 1000));
        assertEquals(page.getString(R.string.stop), text(page, R.id.tv_start));
        // With a dose running, the volume tap opens a notice instead of an input: its content is
        // volume_titration and the input field is hidden.
        tap(page, R.id.circle_progress);
        CommonDialog notice = shown(CommonDialog.class);
        assertEquals(page.getString(R.string.volume_titration), text(notice, R.id.tv_content));
        assertEquals(View.GONE, notice.findViewById(R.id.et_input).getVisibility());
    }

    @Test
    public void f4ChannelsDoseOneByOneEachCountingAtItsOwnRate() {
        // Channel names come from the cloud channelName property. Index 1 is KH, and the second
        // row shows that name.
        IoTCloud.post("iot0002f4pro", "channelName", "0~#Calcium~>1~#KH~>2~#Mg~>3~#Trace");
        Activity page = openDevice(F4_PRO);
        tap(page, R.id.line_tab_manual);
        assertTrue(sent().contains("aa550005000100040400010203"));
        AppRun.deviceSends(reply(0x51, 0x04, "000004" + channel(0, 0, 4, 0, 1000) + channel(1, 0, 2, 0, 500)
                + channel(2, 0, 1, 0, 1000) + channel(3, 0, 1, 0, 1000)));
        // 20 ms lets the list fill before any row is read.
        later(20);
        ListView rows = page.findViewById(R.id.lv_f4pro_manual);
        assertEquals("KH", text(rows.getChildAt(1), R.id.nick_txt));
        assertEquals("2.0ml", text(rows.getChildAt(1), R.id.manual_value_txt));

        visible(rows.getChildAt(0).findViewById(R.id.line_ml)).performClick();
        enter(shown(CommonDialog.class), "3");
        assertEquals("3.00ml", text(rows.getChildAt(0), R.id.manual_value_txt));
        visible(rows.getChildAt(0).findViewById(R.id.btn_volume_start)).performClick();
        // Row 0 starts at the entered 3 ml and row 1 at its reported 2 ml. The two start frames
        // differ in their leading index byte, 00 and 01.
        visible(rows.getChildAt(1).findViewById(R.id.btn_volume_start)).performClick();
        AppRun.idle();
        assertEquals(Arrays.asList("aa55000a00010003" + "0001" + f(3) + "00000000",
                "aa55000a00010003" + "0101" + f(2) + "00000000"), sent());
        assertEquals(page.getString(R.string.stop), text(rows.getChildAt(0), R.id.btn_volume_start));

        // A second later channel 1 (1000 ms a ml) has 2 ml left.
        later(1000);
        // After one second at 1000 ms per ml, 3 ml minus 1 ml leaves 2.00ml on row 0.
        assertEquals("2.00ml", text(rows.getChildAt(0), R.id.manual_value_txt));
        visible(rows.getChildAt(0).findViewById(R.id.btn_volume_start)).performClick();
        AppRun.idle();
        // Stopping sends the 2 ml that remain, not the 3 ml set, and the row then goes back to
        // showing the set 3.00ml.
        assertEquals(Arrays.asList("aa55000a00010003" + "0000" + f(2) + "00000000"), sent());
        assertEquals("3.00ml", text(rows.getChildAt(0), R.id.manual_value_txt));
    }

    @Test
    public void x1ShowsAFractionalRemainderWhileCounting() {
        Activity page = manualTab(X1);
        // The device runs a dose with 2.5 ml left at 2000 ms a ml: two seconds later 1.5 ml are left.
        AppRun.deviceSends(single(1, 5, 2.5f, 2000));
        assertEquals("2.5", text(page, R.id.tv_progress));
        later(2000);
        assertEquals("1.5", text(page, R.id.tv_progress));
    }

    @Test
    public void x1StartBeforeTheDeviceAnsweredChangesNothing() {
        Activity page = manualTab(X1);
        tap(page, R.id.circle_progress);
        enter(shown(CommonDialog.class), "3");
        // No status reply has arrived, so start does nothing: the label stays Start and no frame
        // goes out.
        sent();
        tap(page, R.id.tv_start);
        assertEquals(page.getString(R.string.start), text(page, R.id.tv_start));
        assertEquals(Arrays.asList(), sent());
    }

    @Test
    public void f4ChannelTheDeviceWasDosingStartsAgainAfterItsCountdownEnds() {
        Activity page = manualTab(F4_PRO);
        // The device reports channel 1 dosing with 2 ml left at 1000 ms a ml.
        AppRun.deviceSends(reply(0x51, 0x04, "000004" + channel(0, 1, 4, 2, 1000) + channel(1, 0, 2, 0, 500)
                + channel(2, 0, 1, 0, 1000) + channel(3, 0, 1, 0, 1000)));
        later(20);
        ListView rows = page.findViewById(R.id.lv_f4pro_manual);
        // Row 0 comes up as Stop because the device reported it running.
        assertEquals(page.getString(R.string.stop), text(rows.getChildAt(0), R.id.btn_volume_start));
        later(2500);
        // 2 ml at 1000 ms per ml ends after 2 s. At 2.5 s the row is back on Start and shows
        // 2.0ml, the volume it counted from, not the 4 ml set.
        assertEquals("2.0ml", text(rows.getChildAt(0), R.id.manual_value_txt));
        assertEquals(page.getString(R.string.start), text(rows.getChildAt(0), R.id.btn_volume_start));

        sent();
        visible(rows.getChildAt(0).findViewById(R.id.btn_volume_start)).performClick();
        AppRun.idle();
        // Restarting the row sends that 2 ml.
        assertEquals(Arrays.asList("aa55000a00010003" + "0001" + f(2) + "00000000"), sent());
    }

    @Test
    @Config(qualifiers = "w800dp-h360dp")
    public void x5ChannelTheDeviceWasDosingStillStartsAfterTheListIsScrolled() {
        // The wide, short screen keeps only about two rows visible, so the drags below force row 0
        // to be recycled and bound again.
        Activity page = manualTab(X5_S);
        // Channel 1 was dosing, 2 ml left at 1000 ms a ml; every channel is set to 2 ml. The list shows two rows and a bit.
        AppRun.deviceSends(reply(0x51, 0x04, "000005" + channel(0, 1, 2, 2, 1000) + channel(1, 0, 2, 0, 1000)
                + channel(2, 0, 2, 0, 1000) + channel(3, 0, 2, 0, 1000) + channel(4, 0, 2, 0, 1000)));
        later(2500);
        ListView rows = page.findViewById(R.id.lv_f4pro_manual);
        // Scrolled down past the first row and back up: the rows are bound again.
        drag(rows, -400);
        assertTrue(rows.getFirstVisiblePosition() > 0);
        drag(rows, 400);
        assertEquals(0, rows.getFirstVisiblePosition());
        // After rebinding, the finished row 0 must read Start again, and its start must still send
        // 2 ml.
        assertEquals(page.getString(R.string.start), text(rows.getChildAt(0), R.id.btn_volume_start));

        sent();
        visible(rows.getChildAt(0).findViewById(R.id.btn_volume_start)).performClick();
        AppRun.idle();
        assertEquals(Arrays.asList("aa55000a00010003" + "0001" + f(2) + "00000000"), sent());
    }

    @Test
    public void dripShowsMlPerArrowAndCountsDownAFractionalDose() {
        // The two flower modes have 2 and 1 arrows, so the total shows 3. With 6 ml set, each
        // arrow gets 6 / 3 = 2.00 ml.
        IoTCloud.post("iot0010drip", "flowerModeArray", "[{\"name\":\"Rose\",\"arrows\":2},{\"name\":\"Fern\",\"arrows\":1}]");
        Activity page = openDevice(DRIP);
        tap(page, R.id.line_tab_manual);
        assertEquals("3", text(page, R.id.tv_total));
        AppRun.deviceSends(single(0, 6, 0, 1000));
        assertEquals("2.00", text(page, R.id.tv_one_drips));

        // The device runs a dose with 2.5 ml left: it runs 2.5 s.
        AppRun.deviceSends(single(1, 6, 2.5f, 1000));
        // At 2.1 s into a 2.5 s dose the label still reads Stop. 0.5 s later, past 2.5 s, it reads
        // Start.
        later(2100);
        assertEquals(page.getString(R.string.stop), text(page, R.id.tv_start));
        later(500);
        assertEquals(page.getString(R.string.start), text(page, R.id.tv_start));
    }
}
