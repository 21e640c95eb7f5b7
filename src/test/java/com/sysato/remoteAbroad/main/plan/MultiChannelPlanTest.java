/*
 * Checks the overview list of the multi-channel pumps and a channel's own plan page. It feeds
 * 0x51/0x02 channel lists built with channel and channels, and status replies from PumpRun.
 * openOverview opens the device, keeps the frames sent while opening, delivers the list reply, and
 * stores the page and list fields that row and the tests read afterwards. A row with its plan on
 * opens F4ProPlanActivity for that channel. There the status display, container edits and group
 * additions are checked against the device frames and cloud writes that sent reports. Channel and
 * group names are posted to the cloud before the page opens.
 */
package com.sysato.remoteAbroad.main.plan;

import static com.sysato.remoteAbroad.AppRun.visible;
import static com.sysato.remoteAbroad.main.PumpRun.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.aliyun.iot.aep.sdk.apiclient.IoTCloud;
import com.sysato.remote.R;
import com.sysato.remoteAbroad.AppRun;
import com.sysato.remoteAbroad.common.CommonDialog;
import com.sysato.remoteAbroad.main.MainActivity;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.view.CustomerLoadingView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/** The F4 Pro, X4 and X5 overview (F4ProPlanFragment) and a channel's plan page (F4ProPlanActivity). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class MultiChannelPlanTest {

    /** One channel of the 0x51/0x02 list: plan switch, daily, container, remaining ml, cycle days (0xfe weekly), weekdays. */
    static String channel(int index, int on, float daily, float total, float remain, int cycle, int week) {
        // Example: channel(1, 1, 5, 500, 10, 0xfe, 0b1000001) is index 1 with its plan on, 5 ml a
        // day, a 500 ml container and 10 ml left, on a weekly cycle that the overview shows as
        // Mon、Sun.
        return hex(index, on, 0) + f(0) + f(0) + f(daily) + f(total) + f(remain) + f(0) + hex(cycle, week) + yesterday();
    }

    static String channels(String... records) {
        // The record count is written ahead of the records, so four records give 04.
        return reply(0x51, 0x02, "0000" + hex(records.length) + String.join("", records));
    }

    private static String row(ListView list, int i) {
        View row = list.getChildAt(i);
        // Joins the name, daily ml, days left, cycle text and plan switch into the one-line form
        // the assertions compare.
        return text(row, R.id.tv_device_name) + " " + text(row, R.id.tv_f4_ml) + " " + text(row, R.id.tv_f4_days) + " "
                + text(row, R.id.tv_every) + " " + ((CheckBox) row.findViewById(R.id.cb_on)).isChecked();
    }

    private MainActivity page;
    private ListView list;

    private List<String> openOverview(int device, String reply) {
        page = openDevice(device);
        // The opening frames are taken before the reply is delivered, so the returned list holds
        // only the requests made on opening.
        List<String> sent = sent();
        AppRun.deviceSends(reply);
        later(20);
        list = page.findViewById(R.id.lv_f4pro_plan);
        return sent;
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
    public void overviewListsChannelsSwitchesPlansAndOpensAChannelsPlanPage() {
        IoTCloud.post("iot0002f4pro", "channelName", "0~#Calcium~>1~#KH~>2~#Mg~>3~#Trace");
        IoTCloud.post("iot0002f4pro", "groupName", "0~<0~#Dose");
        List<String> sent = openOverview(F4_PRO, channels(channel(0, 1, 10, 500, 300, 1, 0), channel(1, 1, 5, 500, 10, 0xfe, 0b1000001),
                channel(2, 0, 0, 500, 500, 1, 0), channel(3, 1, 2, 200, 100, 2, 0)));
        assertTrue(sent.toString(), sent.containsAll(Arrays.asList("aa550005000100020400010203", "/thing/properties/get")));
        // 300 ml left at 10 ml a day gives 30 days.
        assertEquals("Calcium 10.00 30 days Every 1 day  Runs all plans true", row(list, 0));
        // 10 ml left at 5 ml a day gives 2 days, and the weekday mask 0b1000001 shows as Mon、Sun.
        assertEquals("KH 5.00 2 days Mon、Sun true", row(list, 1));
        // Channel index 2 has its switch off and 0 ml a day, so its row shows the no-plan view.
        assertEquals(View.VISIBLE, list.getChildAt(2).findViewById(R.id.tv_no_plan).getVisibility());
        // 100 ml at 2 ml a day gives 50 days, and a cycle of 2 shows as Every 2 days.
        assertEquals("Trace 2.00 50 days Every 2 days   Runs in 1 days true", row(list, 3));

        // The plan of channel 2 (KH) is switched off.
        sent();
        // The checkbox tap sends a single switch frame for that channel straight away.
        visible(list.getChildAt(1).findViewById(R.id.cb_on)).performClick();
        AppRun.idle();
        assertEquals(Arrays.asList("aa550002000100140100"), sent());

        // Channel 1 (Calcium) opens on its own plan page.
        tapRow(list, 0);
        F4ProPlanActivity channel = next();
        assertEquals("Calcium", channel.getIntent().getStringExtra("name"));
        // After 500 ms the plan page has sent a status query ending in 00, for channel 0, and the
        // cloud properties request.
        later(500);
        assertEquals(Arrays.asList("aa5500010001000100", "/thing/properties/get"), sent());
        AppRun.deviceSends(status(10, 500, 300, 1, 0, group(8, 0, 12, 0, 2, 10, 0)));
        later(20);
        assertEquals("500.0", text(channel, R.id.tv_total));
        assertEquals("10.0ml", text(channel, R.id.tv_daily_add));
        assertEquals("300.0ml", text(channel, R.id.tv_remain));
        assertEquals("30", text(channel, R.id.tv_day_left));
        // 300 of 500 ml left shows as 60.00%.
        assertEquals("60.00%", text(channel, R.id.tv_percentage));
        // The group's name, Dose, comes from the posted groupName property.
        assertEquals("Dose 08:00~12:00 2 plans 10.0ml", groupRow((RecyclerView) channel.findViewById(R.id.recyclerView), 0));

        tap(channel, R.id.tv_set_total);
        enter(shown(CommonDialog.class), "1000");
        assertEquals(Arrays.asList("aa5500050001000500" + f(1000)), sent());
        AppRun.deviceSends(reply(0x51, 0x05, "0000"));
        // After the device's 0x51/0x05 acknowledgement, the page queries the status again.
        assertEquals(Arrays.asList("aa5500010001000100"), sent());
    }

    @Test
    public void x5ListsFiveChannelsUnderDefaultNames() {
        List<String> sent = openOverview(X5_S, channels(channel(0, 1, 1, 100, 50, 1, 0), channel(1, 1, 1, 100, 50, 1, 0),
                channel(2, 1, 1, 100, 50, 1, 0), channel(3, 1, 1, 100, 50, 1, 0), channel(4, 1, 1, 100, 50, 1, 0)));
        assertTrue(sent.contains("aa55000600010002050001020304"));
        assertEquals(5, list.getChildCount());
        // With no channelName posted, the rows fall back to Pump 1 to Pump 5, and the application
        // keeps five names.
        assertEquals("Pump 1", text(list.getChildAt(0), R.id.tv_device_name));
        assertEquals("Pump 5", text(list.getChildAt(4), R.id.tv_device_name));
        assertEquals(5, MyApplication.getInstance().getChannelName().size());
    }

    @Test
    public void onlyAChannelWithItsPlanOnOpensAndItsGroupsAreNamedForIt() {
        IoTCloud.post("iot0003x4pro", "groupName", "0~<0~#Dose");
        openOverview(X4_PRO, channels(channel(0, 0, 1, 100, 50, 1, 0), channel(1, 1, 1, 100, 50, 1, 0),
                channel(2, 1, 1, 100, 50, 1, 0), channel(3, 1, 1, 100, 50, 1, 0)));
        tapRow(list, 0);
        // Channel 0 has its plan off, so tapping its row starts nothing.
        assertNull(AppRun.nextStarted());

        tapRow(list, 1);
        F4ProPlanActivity channel = next();
        assertEquals("Pump 2", channel.getIntent().getStringExtra("name"));
        assertEquals(1, MyApplication.getInstance().getIndex());
        later(500);
        // The status query for channel 1 ends in 01, where channel 0's ended in 00.
        assertTrue(sent().contains("aa5500010001000101"));
        AppRun.deviceSends(status(1, 1, 100, 50, 1, 0));

        tap(channel, R.id.iv_right);
        AddGroupActivity add = next();
        tap(add, R.id.rl_name);
        enter(shown(CommonDialog.class), "Night");
        tap(add, R.id.tv_right);
        assertEquals(Arrays.asList("aa550006000100" + "0b0100" + "0000173b"), sent());
        AppRun.deviceSends(reply(0x51, 0x0b, "0000"));
        // After the 0x0b acknowledgement, the groupName property keeps channel 0's Dose and gains
        // a segment for channel 1 that holds Night.
        assertEquals(Arrays.asList("set {\"groupName\":\"0~<0~#Dose>~1~<0~#Night\"}"), sent());
    }

    @Test
    public void addBeforeAChannelsFirstStatusWaitsForItsGroups() {
        openOverview(F4_PRO, channels(channel(0, 1, 10, 500, 300, 1, 0)));
        tapRow(list, 0);
        F4ProPlanActivity channel = next();
        later(500);
        tap(channel, R.id.iv_right);
        // No status has arrived on the plan page yet, so add opens nothing.
        assertNull(AppRun.nextStarted());
    }

    @Test
    public void theSpinnerClosesWhenTheCloudAnswersThoughTheDeviceIsSilent() {
        openDevice(F4_PRO);
        // Only the page is opened and no device reply is fed, yet the loading view must already be
        // closed.
        assertFalse(shown(CustomerLoadingView.class).isShowing());
    }

    @Test
    public void namesThatArriveAfterTheUserLeftTheOverviewAreDropped() {
        openAndLeave(X5_S);
        // The names arrive after the overview was left, so none may be stored: the list is null or
        // empty.
        assertTrue(MyApplication.getInstance().getChannelName() == null || MyApplication.getInstance().getChannelName().isEmpty());
    }

    @Test
    public void aWeeklyPlanWithNoDaySetShowsNoDays() {
        openOverview(F4_PRO, channels(channel(0, 1, 10, 500, 300, 0xfe, 0)));
        // 0xfe with no weekday bit leaves the cycle text empty, both on the overview and on the
        // plan page, where 254 is the same 0xfe.
        assertEquals("", text(list.getChildAt(0), R.id.tv_every));
        tapRow(list, 0);
        F4ProPlanActivity channel = next();
        later(500);
        AppRun.deviceSends(status(10, 500, 300, 254, 0));
        assertEquals("", text(channel, R.id.tv_week));
    }

    @Test
    @Config(qualifiers = "w360dp-h480dp")
    public void scrollingTheOverviewSwitchesNoPlan() {
        // The short screen pushes rows off the list. Channels 1 and 3 have their plans off.
        openOverview(X5_S, channels(channel(0, 1, 1, 100, 50, 1, 0), channel(1, 0, 1, 100, 50, 1, 0),
                channel(2, 1, 1, 100, 50, 1, 0), channel(3, 0, 1, 100, 50, 1, 0), channel(4, 1, 1, 100, 50, 1, 0)));
        sent();
        drag(list, -600);
        assertTrue(list.getFirstVisiblePosition() > 0);
        drag(list, 600);
        assertEquals(0, list.getFirstVisiblePosition());
        // Rows rebound on the way back must send no switch frame, and each checkbox keeps the
        // device's value, true for row 0 and false for row 1.
        assertEquals(Arrays.asList(), sent());
        assertEquals("Pump 1 1.00 50 days Every 1 day  Runs all plans true", row(list, 0));
        assertEquals("Pump 2 1.00 50 days Every 1 day  Runs all plans false", row(list, 1));
    }
}
