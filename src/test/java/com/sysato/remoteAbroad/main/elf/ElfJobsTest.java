/*
 * Tests the liquid elf pump screens by replaying device replies through DeviceJobs and checking
 * the frames the app sends back. Each test opens the pump from home and answers the status query
 * with manualStatus or cycleStatus. It then acts on the manual or cycle fragment, the settings,
 * the tube screen or the calibration screen. Frames are built with Utils.sendData and f, and most
 * checks compare the latest frame; after a set command is acknowledged, the page queries status
 * again. The flow shown is the ratio times the fixed 100 rpm, so 0.5 ml per turn shows as 50
 * ml/min.
 */
package com.sysato.remoteAbroad.main.elf;

import static com.sysato.remoteAbroad.AppRun.visible;
import static com.sysato.remoteAbroad.main.DeviceJobs.back;
import static com.sysato.remoteAbroad.main.DeviceJobs.f;
import static com.sysato.remoteAbroad.main.DeviceJobs.frames;
import static com.sysato.remoteAbroad.main.DeviceJobs.input;
import static com.sysato.remoteAbroad.main.DeviceJobs.lastFrame;
import static com.sysato.remoteAbroad.main.DeviceJobs.later;
import static com.sysato.remoteAbroad.main.DeviceJobs.openNext;
import static com.sysato.remoteAbroad.main.DeviceJobs.pauseAndResume;
import static com.sysato.remoteAbroad.main.DeviceJobs.reply;
import static com.sysato.remoteAbroad.main.DeviceJobs.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.sysato.remote.R;
import com.sysato.remoteAbroad.AppRun;
import com.sysato.remoteAbroad.base.LazyLoadFragment;
import com.sysato.remoteAbroad.main.DeviceJobs;
import com.sysato.remoteAbroad.main.calcium.CalciumSetActivity;
import com.sysato.remoteAbroad.main.calcium.TubeSettingActivity;
import com.sysato.remoteAbroad.main.elf.fragment.EifCycleFragment;
import com.sysato.remoteAbroad.main.elf.fragment.EifManualFragment;
import com.sysato.remoteAbroad.model.ProductKey;
import com.sysato.remoteAbroad.util.Utils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The liquid elf: manual and cycle pages, manual dosing, the cycle's working time, settings and calibration. */
@RunWith(RobolectricTestRunner.class)
public class ElfJobsTest {
    /**
     * The status query: the page sends it on opening and again after each acknowledged set
     * command.
     */
    private static final String QUERY = Utils.sendData("05", "01", 1, "00");

    @After
    public void closeScreens() {
        // Runs after every test so screens from one test do not carry over into the next.
        DeviceJobs.closeAll();
    }

    /** Status reply: pump on, work mode (1 manual, 2 cycle), running, a ratio in ml per turn, 100 rpm, then the rest. */
    private static void status(int mode, int running, float ratio, String rest) {
        // The three bytes are written as running, mode, running in that order; the ratio and 100
        // rpm follow as f-encoded floats, then rest.
        reply("55", "01", "000000" + Utils.bytesToHexFun2(new byte[]{(byte) running, (byte) mode, (byte) running})
                + f(ratio) + f(100f) + rest);
    }

    /** Manual status; bytes 14..17 are the volume dosed so far. */
    private static void manualStatus(int running, float ratio, float dosed) {
        // Seventeen zero bytes (34 hex characters) pad the reply after the dosed volume.
        status(1, running, ratio, f(dosed) + "0000000000000000000000000000000000");
    }

    /** Cycle status: run 60 s, 25 ml a run, pause 120 s, nothing done yet. */
    private static void cycleStatus(int running) {
        // The ratio of 0.5 gives the 50 ml/min that the cycle page shows.
        status(2, running, 0.5f, "01" + "0000ea60" + f(25f) + "0001d4c0" + "00000000" + "00000000");
    }

    private static LiquidElfActivity elf() {
        return DeviceJobs.fromHome(ProductKey.ELF.key);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T page(LiquidElfActivity elf, Class<T> type) {
        for (Fragment fragment : elf.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return (T) fragment;
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    private static String text(LazyLoadFragment page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void manualPageDosesAndSetsTheFlow() {
        LiquidElfActivity elf = elf();
        // Opening the elf sends the status query first.
        assertEquals(QUERY, lastFrame());
        manualStatus(0, 0.5f, 0);
        EifManualFragment manual = page(elf, EifManualFragment.class);
        assertEquals(0, elf.binding.viewPager.getCurrentItem());
        assertEquals("100.00rmp", text(manual, R.id.tv_rotation));
        // 0.5 ml per turn × 100 rpm = 50 ml/min.
        assertEquals("50.00 ml/min", text(manual, R.id.tv_flow));

        visible(manual.findViewById(R.id.line_flow)).performClick();
        input("60");
        // The flow set goes out as a 6-byte command: 0001 followed by 60 as a float.
        assertEquals(Utils.sendData("05", "03", 6, "0001") + f(60f), lastFrame());
        reply("55", "03", "0000");
        // The acknowledgement makes the page query the status again.
        assertEquals(QUERY, lastFrame());

        visible(manual.findViewById(R.id.tv_start)).performClick();
        AppRun.idle();
        assertEquals(Utils.sendData("05", "02", 3, "00010100"), lastFrame());
        assertEquals(elf.getString(R.string.stop), text(manual, R.id.tv_start));
        // While dosing, the cycle tab is disabled so the mode cannot switch.
        assertFalse(elf.binding.rbCycle.isEnabled());
        later(3000); // the count ticks once as it starts
        assertEquals("00:00:04", text(manual, R.id.tv_work_time));
    }

    @Test
    public void theManualPageHearsTheDeviceAfterAPause() {
        LiquidElfActivity elf = elf();
        manualStatus(0, 0.5f, 0);
        DeviceJobs.pauseAndResume();
        manualStatus(0, 0.6f, 0);
        // The reply after resume still reaches the page: 0.6 × 100 = 60 ml/min.
        assertEquals("60.00 ml/min", text(page(elf, EifManualFragment.class), R.id.tv_flow));
    }

    @Test
    public void cyclePageShowsThePlanAndSetsTheWorkingTime() {
        LiquidElfActivity elf = elf();
        manualStatus(0, 0.5f, 0);
        elf.binding.rbCycle.setPressed(true);
        visible(elf.binding.rbCycle).performClick();
        AppRun.idle();
        assertEquals(1, elf.binding.viewPager.getCurrentItem());
        List<String> frames = frames();
        // Switching tabs sends the mode change among other frames, so the test checks that the
        // list contains it rather than checking the last frame.
        assertTrue(frames.toString(), frames.contains(Utils.sendData("05", "02", 3, "00000200")));
        assertEquals(QUERY, lastFrame());

        cycleStatus(0);
        EifCycleFragment cycle = page(elf, EifCycleFragment.class);
        // The cycle page formats the flow with no space before ml/min, unlike the manual page.
        assertEquals("50.00ml/min", text(cycle, R.id.tv_flow));
        assertEquals("00:01:00", text(cycle, R.id.tv_time));
        assertEquals("25.00ml", text(cycle, R.id.tv_working_volume));
        assertEquals("00:02:00", text(cycle, R.id.tv_pause));

        // The minute wheel of the work-time dialog is set to 30 before confirming.
        visible(cycle.findViewById(R.id.line_work_time)).performClick();
        ((NumberPicker) ShadowDialog.getLatestDialog().findViewById(R.id.wv_minute)).setValue(30);
        visible(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure)).performClick();
        AppRun.idle();
        assertEquals("00:30:00", text(cycle, R.id.tv_time));
        // 30 minutes goes out in milliseconds, since 1,800,000 is 001b7740, just as the 60 s run
        // in cycleStatus is 0000ea60.
        assertEquals(Utils.sendData("05", "04", 6, "0001") + "001b7740", lastFrame());
        reply("55", "04", "0000");
        assertEquals(QUERY, lastFrame());

        visible(cycle.findViewById(R.id.tv_start)).performClick();
        AppRun.idle();
        assertEquals(Utils.sendData("05", "02", 3, "00010200"), lastFrame());
        later(2000); // the count ticks once as it starts
        assertEquals("00:00:03", text(cycle, R.id.line_time));
    }

    @Test
    public void settingsTubeAndCalibrationGiveTheNewSpeed() {
        LiquidElfActivity elf = elf();
        manualStatus(0, 0.5f, 0);
        visible(elf.binding.ivSet).performClick();
        CalciumSetActivity settings = openNext();
        // The speed shown is the ratio × 100 rpm: 0.5 × 100 = 50 ml/min.
        assertEquals(settings.getString(R.string.speed_) + "50.00ml/min", settings.binding.tvSpeed.getText().toString());

        visible(settings.binding.rlSetTime).performClick();
        TubeSettingActivity tube = openNext();
        assertEquals(Utils.sendData("05", "07", 1, "00"), lastFrame());
        // Both values are seconds: 00057e40 is 360000 s, shown as 100h, and 00002328 is 9000 s,
        // shown as 2h30min.
        reply("55", "07", "000000" + "00057e40" + "00002328");
        assertEquals("100h", tube.binding.tvTubeLife.getText().toString());
        assertEquals("2h30min", tube.binding.tvTubeTime.getText().toString());
        back();

        visible(settings.binding.rlFlow).performClick();
        EifCalibrationActivity calibration = openNext();
        visible(calibration.binding.tvAddStart).performClick();
        AppRun.idle();
        List<String> frames = frames();
        // The second-to-last frame is the manual-mode command with the running byte cleared
        // (compare the start frame 00010100), sent before the calibration run.
        assertEquals(Utils.sendData("05", "02", 3, "00000100"), frames.get(frames.size() - 2));
        // The run time 00002710 is 10000 ms, which is why the test then waits 10 s.
        assertEquals(Utils.sendData("05", "08", 14, "00", "01") + f(100f) + "00000000" + "00002710", frames.get(frames.size() - 1));
        later(10_000);
        // 30 ml in 10 s at 100 rpm: 1.8 ml per turn.
        visible(calibration.binding.etVolume).setText("30");
        visible(calibration.binding.tvComplete).performClick();
        AppRun.idle();
        assertEquals(Utils.sendData("05", "09", 5, "00") + f(30f / (10 / 60f) / 100f), lastFrame());
        reply("55", "09", "0000");
        // The acknowledgement closes the calibration screen.
        assertTrue(calibration.isFinishing());

        back();
        later(200);
        // After a 200 ms wait, the settings screen shows 1.8 × 100 = 180 ml/min.
        assertEquals(settings.getString(R.string.speed_) + "180.00ml/min", settings.binding.tvSpeed.getText().toString());
        back();
        // Back on the manual page, which asks the device again after a calibration run.
        assertEquals(QUERY, lastFrame());
        manualStatus(0, 1.8f, 0);
        // The manual page shows the new ratio once the device reports it.
        assertEquals("180.00 ml/min", text(page(elf, EifManualFragment.class), R.id.tv_flow));
    }

    @Test
    public void aRunningDoseLocksThePagesAndTheSettings() {
        LiquidElfActivity elf = elf();
        manualStatus(1, 0.5f, 25f);
        EifManualFragment manual = page(elf, EifManualFragment.class);
        assertEquals(elf.getString(R.string.stop), text(manual, R.id.tv_start));
        // A status with running set locks the tab, even though the app did not start the dose.
        assertFalse(elf.binding.rbCycle.isEnabled());
        // 25 ml done at 50 ml/min: 30 s, counting on (the timer ticks once as it starts).
        later(1000);
        assertEquals("00:00:32", text(manual, R.id.tv_work_time));
        visible(elf.binding.ivSet).performClick();
        // While the pump is running, the settings button opens nothing.
        assertNull(AppRun.nextStarted());
    }

    @Test
    public void manualValuesOutOfRangeAreRefused() {
        LiquidElfActivity elf = elf();
        manualStatus(0, 0.5f, 0);
        EifManualFragment manual = page(elf, EifManualFragment.class);
        // Counted so that the end of the test can show that none of the refused inputs sent a
        // frame.
        int sent = frames().size();
        visible(manual.findViewById(R.id.line_rotation)).performClick();
        // The highest rotation accepted is 350 rpm.
        input("351");
        assertEquals(elf.getString(R.string.set_max_value), toast());
        visible(manual.findViewById(R.id.line_flow)).performClick();
        input("10000");
        assertEquals(elf.getString(R.string.flow_value), toast());
        // 200 ml/min at 0.5 ml per turn would need 400 rpm.
        input("200");
        assertEquals(elf.getString(R.string.rmp_value, 350), toast());
        assertEquals(sent, frames().size());
    }

    @Test
    public void cycleValuesWaitUntilTheCycleStops() {
        LiquidElfActivity elf = elf();
        manualStatus(0, 0.5f, 0);
        elf.binding.rbCycle.setPressed(true);
        visible(elf.binding.rbCycle).performClick();
        AppRun.idle();
        cycleStatus(1);
        EifCycleFragment cycle = page(elf, EifCycleFragment.class);
        assertEquals(elf.getString(R.string.stop), text(cycle, R.id.tv_start));
        // The count of shown dialogs must not grow: none of the three rows opens an editor while
        // the cycle runs.
        int dialogs = ShadowDialog.getShownDialogs().size();
        visible(cycle.findViewById(R.id.line_work_time)).performClick();
        visible(cycle.findViewById(R.id.line_rotation)).performClick();
        visible(cycle.findViewById(R.id.line_pause_time)).performClick();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void calibrationNeedsASpeedAndHearsTheDeviceAfterAPause() {
        // Settings opened before any status reply: the calibration has no speed yet.
        visible(elf().binding.ivSet).performClick();
        // No status reply has come yet, so the calibration starts with no rotation speed.
        visible(openNext().findViewById(R.id.rl_flow)).performClick();
        EifCalibrationActivity calibration = openNext();
        int sent = frames().size();
        visible(calibration.binding.etVolume).setText("30");
        visible(calibration.binding.tvComplete).performClick();
        AppRun.idle();
        // Without a speed, completing sends nothing.
        assertEquals(sent, frames().size());

        visible(calibration.binding.rlRotation).performClick();
        input("100");
        visible(calibration.binding.tvComplete).performClick();
        AppRun.idle();
        // With 100 rpm entered, the same 10 s run time is used even though no run was started: 30
        // / (10/60) / 100 = 1.8.
        assertEquals(Utils.sendData("05", "09", 5, "00") + f(30f / (10 / 60f) / 100f), lastFrame());
        pauseAndResume();
        // The reply after pause and resume still finishes the screen.
        reply("55", "09", "0000");
        assertTrue(calibration.isFinishing());
    }
}
