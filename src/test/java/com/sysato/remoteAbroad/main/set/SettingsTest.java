/*
 * Tests the settings tab of the pump device pages and the screens it opens, using the PumpRun
 * helpers with start and end around each test. settingsTab opens a device page, drains sent, taps
 * the settings tab and returns what that tap sent. sent is read throughout as everything that went
 * out since its previous call, cloud paths and device frames alike as strings. Device answers are
 * fed in through AppRun.deviceSends and reply, and time is moved on with later. The tests cover
 * versions, speed and serial, renaming, device time, factory reset and removal, F4 Pro channel
 * names, flow calibration and its refused inputs, and what happens after AppRun.signedOut makes
 * the cloud refuse.
 */
package com.sysato.remoteAbroad.main.set;

import static com.sysato.remoteAbroad.AppRun.visible;
import static com.sysato.remoteAbroad.main.PumpRun.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.aliyun.iot.aep.sdk.apiclient.IoTCloud;
import com.sysato.remote.R;
import com.sysato.remoteAbroad.AppRun;
import com.sysato.remoteAbroad.common.CommonDialog;
import com.sysato.remoteAbroad.common.CommonListDialog;
import com.sysato.remoteAbroad.dialog.DayOrTimePickerDialog;
import com.sysato.remoteAbroad.main.ui.DeviceSerialNumberActivity;
import com.sysato.remoteAbroad.main.ui.QRCodeActivity;
import com.sysato.remoteAbroad.util.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** The settings tab (SetFragment) and the screens it leads to: names, device time, flow calibration. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class SettingsTest {
    /**
     * The frame the tab sends once the speed reply has arrived.
     */
    private static final String VERSION_QUERY = "aa55000000000004";

    /** The device page with its settings tab open. */
    private Activity page;

    /**
     * The first sent call throws away what opening the device page sent, so the returned list
     * holds only the tab's own traffic.
     */
    private List<String> settingsTab(int device) {
        page = openDevice(device);
        sent();
        tap(page, R.id.line_tab_set);
        return sent();
    }

    @Before
    public void setUp() {
        // The second test calls start again partway through to get a fresh device page after the
        // first page finished.
        start();
    }

    @After
    public void tearDown() {
        end();
    }

    @Test
    public void settingsShowVersionsSpeedAndSerialAndRenameTheDeviceAndSetItsTime() {
        List<String> sent = settingsTab(X1);
        // Passing sent.toString() as the message shows everything that went out if the check
        // fails.
        assertTrue(sent.toString(), sent.containsAll(Arrays.asList("/thing/info/get", "/thing/ota/info/queryByUser", "aa550002000100130100")));
        assertEquals(page.getString(R.string.current_version) + "1.0.5", text(page, R.id.tv_current_version));
        assertEquals("1.0.6", text(page, R.id.tv_update));
        // 1200 ms a ml is 50 ml a minute; then the firmware version is asked for.
        AppRun.deviceSends(reply(0x51, 0x13, "0000" + "01" + "00" + "000004b0"));
        assertEquals(page.getString(R.string.speed_) + "50.0ml/min", text(page, R.id.tv_speed));
        assertEquals(Arrays.asList(VERSION_QUERY), sent());
        // The version bytes 1, 2, 3 show as "1.2.3". The trailing four bytes of this reply are
        // what the QR screen later receives as qrCode, checked as 123456789.
        AppRun.deviceSends(reply(0x50, 0x04, "0000" + hex(1, 2, 3) + hex(0, 0, 0, 0, 0, 0) + "075bcd15"));
        assertEquals(page.getString(R.string.firmware_version) + "1.2.3", text(page, R.id.tv_firmware_version));
        tap(page, R.id.line_conn);
        Intent qr = AppRun.nextStarted();
        assertEquals(QRCodeActivity.class.getName(), qr.getComponent().getClassName());
        assertEquals(123456789L, qr.getLongExtra("qrCode", 0));
        tap(page, R.id.rl_serial);
        assertEquals(DeviceSerialNumberActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());

        tap(page, R.id.rl_name);
        SetNameActivity name = next();
        // The name screen opens prefilled with the current nickname.
        assertEquals("Reef X1", ((EditText) name.findViewById(R.id.et_name)).getText().toString());
        visible((EditText) name.findViewById(R.id.et_name)).setText("Frag tank");
        tap(name, R.id.tv_right);
        // Saving sends only the nickname call and closes the screen. After back, the settings tab
        // shows the new name.
        assertEquals(Arrays.asList("/uc/setDeviceNickName"), sent());
        assertTrue(name.isFinishing());
        back();
        assertEquals("Frag tank", text(page, R.id.tv_nick_name));

        tap(page, R.id.rl_set_time);
        SetTimesActivity time = next();
        // Opening the time screen asks the device for its clock.
        assertTrue(sent().contains("aa55000000000002"));
        // The clock bytes 25, 3, 5, 9, 7, 0 show as 2025.03.05 and 09:07:00, so the year is
        // counted from 2000.
        AppRun.deviceSends(reply(0x50, 0x02, "0000" + hex(25, 3, 5, 9, 7, 0)));
        assertEquals("2025.03.05", text(time, R.id.tv_firmware_date));
        assertEquals("09:07:00", text(time, R.id.tv_firmware_time));
        later(1000);
        tap(time, R.id.tv_sync);
        // The sync frame's first data byte is the current year minus 2000. The success toast waits
        // for the device's 50/01 acknowledgement.
        assertTrue(sent().get(0).startsWith("aa55000600000001" + hex(Calendar.getInstance().get(Calendar.YEAR) - 2000)));
        AppRun.deviceSends(reply(0x50, 0x01, "0000"));
        assertEquals(time.getString(R.string.success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void factoryResetClearsNamesAndVolumeAndRemovingUnbinds() {
        settingsTab(X1);
        PreferenceUtils.getInstance(page).setX1Aisle("3.00");
        tap(page, R.id.rl_reset);
        click(shown(CommonDialog.class), R.id.line_ok);
        // The reset sends the device frame first, then clears channelName and then groupName. It
        // also drops the saved X1 volume and closes the page.
        assertEquals(Arrays.asList("aa5500010000000500", "set {\"channelName\":\"\"}", "set {\"groupName\":\"\"}"), sent());
        assertEquals(null, PreferenceUtils.getInstance(page).getX1Aisle());
        assertTrue(page.isFinishing());

        start();
        settingsTab(X1);
        tap(page, R.id.tv_remove);
        click(shown(CommonDialog.class), R.id.line_ok);
        // Removal sends only the unbind call. The reopened home list no longer has the device.
        assertEquals(Arrays.asList("/uc/unbindAccountAndDev"), sent());
        assertTrue(page.isFinishing());
        assertFalse(AppRun.homeList(AppRun.open(com.sysato.remoteAbroad.main.ui.DeviceHomeActivity.class)).contains("Reef X1"));
    }

    @Test
    public void aMultiChannelPumpRenamesEachChannel() {
        // channelName joins index~#name pairs with ~>. Saving rewrites the whole string, with a
        // trailing ~>, changing only channel 1.
        IoTCloud.post("iot0002f4pro", "channelName", "0~#Calcium~>1~#KH~>2~#Mg~>3~#Trace");
        settingsTab(F4_PRO);
        tap(page, R.id.rl_name);
        SetF4proNameActivity channels = next();
        // later(20) gives the list time to fill before its children are read.
        later(20);
        ListView rows = channels.findViewById(R.id.lv_f4pro_aisle);
        assertEquals("KH", text(rows.getChildAt(1), R.id.tv_device_name));
        tapRow(rows, 1);
        SetNameActivity name = next();
        // Row 1 is titled "Channel 2", so channel numbers are shown counting from one.
        assertEquals("Channel 2", text(name, R.id.tv_title));
        visible((EditText) name.findViewById(R.id.et_name)).setText("Alk");
        tap(name, R.id.tv_right);
        assertEquals(Arrays.asList("set {\"channelName\":\"0~#Calcium~>1~#Alk~>2~#Mg~>3~#Trace~>\"}"), sent());
        back();
        later(20);
        assertEquals("Alk", text(((ListView) channels.findViewById(R.id.lv_f4pro_aisle)).getChildAt(1), R.id.tv_device_name));
    }

    @Test
    public void flowIsCalibratedFromATimedRunAndTheMeasuredVolume() {
        settingsTab(X1);
        tap(page, R.id.rl_flow);
        FlowCalibrationActivity calibration = next();
        // Opening calibration on the X1 asks about channel 00. On the F4 Pro's channel 1 the same
        // query ends in 01.
        assertEquals(Arrays.asList("aa550002000100040100"), sent());

        tap(calibration, R.id.start_empty);
        assertEquals(calibration.getString(R.string.click_to_stop), text(calibration, R.id.start_empty));
        tap(calibration, R.id.start_empty);
        // Emptying starts with 0001 and stops with 0000, each followed by eight zero bytes.
        assertEquals(Arrays.asList("aa55000a00010003" + "0001" + "0000000000000000",
                "aa55000a00010003" + "0000" + "0000000000000000"), sent());

        tap(calibration, R.id.rl_add_time);
        DayOrTimePickerDialog seconds = shown(DayOrTimePickerDialog.class);
        // Picker position 19 reads as "20s", so positions count from one second.
        turn(seconds, R.id.options1, 19);
        click(seconds, R.id.btnSubmit);
        assertEquals("20s", text(calibration, R.id.tv_time));
        tap(calibration, R.id.tv_add_start);
        // The timed run carries the duration as f(20000) milliseconds. Complete stays disabled
        // while it runs.
        assertEquals(Arrays.asList("aa55000a00010003" + "0001" + "00000000" + f(20000)), sent());
        assertFalse(calibration.findViewById(R.id.tv_complete).isEnabled());
        later(20000);
        // After the 20 seconds pass, the screen sends the stop frame itself and enables Complete.
        assertEquals(Arrays.asList("aa55000a00010003" + "0000" + "0000000000000000"), sent());
        assertTrue(calibration.findViewById(R.id.tv_complete).isEnabled());

        tap(calibration, R.id.tv_complete);
        // Completing with an empty volume only raises the value_is_null toast.
        assertEquals(calibration.getString(R.string.value_is_null), ShadowToast.getTextOfLatestToast());
        visible((EditText) calibration.findViewById(R.id.et_volume)).setText("10");
        tap(calibration, R.id.tv_complete);
        // 20 s for 10 ml: 2000 ms a ml.
        assertEquals(Arrays.asList("aa55000500010012" + "00" + "000007d0"), sent());
        // The calibration_completed toast and the screen's close both wait for the device's 51/12
        // acknowledgement.
        AppRun.deviceSends(reply(0x51, 0x12, "0000"));
        assertEquals(calibration.getString(R.string.calibration_completed), ShadowToast.getTextOfLatestToast());
        assertTrue(calibration.isFinishing());
    }

    @Test
    public void aLoneDotAsTheMeasuredVolumeIsRefusedAndNothingIsSent() {
        settingsTab(X1);
        tap(page, R.id.rl_flow);
        FlowCalibrationActivity calibration = next();
        tap(calibration, R.id.start_empty);
        tap(calibration, R.id.start_empty);
        // This drains the emptying frames, so the empty check below covers only the refused
        // completion.
        sent();
        visible((EditText) calibration.findViewById(R.id.et_volume)).setText(".");
        tap(calibration, R.id.tv_complete);
        // A lone dot raises the value toast, sends nothing and leaves the screen open.
        assertEquals(calibration.getString(R.string.value), ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(), sent());
        assertFalse(calibration.isFinishing());
    }

    @Test
    public void aCalibrationTheDeviceConfirmsAfterTheUserLeftAndCameBackFinishes() {
        settingsTab(X1);
        tap(page, R.id.rl_flow);
        FlowCalibrationActivity calibration = next();
        tap(calibration, R.id.start_empty);
        tap(calibration, R.id.start_empty);
        // The screen goes away and comes back between emptying and completing, yet the device's
        // acknowledgement still ends the calibration.
        awayAndBack(calibration);
        visible((EditText) calibration.findViewById(R.id.et_volume)).setText("10");
        tap(calibration, R.id.tv_complete);
        AppRun.deviceSends(reply(0x51, 0x12, "0000"));
        assertEquals(calibration.getString(R.string.calibration_completed), ShadowToast.getTextOfLatestToast());
        assertTrue(calibration.isFinishing());
    }

    @Test
    public void aMultiChannelPumpCalibratesTheChosenChannelAndARunningPumpLocksTheScreen() {
        IoTCloud.post("iot0002f4pro", "channelName", "0~#Calcium~>1~#KH~>2~#Mg~>3~#Trace");
        settingsTab(F4_PRO);
        // This is a four-channel speed reply. Channel 1's 600 ms a ml becomes 60000 / 600 = 100.0
        // ml/min, and the other channels' 1200 become 50.
        AppRun.deviceSends(reply(0x51, 0x13, "000004" + "00000004b0" + "0100000258" + "02000004b0" + "03000004b0"));
        tap(page, R.id.rl_flow);
        // With several channels, the flow row first opens a channel list. Picking row 1 opens
        // calibration subtitled KH and queries channel 01.
        CommonListDialog<?> speeds = shown(CommonListDialog.class);
        ListView channels = speeds.findViewById(R.id.lv_day);
        assertEquals(page.getString(R.string.speed_) + "100.0ml/min", text(channels.getAdapter().getView(1, null, channels), R.id.tv_content));
        tapRow(channels, 1);
        FlowCalibrationActivity calibration = next();
        assertEquals("KH", text(calibration, R.id.tv_sub_title));
        assertTrue(sent().contains("aa550002000100040101"));

        // The channel is already emptying: the screen is locked until it is stopped.
        AppRun.deviceSends(reply(0x51, 0x04, "000001" + "0101" + "00000000000000000000000000000000000000000000"));
        // A running channel shows click_to_stop with Complete disabled. Its stop frame starts
        // 0100, where the X1's stop frame starts 0000.
        assertEquals(calibration.getString(R.string.click_to_stop), text(calibration, R.id.start_empty));
        assertFalse(calibration.findViewById(R.id.tv_complete).isEnabled());
        tap(calibration, R.id.start_empty);
        assertEquals(Arrays.asList("aa55000a00010003" + "0100" + "0000000000000000"), sent());
        assertTrue(calibration.findViewById(R.id.tv_complete).isEnabled());
        assertEquals(View.VISIBLE, calibration.findViewById(R.id.tv_sub_title).getVisibility());
    }

    @Test
    public void aChannelDialogOpenedBeforeTheSpeedReplyListsTheChannelsWhenItArrives() {
        settingsTab(F4_PRO);
        tap(page, R.id.rl_flow);
        // The list dialog is opened before any speed reply arrives. Once the reply comes and
        // later(20) passes, it shows all four channels.
        ListView channels = shown(CommonListDialog.class).findViewById(R.id.lv_day);
        AppRun.deviceSends(reply(0x51, 0x13, "000004" + "00000004b0" + "0100000258" + "02000004b0" + "03000004b0"));
        later(20);
        assertEquals(4, channels.getChildCount());
        assertEquals(page.getString(R.string.speed_) + "100.0ml/min", text(channels.getChildAt(1), R.id.tv_content));
    }

    @Test
    public void aFactoryResetTheCloudRefusesKeepsTheChannelNamesAndSettings() {
        IoTCloud.post("iot0002f4pro", "channelName", "0~#Calcium~>1~#KH~>2~#Mg~>3~#Trace");
        settingsTab(F4_PRO);
        PreferenceUtils.getInstance(page).setF4_AISLE1("3.00");
        // After signedOut the cloud refuses the reset.
        AppRun.signedOut();
        tap(page, R.id.rl_reset);
        click(shown(CommonDialog.class), R.id.line_ok);
        // Only the refused reset went out: no channelName or groupName clear.
        assertEquals(1, IoTCloud.received().size());
        // The saved channel volume stays, and reopening the names screen still lists KH.
        assertEquals("3.00", PreferenceUtils.getInstance(page).getF4_AISLE1());
        tap(page, R.id.rl_name);
        SetF4proNameActivity channels = next();
        later(20);
        assertEquals("KH", text(((ListView) channels.findViewById(R.id.lv_f4pro_aisle)).getChildAt(1), R.id.tv_device_name));
    }

    @Test
    public void aChannelNameTheCloudRefusesIsNotKept() {
        IoTCloud.post("iot0002f4pro", "channelName", "0~#Calcium~>1~#KH~>2~#Mg~>3~#Trace");
        settingsTab(F4_PRO);
        tap(page, R.id.rl_name);
        SetF4proNameActivity channels = next();
        later(20);
        tapRow((ListView) channels.findViewById(R.id.lv_f4pro_aisle), 1);
        SetNameActivity name = next();
        AppRun.signedOut();
        visible((EditText) name.findViewById(R.id.et_name)).setText("Alk");
        tap(name, R.id.tv_right);
        // A refused name keeps the name screen open. Backing out of both screens still shows KH.
        assertFalse(name.isFinishing());
        name.onBackPressed();
        back();
        later(20);
        assertEquals("KH", text(((ListView) channels.findViewById(R.id.lv_f4pro_aisle)).getChildAt(1), R.id.tv_device_name));
    }
}
