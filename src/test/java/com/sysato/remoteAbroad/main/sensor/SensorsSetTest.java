/*
 * Drives the temperature sensor's settings screen under Robolectric and checks the frames it
 * sends, using lastFrame and frames. openSettings opens the sensor tab, feeds it a status reply
 * and then follows the title button to the settings screen. Each test then toggles the switches or
 * enters a threshold range. Both tests end by handing the screen's result back to the device page
 * and checking that the page sends its status query again. This holds for result 101 from the back
 * arrow and for RESULT_CANCELED from the system back key.
 */
package com.sysato.remoteAbroad.main.sensor;

import static com.sysato.remoteAbroad.AppRun.visible;
import static com.sysato.remoteAbroad.main.x2s.ChangeWaterCheckTest.frames;
import static com.sysato.remoteAbroad.main.x2s.ChangeWaterCheckTest.lastFrame;
import static com.sysato.remoteAbroad.main.x2s.ChangeWaterCheckTest.reply;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.sysato.remote.R;
import com.sysato.remoteAbroad.AppRun;
import com.sysato.remoteAbroad.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Sensor settings (SensorsSetActivity), from the sensor tab's title button. */
@RunWith(RobolectricTestRunner.class)
public class SensorsSetTest {
    /**
     * main is the device page that started the settings screen, and opened is the Intent it used.
     * The tests feed the result back to main through opened, so both must come from the same
     * openSettings call.
     */
    private Activity main;
    private Intent opened;

    /** Sensor tab with a status (on, alarm on, 20~28 ℃), then its settings screen. */
    private SensorsSetActivity openSettings() {
        main = TempSensorTest.openSensor();
        // This status has the switch and alarm on with a 20 to 28 range, which the first test
        // expects to see checked and shown as "20.00~28.00℃".
        TempSensorTest.status(0, 1, 28f, 20f, 25f);
        visible(main.findViewById(R.id.tv_right)).performClick();
        opened = AppRun.nextStarted();
        return AppRun.open(opened);
    }

    /**
     * The box is marked pressed before it is clicked, the way a touch would leave it. The second
     * test checks that a bare setChecked sends no frame.
     */
    private static void press(Activity screen, int id) {
        CompoundButton box = screen.findViewById(id);
        box.setPressed(true);
        visible(box).performClick();
        AppRun.idle();
    }

    /** Enters a range in the threshold dialog and confirms it. */
    private static void range(Activity screen, String low, String high) {
        // The latest dialog is assumed to be the one rl_temp just opened. Low goes in the first
        // field and high in the second.
        visible(screen.findViewById(R.id.rl_temp)).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        visible((EditText) dialog.findViewById(R.id.et_input1)).setText(low);
        visible((EditText) dialog.findViewById(R.id.et_input2)).setText(high);
        visible(dialog.findViewById(R.id.line_ok)).performClick();
        AppRun.idle();
    }

    @Test
    public void switchesAndAlarmRangeThenBackRefreshesTheSensor() {
        SensorsSetActivity set = openSettings();
        assertTrue(((CompoundButton) set.findViewById(R.id.cb_function)).isChecked());
        assertTrue(((CompoundButton) set.findViewById(R.id.cb_alerts)).isChecked());
        assertEquals("20.00~28.00℃", TempSensorTest.text(set, R.id.tv_temp));

        press(set, R.id.cb_function);
        // Switching off the function (04/04) or the alarm (04/05) gives that command's frame
        // followed by a 00 value byte.
        assertEquals(Utils.sendData("04", "04", 2, "00") + "00", lastFrame());
        press(set, R.id.cb_alerts);
        assertEquals(Utils.sendData("04", "05", 2, "00") + "00", lastFrame());
        range(set, "22", "27");
        assertEquals("22~27℃", TempSensorTest.text(set, R.id.tv_temp));
        // The range frame carries high before low, 27 then 22, each as four bytes from
        // longToBytes4, under length 9. The shown text keeps the input as typed, without two
        // decimals.
        assertEquals(Utils.sendData("04", "06", 9, "00") + Utils.longToBytes4(27f) + Utils.longToBytes4(22f), lastFrame());
        // The success toast appears only once the device acknowledges with 54/06 and 0000.
        reply("54", "06", "0000");
        assertEquals(set.getString(R.string.success), ShadowToast.getTextOfLatestToast());

        visible(set.findViewById(R.id.iv_back)).performClick();
        assertTrue(set.isFinishing());
        // The back arrow finishes with result 101. Handing that result to main through
        // receiveResult makes it send the status query again.
        assertEquals(101, shadowOf(set).getResultCode());
        shadowOf(main).receiveResult(opened, 101, null);
        AppRun.idle();
        assertEquals(Utils.sendData("04", "02", 1, "00"), lastFrame());
    }

    @Test
    public void lowAboveHighIsRefusedAndSystemBackStillRefreshes() {
        SensorsSetActivity set = openSettings();
        int sent = frames().size();
        // A low of 30 above a high of 20 is refused. The dialog stays up with its x4_input_temp
        // title, and the range text keeps its old value.
        range(set, "30", "20");
        assertEquals(set.getString(R.string.x4_input_temp), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
        assertEquals("20.00~28.00℃", TempSensorTest.text(set, R.id.tv_temp));
        visible((CompoundButton) set.findViewById(R.id.cb_alerts)).setChecked(false);
        AppRun.idle();
        // Neither the refused range nor the setChecked call added a frame.
        assertEquals(sent, frames().size());

        // The system back key gives RESULT_CANCELED, yet main still sends exactly one frame, the
        // status query.
        set.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(set).getResultCode());
        shadowOf(main).receiveResult(opened, Activity.RESULT_CANCELED, null);
        AppRun.idle();
        assertEquals(sent + 1, frames().size());
        assertEquals(Utils.sendData("04", "02", 1, "00"), lastFrame());
    }
}
