/*
 * Drives the calcium reactor screens through the shared DeviceJobs helpers. reactor opens the
 * device from home, checks the 02/01 status query and answers it with STATUS. The tests then check
 * the values shown and the exact frames each action sends. Settings, tube time and flow
 * calibration are reached from the reactor's title button, each screen taken up with openNext.
 * closeAll runs after every test, and several tests compare frame counts before and after refused
 * input to show that nothing went out.
 */
package com.sysato.remoteAbroad.main.calcium;

import static com.sysato.remoteAbroad.AppRun.visible;
import static com.sysato.remoteAbroad.main.DeviceJobs.back;
import static com.sysato.remoteAbroad.main.DeviceJobs.confirm;
import static com.sysato.remoteAbroad.main.DeviceJobs.dialogShowing;
import static com.sysato.remoteAbroad.main.DeviceJobs.f;
import static com.sysato.remoteAbroad.main.DeviceJobs.frames;
import static com.sysato.remoteAbroad.main.DeviceJobs.input;
import static com.sysato.remoteAbroad.main.DeviceJobs.lastFrame;
import static com.sysato.remoteAbroad.main.DeviceJobs.later;
import static com.sysato.remoteAbroad.main.DeviceJobs.openNext;
import static com.sysato.remoteAbroad.main.DeviceJobs.pauseAndResume;
import static com.sysato.remoteAbroad.main.DeviceJobs.pick;
import static com.sysato.remoteAbroad.main.DeviceJobs.reply;
import static com.sysato.remoteAbroad.main.DeviceJobs.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.aliyun.iot.aep.sdk.apiclient.IoTCloud;
import com.sysato.remote.R;
import com.sysato.remoteAbroad.AppRun;
import com.sysato.remoteAbroad.main.DeviceJobs;
import com.sysato.remoteAbroad.main.set.SetNameActivity;
import com.sysato.remoteAbroad.main.ui.DeviceSerialNumberActivity;
import com.sysato.remoteAbroad.main.ui.FirmwareUpdateContentActivity;
import com.sysato.remoteAbroad.model.ProductKey;
import com.sysato.remoteAbroad.util.Utils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The calcium reactor: pump status, flow, start/stop, its settings, tube time and flow calibration. */
@RunWith(RobolectricTestRunner.class)
public class CalciumJobsTest {
    /** Status reply: tube 1, running, ratio 0.5 ml per turn, 100 rpm, 9000 s on the tube. */
    private static final String STATUS = "0000" + "01" + "01" + "3f000000" + "42c80000" + "00000000" + "00002328";

    /**
     * Runs after each test to close every screen the DeviceJobs helpers opened.
     */
    @After
    public void closeScreens() {
        DeviceJobs.closeAll();
    }

    /** Home → calcium reactor, with the device's status reply shown. */
    private static CalciumActivity reactor() {
        CalciumActivity screen = DeviceJobs.fromHome(ProductKey.CALCIUM.key);
        assertEquals(Utils.sendData("02", "01", 1, "00"), lastFrame());
        reply("52", "01", STATUS);
        return screen;
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void pumpStatusThenFlowByNumberThenStop() {
        CalciumActivity screen = reactor();
        // With a ratio of 0.5 ml per turn at 100 rpm, the flow reads 0.5 × 100 = 50.00 ml/min. The
        // 9000 s on the tube reads 2h30min.
        assertEquals("0.05", text(screen.binding.tvMin));
        assertEquals("175.00", text(screen.binding.tvMax));
        assertEquals("50.00", text(screen.binding.tvFlow));
        assertEquals("100.00rpm", text(screen.binding.tvRotation));
        assertEquals("2h30min", text(screen.binding.tvTubeTime));
        assertEquals(screen.getString(R.string.stop), text(screen.binding.btnVolumeStart));
        // The reported state goes back with the reported speed, not 0.
        assertEquals(Utils.sendData("02", "03", 10, "01", "01") + f(50f) + "00000000", lastFrame());

        visible(screen.binding.tvFlow).performClick();
        input("60");
        // 60 ml/min goes out as a float in a 02/02 frame. After the acknowledgement the rotation
        // shows 60 / 0.5 = 120 rpm.
        assertEquals(Utils.sendData("02", "02", 6, "00", "01") + f(60f), lastFrame());
        reply("52", "02", "0000");
        assertEquals("120.00rpm", text(screen.binding.tvRotation));

        // Stopping asks for confirmation first. The stop frame keeps the current 60 ml/min and
        // sets the state byte to 00.
        visible(screen.binding.btnVolumeStart).performClick();
        confirm();
        assertEquals(screen.getString(R.string.start), text(screen.binding.btnVolumeStart));
        assertEquals(Utils.sendData("02", "03", 10, "01", "00") + f(60f) + "00000000", lastFrame());
    }

    @Test
    public void flowAboveTheMaximumOrZeroIsRefusedAndTheArcSetsIt() {
        CalciumActivity screen = reactor();
        // Frames are counted before the refused inputs, so the check below can show that none went
        // out.
        int sent = frames().size();
        visible(screen.binding.tvFlow).performClick();
        // 176 is above the 175.00 maximum shown, and 0 gets the set_value toast. The input dialog
        // stays open after both.
        input("176");
        assertEquals(screen.getString(R.string.out_of_range), toast());
        input("0");
        assertEquals(screen.getString(R.string.set_value), toast());
        assertTrue(dialogShowing());
        assertEquals(sent, frames().size());

        // A drag to the top of the arc: half of the 270 degrees, so half of the 175 ml/min range.
        long now = SystemClock.uptimeMillis();
        float x = screen.binding.arc.getWidth() / 2f;
        visible(screen.binding.arc).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 0, 0));
        visible(screen.binding.arc).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 0, 0));
        AppRun.idle();
        // The arc value is 175 / 2 = 87.50, and it is sent at once as the new flow.
        assertEquals("87.50", text(screen.binding.tvFlow));
        assertEquals(Utils.sendData("02", "02", 6, "00", "01") + f(87.5f), lastFrame());
    }

    @Test
    public void settingsShowTheVersionsAndLeadToRenameSerialAndFirmware() {
        visible(reactor().binding.title.ivRight).performClick();
        CalciumSetActivity settings = openNext();
        // The speed line repeats the reactor's 50 ml/min. The reply to the 00/04 version query
        // gives firmware 1.2.3 from the bytes after 0000.
        assertEquals(settings.getString(R.string.speed_) + "50.00ml/min", text(settings.binding.tvSpeed));
        assertEquals(settings.getString(R.string.current_version) + "1.1.0", text(settings.binding.tvCurrentVersion));
        assertEquals("1.1.2", text(settings.binding.tvUpdate));
        assertEquals(Utils.sendData("00", "04", 0), lastFrame());
        reply("50", "04", "0000010203");
        assertEquals(settings.getString(R.string.firmware_version) + "1.2.3", text(settings.binding.tvFirmwareVersion));

        visible(settings.binding.rlName).performClick();
        SetNameActivity name = openNext();
        // Saving sends the name to the cloud as nickName and closes the rename screen; settings
        // shows the new name after back.
        visible(name.binding.etName).setText("Kalk reactor");
        visible(name.binding.title.tvRight).performClick();
        AppRun.idle();
        assertEquals("Kalk reactor", IoTCloud.received().get(IoTCloud.received().size() - 1).getParams().get("nickName"));
        assertTrue(name.isFinishing());
        back();
        assertEquals("Kalk reactor", text(settings.binding.tvNickName));

        visible(settings.binding.rlSerial).performClick();
        DeviceSerialNumberActivity serial = openNext();
        assertEquals("A4CF12B30006", text(serial.binding.tvSerialNumber));
        back();

        // The update row passes the newer version and its notes to the firmware screen.
        visible(settings.binding.rlUpdate).performClick();
        Intent update = AppRun.nextStarted();
        assertEquals(FirmwareUpdateContentActivity.class.getName(), update.getComponent().getClassName());
        assertEquals("1.1.2", update.getStringExtra("version"));
        assertEquals("Smoother tube speed control.", update.getStringExtra("desc"));
    }

    @Test
    public void tubeLifeAndUsedTimeAreShownSetAndReset() {
        visible(reactor().binding.title.ivRight).performClick();
        visible(openNext().findViewById(R.id.rl_set_time)).performClick();
        TubeSettingActivity tube = openNext();
        // Opening tube settings sends a 02/06 query for tube 1's record.
        assertEquals(Utils.sendData("02", "06", 2, "01") + "01", lastFrame());
        // One record: limit 100 h, used 95 h.
        reply("52", "06", "0000" + "01" + "00" + "00057e40" + "000537f0" + "00000000");
        assertEquals("100h", text(tube.binding.tvTubeLife));
        assertEquals("95h", text(tube.binding.tvTubeTime));
        // With 95 of 100 h used, the background takes color_FF5753.
        assertEquals(tube.getResources().getColor(R.color.color_FF5753), ((ColorDrawable) tube.binding.lineBg.getBackground()).getColor());

        visible(tube.binding.rlTube).performClick();
        // The new 200 h limit replaces the limit field in the 02/05 frame, and the last byte is
        // 00.
        input("200");
        assertEquals("200h", text(tube.binding.tvTubeLife));
        assertEquals(Utils.sendData("02", "05", 6, "01") + "000afc80" + "00", lastFrame());
        reply("52", "05", "0000");

        visible(tube.binding.rlReset).performClick();
        // Reset, the first option, sends the unchanged limit with the last byte 01. After the
        // acknowledgement the used time reads 0h and the background turns color_00AFFF.
        pick(0);
        assertEquals(Utils.sendData("02", "05", 6, "01") + "00057e40" + "01", lastFrame());
        reply("52", "05", "0000");
        assertEquals("0h", text(tube.binding.tvTubeTime));
        assertEquals(tube.getResources().getColor(R.color.color_00AFFF), ((ColorDrawable) tube.binding.lineBg.getBackground()).getColor());
    }

    /** Reactor → settings → flow calibration, which the settings screen opened with the reactor's 100 rpm. */
    private static CalciumFlowCalibrationActivity calibration() {
        visible(reactor().binding.title.ivRight).performClick();
        visible(openNext().findViewById(R.id.rl_flow)).performClick();
        return openNext();
    }

    @Test
    public void flowCalibrationSendsTheNewRatioAndSettingsShowTheNewSpeed() {
        CalciumFlowCalibrationActivity calibration = calibration();
        assertEquals("100.00rpm", text(calibration.binding.tvRpm));
        visible(calibration.binding.rlRotation).performClick();
        input("120");
        // The test speed of 120 rpm is sent as soon as it is entered.
        assertEquals(Utils.sendData("02", "02", 6, "01", "02") + f(120f), lastFrame());

        visible(calibration.binding.tvAddStart).performClick();
        // Starting the test run sends a 02/03 frame. After 10 000 ms of clock time the Complete
        // button becomes enabled.
        assertEquals(Utils.sendData("02", "03", 10, "01", "01") + "00000000" + "00002710", lastFrame());
        later(10_000);
        assertTrue(calibration.binding.tvComplete.isEnabled());

        // 15 ml in 10 s is 90 ml/min; at 120 rpm that is 0.75 ml per turn.
        visible(calibration.binding.etVolume).setText("15");
        visible(calibration.binding.tvComplete).performClick();
        AppRun.idle();
        // The computed 0.75 ml per turn goes out in a 02/07 frame. Its acknowledgement closes the
        // screen with the calibration_completed toast.
        assertEquals(Utils.sendData("02", "07", 5, "01") + f(0.75f), lastFrame());
        reply("52", "07", "0000");
        assertTrue(calibration.isFinishing());
        assertEquals(calibration.getString(R.string.calibration_completed), toast());

        back();
        // Back on settings, the speed now reads 90.00 ml/min, the flow measured during
        // calibration, and it keeps that value across a pause and resume.
        later(200);
        CalciumSetActivity settings = DeviceJobs.top();
        assertEquals(settings.getString(R.string.speed_) + "90.00ml/min", text(settings.binding.tvSpeed));
        pauseAndResume();
        assertEquals(settings.getString(R.string.speed_) + "90.00ml/min", text(settings.binding.tvSpeed));
    }

    @Test
    public void calibrationRefusesASpeedOutOfRangeAndAMissingVolume() {
        CalciumFlowCalibrationActivity calibration = calibration();
        int sent = frames().size();
        visible(calibration.binding.rlRotation).performClick();
        // 400 rpm and 0.05 rpm are both refused, each with its own toast, and nothing is sent.
        input("400");
        assertEquals(calibration.getString(R.string.set_max_value), toast());
        input("0.05");
        assertEquals(calibration.getString(R.string.set_value), toast());
        assertEquals(sent, frames().size());

        // An empty volume and a zero volume are refused with different toasts before any ratio
        // frame is sent.
        visible(calibration.binding.etVolume).setText("");
        visible(calibration.binding.tvComplete).performClick();
        AppRun.idle();
        assertEquals(calibration.getString(R.string.value_is_null), toast());
        visible(calibration.binding.etVolume).setText("0");
        visible(calibration.binding.tvComplete).performClick();
        AppRun.idle();
        assertEquals(calibration.getString(R.string.value), toast());
        assertEquals(sent, frames().size());
    }

    @Test
    public void calibrationBeforeAnyStatusReplyComputesNoRatioFromZeroRpm() {
        visible(DeviceJobs.<CalciumActivity>fromHome(ProductKey.CALCIUM.key).binding.title.ivRight).performClick();
        visible(openNext().findViewById(R.id.rl_flow)).performClick();
        CalciumFlowCalibrationActivity calibration = openNext();
        // No status reply was given here, so completing with 15 ml sends no frame at all.
        int sent = frames().size();
        visible(calibration.binding.etVolume).setText("15");
        visible(calibration.binding.tvComplete).performClick();
        AppRun.idle();
        assertEquals(sent, frames().size());
    }

    @Test
    public void calibrationAndTubeScreensStillHearTheDeviceAfterAPause() {
        CalciumFlowCalibrationActivity calibration = calibration();
        visible(calibration.binding.etVolume).setText("15");
        visible(calibration.binding.tvComplete).performClick();
        // The pause falls between sending the ratio and the reply, and the reply still finishes
        // the screen.
        pauseAndResume();
        reply("52", "07", "0000");
        assertTrue(calibration.isFinishing());
        back();

        visible(DeviceJobs.<CalciumSetActivity>top().binding.rlSetTime).performClick();
        TubeSettingActivity tube = openNext();
        // Likewise the tube screen, after a pause and resume, still closes its dialog when the
        // 52/05 reply arrives.
        pauseAndResume();
        visible(tube.binding.rlTube).performClick();
        input("200");
        assertTrue(dialogShowing());
        reply("52", "05", "0000");
        assertFalse(dialogShowing());
    }
}
