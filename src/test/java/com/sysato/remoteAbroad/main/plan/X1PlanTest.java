/*
 * Tests the X1 plan page and its editors by feeding device replies and reading the frames and
 * cloud writes the app produces. openPlanPage posts group names to the cloud, opens the device and
 * delivers a status reply, leaving the page and its group RecyclerView in fields. reload steps
 * back from an editor and replays replies, so the page shows fresh data. Group, single-plan,
 * quick-plan and cycle editors open from the page. Each save is checked as an exact frame list,
 * then acknowledged, so the cloud write or status query that follows can be checked too. Refusals
 * at the limits and the clock check are covered as well.
 */
package com.sysato.remoteAbroad.main.plan;

import static com.sysato.remoteAbroad.AppRun.visible;
import static com.sysato.remoteAbroad.main.PumpRun.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.aliyun.iot.aep.sdk.apiclient.IoTCloud;
import com.sysato.remote.R;
import com.sysato.remoteAbroad.AppRun;
import com.sysato.remoteAbroad.common.CommonDialog;
import com.sysato.remoteAbroad.common.CommonListDialog;
import com.sysato.remoteAbroad.dialog.DayOrTimePickerDialog;
import com.sysato.remoteAbroad.dialog.TimePickerDialog;
import com.sysato.remoteAbroad.main.MainActivity;
import com.sysato.remoteAbroad.main.ui.DeviceHomeActivity;
import com.sysato.remoteAbroad.main.ui.WeeklyPlanActivity;
import com.sysato.remoteAbroad.view.RxDialogSure;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** The X1 plan page (PlanFragment, first tab of MainActivity) and the group, plan and cycle editors. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class X1PlanTest {
    /**
     * The status query the page sends on opening, and again after an acknowledged change.
     */
    private static final String STATUS_QUERY = "aa5500010001000100";

    /** The X1's plan page with the device's status shown. */
    private MainActivity page;
    /**
     * The page's group list. Each row holds swipe content, an expand control and a plan list.
     */
    private RecyclerView groups;

    private void openPlanPage(String groupNames, String status) {
        // The names are posted before the device is opened, so the page finds them when it loads.
        IoTCloud.post("iot0001x1", "groupName", groupNames);
        page = openDevice(X1);
        AppRun.deviceSends(status);
        later(20);
        groups = page.findViewById(R.id.recyclerView);
    }

    /** Back on the plan page, which asks again; the device answers with the status (and the open group's plans). */
    private void reload(String... replies) {
        // back closes the editor, and 500 ms lets the page send its queries again. The replies are
        // delivered in the order given, and the final sent drops the re-query frames, so later
        // checks start empty.
        back();
        later(500);
        for (String reply : replies) {
            AppRun.deviceSends(reply);
        }
        later(20);
        sent();
    }

    /** The device's clock report. */
    private static String clock(Calendar time) {
        // Calendar months start at 0, hence the +1; the year is sent as its offset from 2000.
        return reply(0x50, 0x02, "0000" + hex(time.get(Calendar.YEAR) - 2000, time.get(Calendar.MONTH) + 1,
                time.get(Calendar.DAY_OF_MONTH), time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE), time.get(Calendar.SECOND)));
    }

    private static String plan(ListView plans, int i) {
        return text(plans.getChildAt(i), R.id.tv_time) + " " + text(plans.getChildAt(i), R.id.tv_ml);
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
    public void planPageShowsStatusAndGroupsAndSyncsTheDeviceClock() {
        // With isTimeSync set before opening, the page checks the device clock. A later test shows
        // that cancelling the sync dialog clears the flag.
        DeviceHomeActivity.isTimeSync = true;
        openPlanPage("0~<0~#Morning~*1~#Evening",
                status(20, 500, 50, 254, 0b101, group(8, 0, 12, 0, 3, 6, 0), group(18, 30, 22, 0, 2, 4, 1)));

        assertEquals("500.0", text(page, R.id.tv_total));
        assertEquals("20.0ml", text(page, R.id.tv_daily_add));
        assertEquals("50.0ml", text(page, R.id.tv_remain));
        // 50 ml left at 20 ml a day is 2.5, shown as 2.
        assertEquals("2", text(page, R.id.tv_day_left));
        assertEquals(page.getString(R.string.cycle_time) + "  " + page.getString(R.string.weekly), text(page, R.id.tv_cycle_time));
        // Cycle 254 is 0xfe, the weekly mode, and mask 0b101 shows as Mon、Wed.
        assertEquals("Mon、Wed", text(page, R.id.tv_week));
        assertEquals("Morning 08:00~12:00 3 plans 6.0ml", groupRow(groups, 0));
        assertEquals("Evening 18:30~22:00 2 plans 4.0ml", groupRow(groups, 1));
        List<String> sent = sent();
        assertTrue(sent.toString(), sent.containsAll(Arrays.asList(STATUS_QUERY, "/thing/properties/get", "aa55000000000002")));

        // The device clock runs an hour behind: the user syncs it.
        Calendar behind = Calendar.getInstance();
        behind.add(Calendar.HOUR_OF_DAY, -1);
        AppRun.deviceSends(clock(behind));
        CommonDialog sync = shown(CommonDialog.class);
        assertEquals(page.getString(R.string.time_error), text(sync, R.id.tv_title));
        click(sync, R.id.line_ok);
        // Confirming sends a clock-set frame whose first payload byte is this year's offset from
        // 2000.
        assertTrue(sent().get(0).startsWith("aa55000600000001" + hex(Calendar.getInstance().get(Calendar.YEAR) - 2000)));

        // The container now holds 800 ml.
        tap(page, R.id.wave);
        enter(shown(CommonDialog.class), "800");
        // Tapping the wave edits the container. The device's 0x51/0x05 acknowledgement then
        // triggers a fresh status query.
        assertEquals(Arrays.asList("aa5500050001000500" + f(800)), sent());
        AppRun.deviceSends(reply(0x51, 0x05, "0000"));
        assertEquals(Arrays.asList(STATUS_QUERY), sent());
    }

    @Test
    public void cycleIsSetToChosenWeekdays() {
        openPlanPage("0~<0~#Morning", status(10, 500, 400, 1, 0, group(8, 0, 12, 0, 0, 0, 0)));
        // Cycle 1 with no weekdays shows today_run_plans.
        assertEquals(page.getString(R.string.today_run_plans), text(page, R.id.tv_week));

        tap(page, R.id.rl_cycle);
        CommonListDialog<?> modes = shown(CommonListDialog.class);
        // Row 1 of the cycle dialog opens WeeklyPlanActivity in mode 1.
        tapRow((ListView) modes.findViewById(R.id.lv_day), 1);
        WeeklyPlanActivity weekly = next();
        assertEquals(1, weekly.getIntent().getIntExtra("mode", -1));
        later(20);
        ListView days = weekly.findViewById(R.id.lv_weekly);
        visible(days.getChildAt(1).findViewById(R.id.rl_check)).performClick();
        // Rows 1 and 4 are checked. The frame ends in fe and then 12, which has bits 1 and 4 set,
        // in line with 0b101 reading Mon、Wed in the first test.
        visible(days.getChildAt(4).findViewById(R.id.rl_check)).performClick();
        sent();
        tap(weekly, R.id.tv_right);
        // Weekly mode (0xfe) on Tuesday and Friday.
        assertEquals(Arrays.asList("aa5500030001000700fe12"), sent());
        // Saving finishes the editor at once.
        assertTrue(weekly.isFinishing());
    }

    @Test
    public void groupsAreAddedRenamedAndDeletedAndShowTheirPlans() {
        openPlanPage("0~<0~#Morning", status(10, 500, 400, 1, 0, group(8, 0, 12, 0, 2, 3.5f, 0)));
        // The status with the new group in slot 1, used for both reloads below.
        String both = status(10, 500, 400, 1, 0, group(8, 0, 12, 0, 2, 3.5f, 0), group(12, 0, 14, 59, 0, 0, 1));
        // Called on its own, sent drops the opening frames, so each exact list below covers one
        // step.
        sent();

        // Add: the next free slot, 1, named Noon, 12:00 to 14:59.
        tap(page, R.id.iv_right);
        AddGroupActivity add = next();
        tap(add, R.id.rl_name);
        enter(shown(CommonDialog.class), "Noon");
        tap(add, R.id.rl_time);
        TimePickerDialog window = shown(TimePickerDialog.class);
        turn(window, R.id.options1, 12);
        // Start hour 12 and end hour 14, with the minutes left untouched, give 12:00~14:59.
        turn(window, R.id.options2, 14);
        click(window, R.id.btnSubmit);
        assertEquals("12:00~14:59", text(add, R.id.tv_time));
        tap(add, R.id.tv_right);
        // The save sends slot 1 and the window as hour and minute bytes: 0c 00 0e 3b is 12:00 to
        // 14:59 in hex.
        assertEquals(Arrays.asList("aa550006000100" + "0b0001" + "0c000e3b"), sent());
        AppRun.deviceSends(reply(0x51, 0x0b, "0000"));
        // Only the device's 0x0b acknowledgement writes the name to the cloud, and the new group's
        // entry comes before Morning's.
        assertEquals(Arrays.asList("set {\"groupName\":\"0~<1~#Noon~*0~#Morning\"}"), sent());
        assertTrue(add.isFinishing());
        reload(both);
        // After the reload, row 1 shows Noon with no plans and 0.0 ml.
        assertEquals("Noon 12:00~14:59 0 plans 0.0ml", groupRow(groups, 1));

        // Rename: the row opens the group with its name and window.
        visible(((ViewGroup) groups.getChildAt(0).findViewById(com.yanzhenjie.recyclerview.swipe.R.id.swipe_content)).getChildAt(0)).performClick();
        AddGroupActivity edit = next();
        assertEquals("Morning", text(edit, R.id.tv_name));
        assertEquals("08:00~12:00", text(edit, R.id.tv_time));
        tap(edit, R.id.rl_name);
        enter(shown(CommonDialog.class), "Dawn");
        tap(edit, R.id.tv_right);
        // Renaming resends slot 0 with its own window, 08 00 0c 00. After the 0x0c
        // acknowledgement, only Morning's entry changes, to Dawn.
        assertEquals(Arrays.asList("aa550006000100" + "0c0000" + "08000c00"), sent());
        AppRun.deviceSends(reply(0x51, 0x0c, "0000"));
        assertEquals(Arrays.asList("set {\"groupName\":\"0~<1~#Noon~*0~#Dawn\"}"), sent());
        reload(both);
        assertEquals("Dawn 08:00~12:00 2 plans 3.5ml", groupRow(groups, 0));

        // The group's plans; a long press deletes the second.
        visible(groups.getChildAt(0).findViewById(R.id.iv_expand)).performClick();
        AppRun.idle();
        // Expanding the row asks the device for group 0's plans.
        assertEquals(Arrays.asList("aa5500020001000a0000"), sent());
        // Plan records hold an index, an hour, a minute and a volume: index 0 at 09:00 with 2 ml
        // and index 1 at 10:30 with 1.5 ml.
        AppRun.deviceSends(reply(0x51, 0x0a, "0000000002" + hex(0, 9, 0) + f(2) + hex(1, 10, 30) + f(1.5f)));
        later(20);
        ListView plans = groups.getChildAt(0).findViewById(R.id.lv_item_plan);
        assertEquals(View.VISIBLE, plans.getVisibility());
        assertEquals("09:00 2.0ml", plan(plans, 0));
        assertEquals("10:30 1.5ml", plan(plans, 1));
        // The long-click listener is called directly on row 1, then the dialog's confirm button is
        // pressed.
        plans.getOnItemLongClickListener().onItemLongClick(plans, plans.getChildAt(1), 1, 1);
        visible(shown(AlertDialog.class).getButton(DialogInterface.BUTTON_POSITIVE)).performClick();
        AppRun.idle();
        // The delete frame ends in 01, the index the second plan's record carried.
        assertEquals(Arrays.asList("aa550003000100110000" + "01"), sent());
        AppRun.deviceSends(reply(0x51, 0x11, "0000"));
        assertEquals(page.getString(R.string.remove_success), ShadowToast.getTextOfLatestToast());
        later(500);
        // Half a second after the 0x11 acknowledgement, the page asks for the status again.
        assertTrue(sent().contains(STATUS_QUERY));

        // Delete: the swipe menu of the second row.
        SwipeMenuLayout swiped = (SwipeMenuLayout) groups.getChildAt(1);
        // smoothOpenRightMenu(0) followed by computeScroll opens the menu at once, so its first
        // item can be clicked.
        swiped.smoothOpenRightMenu(0);
        swiped.computeScroll();
        visible(((ViewGroup) swiped.findViewById(com.yanzhenjie.recyclerview.swipe.R.id.swipe_right)).getChildAt(0)).performClick();
        AppRun.idle();
        // The cloud write that drops Noon comes before the delete frame for slot 1, and the row
        // leaves the list before the device answers.
        assertEquals(Arrays.asList("set {\"groupName\":\"0~<0~#Dawn\"}", "aa5500020001000d0001"), sent());
        assertEquals(1, groups.getAdapter().getItemCount());
        AppRun.deviceSends(reply(0x51, 0x0d, "0000"));
        later(500);
        assertTrue(sent().contains(STATUS_QUERY));
    }

    @Test
    public void aGroupAddedAfterTheUserLeftAndCameBackIsNamedOnTheDeviceAck() {
        openPlanPage("0~<0~#Morning", status(10, 500, 400, 1, 0, group(8, 0, 12, 0, 2, 3.5f, 0)));
        tap(page, R.id.iv_right);
        AddGroupActivity add = next();
        tap(add, R.id.rl_name);
        enter(shown(CommonDialog.class), "Noon");
        // The editor is left and resumed between naming and saving. The group still goes to slot 1
        // with the untouched 00:00~23:59 window, 0000173b, and the acknowledgement still writes
        // Noon.
        awayAndBack(add);
        sent();
        tap(add, R.id.tv_right);
        AppRun.deviceSends(reply(0x51, 0x0b, "0000"));
        assertEquals(Arrays.asList("aa550006000100" + "0b0001" + "0000173b", "set {\"groupName\":\"0~<1~#Noon~*0~#Morning\"}"), sent());
        assertTrue(add.isFinishing());
    }

    @Test
    public void plansAreAddedOneByOneOrQuicklyInsideTheWindow() {
        // This plan reply is reused when the page reloads after the single plan is added.
        String subPlans = reply(0x51, 0x0a, "0000000002" + hex(0, 9, 0) + f(2) + hex(1, 10, 30) + f(1.5f));
        openPlanPage("0~<0~#Morning", status(10, 500, 400, 1, 0, group(8, 0, 11, 59, 2, 3.5f, 0)));
        visible(groups.getChildAt(0).findViewById(R.id.iv_expand)).performClick();
        AppRun.deviceSends(subPlans);
        later(20);
        sent();

        // One plan at 09:30, 2.5 ml.
        visible(groups.getChildAt(0).findViewById(R.id.line_a_plan)).performClick();
        AddSingleActivity single = next();
        tap(single, R.id.rl_start_time);
        TimePickerDialog time = shown(TimePickerDialog.class);
        turn(time, R.id.options1, 9);
        turn(time, R.id.options2, 30);
        click(time, R.id.btnSubmit);
        tap(single, R.id.rl_add);
        enter(shown(CommonDialog.class), "2.5");
        tap(single, R.id.tv_right);
        // 09:30 is sent as 09 1e, followed by f(2.5).
        assertEquals(Arrays.asList("aa550008000100" + "0f0000" + "091e" + f(2.5f)), sent());
        AppRun.deviceSends(reply(0x51, 0x0f, "0000"));
        assertEquals(page.getString(R.string.add_success), ShadowToast.getTextOfLatestToast());
        assertTrue(single.isFinishing());
        // The reload now reports 3 plans totalling 6 ml, followed by the plan reply.
        reload(status(10, 500, 400, 1, 0, group(8, 0, 11, 59, 3, 6, 0)), subPlans);

        // Four plans sharing 10 ml, the first 10 min after the window opens.
        visible(groups.getChildAt(0).findViewById(R.id.line_quick)).performClick();
        AddQuickActivity quick = next();
        tap(quick, R.id.rl_start_time);
        DayOrTimePickerDialog count = shown(DayOrTimePickerDialog.class);
        // Position 2 of the count picker gives 4 plans, as tv_time shows below.
        turn(count, R.id.options1, 2);
        click(count, R.id.btnSubmit);
        tap(quick, R.id.rl_add);
        enter(shown(CommonDialog.class), "10");
        tap(quick, R.id.rl_anti);
        DayOrTimePickerDialog delay = shown(DayOrTimePickerDialog.class);
        turn(delay, R.id.options1, 10);
        click(delay, R.id.btnSubmit);
        assertEquals("4", text(quick, R.id.tv_time));
        // 10 ml over 4 plans gives 2.50 ml each.
        assertEquals(quick.getString(R.string.single_add) + "2.50ml", text(quick, R.id.tv_single_ml));
        // Checking iv_right fills the preview list.
        visible((CompoundButton) quick.findViewById(R.id.iv_right)).setChecked(true);
        later(20);
        ListView preview = quick.findViewById(R.id.lv_plan_preview);
        assertEquals("08:10 2.50ml", plan(preview, 1));
        // The first plan falls at 08:10, the window's 08:00 plus the 10-minute delay. The fourth
        // falls at 11:10, so the plans are an hour apart.
        assertEquals("11:10 2.50ml", plan(preview, 4));
        sent();
        tap(quick, R.id.tv_right);
        // The frame carries the total f(10), then 04 for the plan count and 0a for the 10-minute
        // delay.
        assertEquals(Arrays.asList("aa550008000100" + "0e0000" + f(10) + "040a"), sent());
        AppRun.deviceSends(reply(0x51, 0x0e, "0000"));
        assertTrue(quick.isFinishing());
    }

    @Test
    public void limitsRefuseASeventhGroupA25thPlanAndAnEmptyContainer() {
        // Six groups cover the whole day, and group 0 already holds 24 plans.
        openPlanPage("0~<0~#A", status(10, 500, 400, 1, 0, group(0, 0, 3, 59, 24, 24, 0), group(4, 0, 7, 59, 0, 0, 1),
                group(8, 0, 11, 59, 0, 0, 2), group(12, 0, 15, 59, 0, 0, 3), group(16, 0, 19, 59, 0, 0, 4), group(20, 0, 23, 59, 0, 0, 5)));
        sent();
        tap(page, R.id.iv_right);
        // A seventh group is refused with the is_6_most notice.
        assertEquals(page.getString(R.string.is_6_most), text(shown(CommonDialog.class), R.id.tv_content));

        visible(groups.getChildAt(0).findViewById(R.id.iv_expand)).performClick();
        later(20);
        visible(groups.getChildAt(0).findViewById(R.id.line_a_plan)).performClick();
        // A 25th plan in group 0 is refused with the plans_is_24 notice.
        assertEquals(page.getString(R.string.plans_is_24), text(shown(CommonDialog.class), R.id.tv_content));

        tap(page, R.id.wave);
        CommonDialog volume = shown(CommonDialog.class);
        enter(volume, "0");
        assertEquals(page.getString(R.string.value), ShadowToast.getTextOfLatestToast());
        enter(volume, "");
        // An empty entry gets its own toast and the dialog stays open. The only frame sent was the
        // expand query, and no editor was started.
        assertEquals(page.getString(R.string.input_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(volume.isShowing());
        assertEquals(Arrays.asList("aa5500020001000a0000"), sent());
        assertEquals(null, AppRun.nextStarted());
    }

    @Test
    public void planTimesOutsideTheGroupWindowAreRefusedAndAnEditKeepsItsOwnTime() {
        // A window some hours away from the phone's clock: H:00 to H:30, with a plan at H:15.
        int h = (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 3) % 24;
        openPlanPage("0~<0~#A", status(10, 500, 400, 1, 0, group(h, 0, h, 30, 1, 2, 0)));
        visible(groups.getChildAt(0).findViewById(R.id.iv_expand)).performClick();
        AppRun.deviceSends(reply(0x51, 0x0a, "0000000001" + hex(0, h, 15) + f(2)));
        later(20);
        sent();

        visible(groups.getChildAt(0).findViewById(R.id.line_a_plan)).performClick();
        AddSingleActivity single = next();
        tap(single, R.id.rl_start_time);
        TimePickerDialog time = shown(TimePickerDialog.class);
        turn(time, R.id.options1, h);
        turn(time, R.id.options2, 45);
        click(time, R.id.btnSubmit);
        tap(single, R.id.rl_add);
        enter(shown(CommonDialog.class), "1");
        tap(single, R.id.tv_right);
        // H:45 lies after the H:30 end, so saving shows not_save_plan and sends nothing.
        assertEquals(single.getString(R.string.not_save_plan), text(shown(CommonDialog.class), R.id.tv_title));
        assertEquals(Arrays.asList(), sent());
        // The editor is finished by hand before the page is reloaded with the same plan.
        single.finish();
        reload(status(10, 500, 400, 1, 0, group(h, 0, h, 30, 1, 2, 0)), reply(0x51, 0x0a, "0000000001" + hex(0, h, 15) + f(2)));

        // The plan is saved as it is, at H:15.
        ListView plans = groups.getChildAt(0).findViewById(R.id.lv_item_plan);
        tapRow(plans, 0);
        AddSingleActivity edit = next();
        assertEquals(String.format("%02d:15", h), text(edit, R.id.tv_time));
        tap(edit, R.id.tv_right);
        // Saving the H:15 plan without changes resends it as it was: index 00, hour h, minute 15
        // and f(2).
        assertEquals(Arrays.asList("aa550009000100" + "100000" + "00" + hex(h, 15) + f(2)), sent());
    }

    @Test
    public void quickPlansKeepTheChannelUnder25PlansAndRefuseEmptyOnes() {
        // 20 plans in the first group; the second is open from 08:00 to 17:59, ten hours.
        openPlanPage("0~<0~#A~*1~#B", status(10, 500, 400, 1, 0, group(0, 0, 3, 59, 20, 20, 0), group(8, 0, 17, 59, 0, 0, 1)));
        visible(groups.getChildAt(1).findViewById(R.id.iv_expand)).performClick();
        AppRun.deviceSends(reply(0x51, 0x0a, "0000000000"));
        later(20);
        visible(groups.getChildAt(1).findViewById(R.id.line_quick)).performClick();
        AddQuickActivity quick = next();
        // planNum passes the 20 existing plans to the quick editor, and its count picker then
        // stops at position 1.
        assertEquals(20, quick.getIntent().getIntExtra("planNum", -1));

        tap(quick, R.id.rl_add);
        enter(shown(CommonDialog.class), "0.1");
        tap(quick, R.id.rl_start_time);
        DayOrTimePickerDialog count = shown(DayOrTimePickerDialog.class);
        assertEquals(1, ((NumberPicker) count.findViewById(R.id.options1)).getMaxValue());
        turn(count, R.id.options1, 1);
        click(count, R.id.btnSubmit);
        sent();
        tap(quick, R.id.tv_right);
        // 0.1 ml with the picked count is refused with the each_plan notice. Nothing is sent, and
        // the editor stays open.
        assertEquals(quick.getString(R.string.each_plan), text(shown(RxDialogSure.class), R.id.tv_content));
        assertEquals(Arrays.asList(), sent());
        assertFalse(quick.isFinishing());
    }

    @Test
    public void cycleByDaysSendsTheDayCountAndShowsTheNextRun() {
        openPlanPage("0~<0~#A", status(10, 500, 400, 3, 0, group(8, 0, 12, 0, 0, 0, 0)));
        assertEquals(page.getString(R.string.cycle_time) + "  every 3 days", text(page, R.id.tv_cycle_time));
        // Cycle 3 shows as every 3 days and Runs in 2 days.
        assertEquals("Runs in 2 days", text(page, R.id.tv_week));

        tap(page, R.id.rl_cycle);
        tapRow((ListView) shown(CommonListDialog.class).findViewById(R.id.lv_day), 0);
        WeeklyPlanActivity days = next();
        assertEquals(View.VISIBLE, days.findViewById(R.id.line_wv).getVisibility());
        turn(days.findViewById(R.id.wv_day), 2);
        sent();
        tap(days, R.id.tv_right);
        // Wheel position 2 goes out as 03 for the cycle, followed by 00, the empty weekday mask.
        assertEquals(Arrays.asList("aa5500030001000700" + "0300"), sent());
    }

    @Test
    public void clockInStepAsksNothingAndDecliningStopsTheCheck() {
        DeviceHomeActivity.isTimeSync = true;
        openPlanPage("0~<0~#A", status(10, 500, 400, 1, 0));
        int dialogs = ShadowDialog.getShownDialogs().size();
        AppRun.deviceSends(clock(Calendar.getInstance()));
        // A clock that matches the phone's opens no dialog.
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());

        // A clock far from the phone's opens the sync dialog. Cancelling it clears isTimeSync,
        // after which the next status reply sends nothing.
        AppRun.deviceSends(reply(0x50, 0x02, "0000" + hex(10, 1, 1, 0, 0, 0)));
        click(shown(CommonDialog.class), R.id.line_cancel);
        assertFalse(DeviceHomeActivity.isTimeSync);
        sent();
        AppRun.deviceSends(status(10, 500, 400, 1, 0));
        assertEquals(Arrays.asList(), sent());
    }

    @Test
    public void addBeforeTheFirstStatusWaitsForTheGroups() {
        IoTCloud.post("iot0001x1", "groupName", "0~<0~#A");
        page = openDevice(X1);
        tap(page, R.id.iv_right);
        // Before any status reply, the add control opens nothing.
        assertEquals(null, AppRun.nextStarted());
    }

    @Test
    public void aDeletedPlanLeavesRoomForANewOne() {
        // Twelve plan records follow the reply's leading bytes and the count 0c; plan k is at k:00
        // with 1 ml.
        StringBuilder twelve = new StringBuilder("00000000" + hex(12));
        for (int k = 0; k < 12; k++) {
            twelve.append(hex(k, k, 0)).append(f(1));
        }
        openPlanPage("0~<0~#A", status(10, 500, 400, 1, 0, group(0, 0, 11, 59, 12, 12, 0)));
        visible(groups.getChildAt(0).findViewById(R.id.iv_expand)).performClick();
        AppRun.deviceSends(reply(0x51, 0x0a, twelve.toString()));
        later(20);
        ListView plans = groups.getChildAt(0).findViewById(R.id.lv_item_plan);
        // Deleting one plan and acknowledging it with 0x11 must leave the single-plan editor
        // reachable.
        plans.getOnItemLongClickListener().onItemLongClick(plans, plans.getChildAt(1), 1, 1);
        visible(shown(AlertDialog.class).getButton(DialogInterface.BUTTON_POSITIVE)).performClick();
        AppRun.deviceSends(reply(0x51, 0x11, "0000"));

        visible(groups.getChildAt(0).findViewById(R.id.line_a_plan)).performClick();
        Intent single = AppRun.nextStarted();
        assertNotNull("the 24-plan limit was shown", single);
        assertEquals(AddSingleActivity.class.getName(), single.getComponent().getClassName());
    }

    @Test
    public void aGroupOpenedAgainAfterAnotherLoadsItsPlans() {
        openPlanPage("0~<0~#A~*1~#B", status(10, 500, 400, 1, 0, group(8, 0, 11, 59, 1, 2, 0), group(12, 0, 14, 59, 1, 2, 1)));
        visible(groups.getChildAt(0).findViewById(R.id.iv_expand)).performClick();
        AppRun.deviceSends(reply(0x51, 0x0a, "0000000001" + hex(0, 9, 0) + f(2)));
        visible(groups.getChildAt(1).findViewById(R.id.iv_expand)).performClick();
        // Group 1's reply carries 01 where group 0's carried 00, just before the plan count.
        AppRun.deviceSends(reply(0x51, 0x0a, "0000000101" + hex(0, 13, 0) + f(2)));
        later(20);
        sent();
        // Expanding group 0 again queries its plans again instead of reusing the earlier reply.
        visible(groups.getChildAt(0).findViewById(R.id.iv_expand)).performClick();
        AppRun.idle();
        assertEquals(Arrays.asList("aa5500020001000a0000"), sent());
    }

    @Test
    public void theGroupWindowPickerKeepsTheEndAndFollowsTheStart() {
        openPlanPage("0~<0~#A", status(10, 500, 400, 1, 0, group(8, 0, 20, 59, 0, 0, 0)));
        visible(((ViewGroup) groups.getChildAt(0).findViewById(com.yanzhenjie.recyclerview.swipe.R.id.swipe_content)).getChildAt(0)).performClick();
        AddGroupActivity edit = next();
        tap(edit, R.id.rl_time);
        // Submitting the picker untouched keeps the group's own window.
        click(shown(TimePickerDialog.class), R.id.btnSubmit);
        assertEquals("08:00~20:59", text(edit, R.id.tv_time));

        // The end is turned to 14:59, then the start to 16:00: the end follows the start.
        tap(edit, R.id.rl_time);
        TimePickerDialog window = shown(TimePickerDialog.class);
        turn(window, R.id.options2, 14);
        turn(window, R.id.options1, 16);
        click(window, R.id.btnSubmit);
        // With the start at 16, an end of 14:59 would come before it, so the end moves to 16:59.
        assertEquals("16:00~16:59", text(edit, R.id.tv_time));
    }

    @Test
    public void aWeeklyCycleWithNoDaySetShowsNoDays() {
        openPlanPage("", status(20, 500, 50, 254, 0));
        // An empty groupName and weekly cycle 254 with mask 0 leave the weekday text empty.
        assertEquals("", text(page, R.id.tv_week));
    }
}
