/*
 * Drives the pump flow calibration screen of the X2S through Robolectric. Each test reaches the
 * screen from the home list through the manual tab's out-pump button, then taps its controls. The
 * frame last sent to the device is compared with frames built by pump() or Utils. Device answers
 * are injected with ChangeWaterCheckTest.reply, and the tests check the resulting toast, the
 * labels and whether the screen finishes. The three cases are a timed run followed by a measured
 * volume, a device that reports it is still emptying plus a full pause and resume, and a
 * signed-out user.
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
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.sysato.remote.R;
import com.sysato.remoteAbroad.AppRun;
import com.sysato.remoteAbroad.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Pump flow calibration (X2sFlowCalibrationActivity), from the X2S manual tab. */
@RunWith(RobolectricTestRunner.class)
public class X2sFlowCalibrationTest {

    /** Home → X2S → manual tab → the left (out) pump's button: the screen it starts. */
    private static Intent leftPump() {
        // Returns the main activity already on the device's screen, so the tab and button below
        // are looked up there.
        Activity main = ChangeWaterCheckTest.openDevice("Water changer");
        visible(main.findViewById(R.id.line_tab_manual)).performClick();
        // Lets the tab switch settle on the main looper before the pump button is looked up in the
        // newly shown tab.
        AppRun.idle();
        visible(main.findViewById(R.id.out_water_btn)).performClick();
        // The click only starts the calibration screen; nextStarted hands back that intent, so
        // each test chooses how to open it (AppRun.open or a lifecycle controller).
        return AppRun.nextStarted();
    }

    /** Pump frame 08 2a: position, run flag, speed field, run time. */
    private static String pump(String flags, float speed, String time) {
        // The body length 10 is the 2 flag bytes plus 4 bytes of speed plus 4 bytes of time; a
        // zero time is written as "00000000".
        return Utils.sendData("08", "2a", 10, flags) + Utils.longToBytes4(speed) + time;
    }

    private static void tap(Activity screen, int id) {
        visible(screen.findViewById(id)).performClick();
        // Idling after the click lets posted work (sent frames, dialogs, label updates) run before
        // the caller asserts.
        AppRun.idle();
    }

    @Test
    public void timedRunThenMeasuredVolumeCalibratesTheLeftPump() {
        X2sFlowCalibrationActivity screen = AppRun.open(leftPump());
        assertEquals(screen.getString(R.string.x2s_left_pump2), ((TextView) screen.findViewById(R.id.tv_sub_title)).getText().toString());
        // start_empty toggles: the first tap sends run flag 0001 at speed 360 with no time, and
        // the second sends 0000 to stop.
        tap(screen, R.id.start_empty);
        assertEquals(pump("0001", 360f, "00000000"), lastFrame());
        tap(screen, R.id.start_empty);
        assertEquals(pump("0000", 360f, "00000000"), lastFrame());

        tap(screen, R.id.rl_add_time);
        // Submitting the time dialog unchanged gives a 1 s run, as the label check below shows.
        visible(ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit)).performClick();
        assertEquals("1s", ((TextView) screen.findViewById(R.id.tv_time)).getText().toString());
        tap(screen, R.id.tv_add_start);
        // A timed run uses speed 20 and carries its length in milliseconds, 1 s as 1000.
        assertEquals(pump("0001", 20f, Utils.longToBytes4(1000f)), lastFrame());
        // Completing is disabled while the timed run is still going.
        assertFalse(screen.findViewById(R.id.tv_complete).isEnabled());
        // Advancing the main looper by one second ends the timed run, which sends a stop frame
        // with zero time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppRun.idle();
        assertEquals(pump("0000", 20f, "00000000"), lastFrame());

        visible((EditText) screen.findViewById(R.id.et_volume)).setText("6");
        tap(screen, R.id.tv_complete);
        // 6 ml in 1 s at the timed speed 20 is 360 ml/min; scaled to speed 360: 360 / 20 * 360 = 6480.
        assertEquals(Utils.sendData("08", "0f", 9, "00") + Utils.longToBytes4(360f) + Utils.longToBytes4(6480f), lastFrame());
        // A 58/0f answer with body 0000 counts as success: the screen shows the completed toast
        // and finishes.
        reply("58", "0f", "0000");
        assertEquals(screen.getString(R.string.calibration_completed), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void deviceStillEmptyingIsShownAndRepliesArriveAfterAPause() {
        // Built with a controller instead of AppRun.open so the test can later drive the screen
        // through pause, stop and restart.
        ActivityController<X2sFlowCalibrationActivity> run = Robolectric.buildActivity(X2sFlowCalibrationActivity.class, leftPump()).setup();
        X2sFlowCalibrationActivity screen = run.get();
        // Body 4 = 1: the pump is emptying; bytes 13..16 hold a date with hex digits above 9.
        reply("58", "2b", "00000000010000000000000000180c1f0f");
        // While the device reports emptying, the empty button reads as a stop button, and tapping
        // it sends the stop frame.
        assertEquals(screen.getString(R.string.click_to_stop), ((TextView) screen.findViewById(R.id.start_empty)).getText().toString());
        tap(screen, R.id.start_empty);
        assertEquals(pump("0000", 360f, "00000000"), lastFrame());

        // A full background and foreground cycle runs before completing, so the later reply has to
        // reach the screen after it resumed.
        run.pause().stop().restart().start().resume();
        visible((EditText) screen.findViewById(R.id.et_volume)).setText("6");
        tap(screen, R.id.tv_complete);
        reply("58", "0f", "0000");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aRefusedCalibrationLeavesTheScreenUsable() {
        X2sFlowCalibrationActivity screen = AppRun.open(leftPump());
        visible((EditText) screen.findViewById(R.id.et_volume)).setText("6");
        // Signing out before completing makes the calibration request fail with a "Not signed in"
        // toast.
        AppRun.signedOut();
        tap(screen, R.id.tv_complete);
        assertEquals("Not signed in", ShadowToast.getTextOfLatestToast());
        // The progress dialog is closed again after the refusal, so the screen stays usable.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
