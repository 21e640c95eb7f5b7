/*
 * Runs the X2S water changer's main screen through its jobs with Robolectric: the first-use guide,
 * status display, alarms, volume settings, cycles and change-water time slots. Each test opens the
 * screen from the home list with openMain, then feeds status frames that status() builds from the
 * mutable fields below. It reads both the UI text and the device frames sent to the cloud,
 * collected by sentSince. Child screens that the plan tab starts for a result are opened by
 * visit() while the main controller is stopped, and back() returns their result and resumes the
 * main screen. Helpers return the sent-frame count from before their action, so sentSince(mark)
 * holds only the frames that action produced.
 */
package com.sysato.remoteAbroad.main.x2s;

import static com.sysato.remoteAbroad.AppRun.visible;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Parcel;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.aliyun.iot.aep.sdk.apiclient.IoTCloud;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.contrarywind.view.WheelView;
import com.sysato.remote.R;
import com.sysato.remoteAbroad.AppRun;
import com.sysato.remoteAbroad.main.X2sMainActivity;
import com.sysato.remoteAbroad.main.ui.DeviceHomeActivity;
import com.sysato.remoteAbroad.util.PreferenceUtils;
import com.sysato.remoteAbroad.util.Utils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** X2S water changer, jobs 1-6: first use, status, alarms, volumes, cycle and change-water time slots. */
@RunWith(RobolectricTestRunner.class)
public class X2sMainJobsTest {
    /**
     * Null until openMain builds it; closeScreens skips it then.
     */
    private ActivityController<X2sMainActivity> main;
    /**
     * Set by visit and cleared by back, so teardown does not pause and stop a screen that is
     * already stopped.
     */
    private boolean mainStopped;
    /**
     * Child screens that are still open; back removes each one it closes, and closeScreens
     * destroys the rest.
     */
    private final List<ActivityController<?>> children = new ArrayList<>();

    // The status the device reports (0x58/0x19); a test changes a field before status().
    private int cylinder = 200000;
    /**
     * Volumes are in millilitres: 200000 shows as 200.0L and 20000 as 20.0L, which makes the share
     * 10.0%.
     */
    private int amount = 20000;
    private int slotTime = 0; // ms a slot's change takes, as the device works it out
    /**
     * 1 means a change every `cycle` days; 2 makes `cycle` a weekday mask, as the 01 and 02 frames
     * sent by the cycle tests show.
     */
    private int weekCycle = 1;
    private int cycle = 3;
    /**
     * Bit n stands for the slot at 2n o'clock; for example, 0x15 is 00:00, 04:00 and 08:00.
     */
    private int slots = 0x11; // 00:00 and 08:00
    /**
     * 1 makes the status line read "Pump running".
     */
    private int running = 0;
    /**
     * Byte 1 set to 1 reports an overflow, and byte 2 set to 4 a sensor out of water.
     */
    private byte[] alarms = new byte[4];

    @After
    public void closeScreens() {
        // Children are destroyed before the main screen they returned to.
        for (ActivityController<?> child : children) {
            child.pause().stop().destroy();
        }
        if (main != null) {
            (mainStopped ? main : main.pause().stop()).destroy();
        }
    }

    // ---- Jobs ----

    @Test
    public void firstUseShowsTheGuideThenLaterOpensGoStraightToTheMainScreen() {
        AppRun.signedIn();
        // With the guide flag false, the home tap leads to the guide pages instead of the main
        // screen.
        PreferenceUtils.getInstance(RuntimeEnvironment.getApplication()).setGuide(false);
        Intent guide = tapX2s();
        assertEquals(GuidePagesActivity.class.getName(), guide.getComponent().getClassName());
        GuidePagesActivity pages = AppRun.open(guide);
        assertEquals(13, ((ViewPager) pages.findViewById(R.id.view_pager)).getAdapter().getCount());

        // Next starts the main screen and finishes the guide.
        visible(pages.findViewById(R.id.tv_next)).performClick();
        assertEquals(X2sMainActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
        assertTrue(pages.isFinishing());
        // A second tap from home now goes straight to the main screen.
        assertEquals(X2sMainActivity.class.getName(), tapX2s().getComponent().getClassName());
    }

    @Test
    public void statusShowsVolumesCycleSlotsAndPullToRefreshReadsItAgain() {
        int before = openMain();
        // Opening the screen sends exactly one status request, command 0x19.
        assertEquals(Arrays.asList("aa55000000080019"), sentSince(before));
        status();
        assertEquals("200.0L", text(R.id.cylinder_volume_txt));
        assertEquals("20.0L", text(R.id.change_water_amount_txt));
        assertEquals("10.0%", text(R.id.change_water_scale_txt));
        assertEquals("3", text(R.id.change_water_cycle_txt));
        assertEquals("Days until the next water change", text(R.id.des_txt));
        // status() dates the last change yesterday, so a 3-day cycle leaves 2 days.
        assertEquals("2", text(R.id.run_time_txt));
        assertEquals("days", text(R.id.day_unit_txt));
        // The default mask 0x11 lights 00:00 and 08:00 but not 04:00.
        assertEquals(Arrays.asList(true, false, true), on(R.id.time00_txt, R.id.time04_txt, R.id.time08_txt));
        // The pump flows (500 ml/min each) give the check screen 10 L per plan, 1200 s a pump.
        visible(main.get().findViewById(R.id.line_check)).performClick();
        Intent check = AppRun.nextStarted();
        // 20 L over two slots is 10000 ml a plan, and 10000 ml at 500 ml/min is 20 min, that is
        // 1200 s.
        assertEquals(1200f, check.getFloatExtra("leftTime", 0), 0.01f);
        assertEquals(10000L, check.getLongExtra("singePlan", 0));

        // The new running flag only shows once status() sends it; the refresh itself only sends a
        // request.
        running = 1;
        int mark = pullToRefresh();
        assertEquals(Arrays.asList("aa55000000080019"), sentSince(mark));
        // With no alarm bytes set, the sensor reads normal.
        assertEquals("Water level normal", text(R.id.tv_sensor));
        status();
        assertEquals("Pump running", text(R.id.des_txt));
    }

    @Test
    public void planAlertLeadsToTheProblemPageRefillAlertToTheRefillPageAndCloseClearsIt() {
        openMain();
        // The overflow alarm opens an alert dialog and sets the sensor text.
        alarms[1] = 1;
        status();
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("Water change alert", text(alert, R.id.tv_title));
        assertEquals("The tank overflowed during the water change.", text(alert, R.id.tv_content));
        assertEquals("Overflowed", text(R.id.tv_sensor));
        visible(alert.findViewById(R.id.tv_go)).performClick();
        Intent problem = AppRun.nextStarted();
        // The problem page gets state 1 for an overflow and shows the overflow text.
        assertEquals(1, problem.getIntExtra("state", 0));
        assertEquals(main.get().getString(R.string.x2s_problem_overflow),
                ((TextView) AppRun.open(problem).findViewById(R.id.tv_content)).getText().toString());

        // Alarm byte 2 set to 4 leads the alert's go button to the refill page instead.
        alarms = new byte[]{0, 0, 4, 0};
        status();
        assertEquals("Sensor not in water", text(R.id.tv_sensor));
        visible(ShadowDialog.getLatestDialog().findViewById(R.id.tv_go)).performClick();
        assertEquals(HydrationFuncActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());

        status();
        // The same alert is shown again so that its close button can be tested.
        int mark = sentSince(0).size();
        visible(ShadowDialog.getLatestDialog().findViewById(R.id.iv_close)).performClick();
        AppRun.idle();
        // Closing the alert sends command 0x25 with no body.
        assertEquals(Arrays.asList("aa55000000080025"), sentSince(mark));
    }

    @Test
    public void setShareThenCylinderVolumeAndTheLabelsFollowTheDevice() {
        openMain();
        status();
        int mark = input(R.id.change_water_scale_txt, "15");
        // 15% of 200 L is 30 L, sent as command 0x1b with 30000 (0x7530) in a 4-byte body.
        assertEquals(Arrays.asList("aa5500040008001b00007530"), sentSince(mark));
        // Result code 0 yields the success toast, and the labels take the new amount and share.
        AppRun.deviceSends(answer(0x1b, 0));
        assertEquals("Success", ShadowToast.getTextOfLatestToast());
        assertEquals("30.0L", text(R.id.change_water_amount_txt));
        assertEquals("15.0%", text(R.id.change_water_scale_txt));

        mark = input(R.id.cylinder_volume_txt, "300");
        // 300 L is sent as command 0x1a with 300000 (0x493e0); the 30 L amount stays, so the share
        // drops to 10.0%.
        assertEquals(Arrays.asList("aa5500040008001a000493e0"), sentSince(mark));
        AppRun.deviceSends(answer(0x1a, 0));
        assertEquals("300.0L", text(R.id.cylinder_volume_txt));
        assertEquals("10.0%", text(R.id.change_water_scale_txt));
    }

    @Test
    public void cycleOnChosenWeekdaysIsSentAndShown() {
        openMain();
        status();
        visible(main.get().findViewById(R.id.change_water_cycle_txt)).performClick();
        visible(ShadowDialog.getLatestDialog().findViewById(R.id.line_week)).performClick();
        ActivityController<CycleWeeklyActivity> weekly = visit();
        // Weekday mode reaches the cycle screen as mode 1.
        assertEquals(1, weekly.getIntent().getIntExtra("mode", -1));
        tapRow(weekly.get(), 6); // Monday
        tapRow(weekly.get(), 4); // Wednesday
        int mark = save(weekly.get());
        // Mode byte 02 with mask 05 sets bits 0 and 2 for the Monday and Wednesday rows tapped.
        assertEquals(Arrays.asList("aa5500020008002102" + "05"), sentSince(mark));
        back(weekly);
        // The label changes as soon as the result comes back, before the device's answer below.
        assertEquals("Mon、Wed", text(R.id.change_water_cycle_txt));

        AppRun.deviceSends(answer(0x21, 0));
        assertEquals("Success", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void timeSlotsShowThePerPlanTimeAndVolumeAndASwitchedSlotReachesTheMainScreen() {
        openMain();
        status();
        visible(main.get().findViewById(R.id.time08_txt)).performClick();
        ActivityController<CWTimeSetNewActivity> slotsScreen = visit();
        CWTimeSetNewActivity screen = slotsScreen.get();
        // 10 L a plan takes 20 min on each of the two pumps at 500 ml/min, 40 min in all.
        assertEquals("0h40min", text(screen, R.id.tv_singe_time));
        assertEquals("10.00L", text(screen, R.id.tv_singe_volume));

        int mark = tapSlot(screen, 2);
        // Row 2 is 04:00; switching it on sends the mask 0x11 | 0x04 = 0x15 as command 0x1c.
        assertEquals(Arrays.asList("aa5500040008001c00000015"), sentSince(mark));
        AppRun.deviceSends(answer(0x1c, 0));
        // 20 L over three slots is 6667 ml a plan, 13.3 min a pump, 26.7 min in all, shown as 26
        // min.
        assertEquals("0h26min", text(screen, R.id.tv_singe_time));
        assertEquals("6.67L", text(screen, R.id.tv_singe_volume));

        visible(screen.findViewById(R.id.iv_back)).performClick();
        back(slotsScreen);
        // After back, the plan tab shows all three slots on.
        assertEquals(Arrays.asList(true, true, true), on(R.id.time00_txt, R.id.time04_txt, R.id.time08_txt));
    }

    // ---- Rules and error paths ----

    @Test
    public void statusReachesTheTabAfterAChildScreenShowsTheCheckRowBySlotsAndIgnoresShortFrames() {
        openMain();
        slots = 0;
        status();
        // With no slot on, the check row is hidden.
        assertEquals(View.GONE, main.get().findViewById(R.id.line_check).getVisibility());
        visible(main.get().findViewById(R.id.time08_txt)).performClick();
        ActivityController<CWTimeSetNewActivity> slotsScreen = visit();
        // Leaving the slot screen with the back key still gives back() a result to hand to the
        // main screen.
        slotsScreen.get().onBackPressed();
        back(slotsScreen);

        slots = 0x02;
        amount = 40000;
        status();
        assertEquals("40.0L", text(R.id.change_water_amount_txt));
        // A status frame sent after returning from the child still updates the tab: 02:00 on makes
        // the check row visible again.
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.line_check).getVisibility());
        // A 30-byte body is shorter than the 39 bytes status() builds, and the amount label stays
        // at 40.0L.
        AppRun.deviceSends(reply(0x19, new byte[30]));
        assertEquals("40.0L", text(R.id.change_water_amount_txt));
    }

    @Test
    public void theSameAmountEnteredAgainKeepsTheDevicesAnswerForTodaysOnlySlot() {
        openMain();
        // Today is a change day, and the one slot that is on started 2 to 4 hours ago (or this
        // is the first slot of the day). 75 L at 500 ml/min for each of the two pumps takes 5 h.
        cycle = 1;
        // For example, at 09:xx this gives 9 / 2 - 1 = 3, the 06:00 slot; before 02:00, max keeps
        // it at slot 0.
        int slot = Math.max(0, Integer.parseInt(Utils.getCurrentTime("HH")) / 2 - 1);
        slots = 1 << slot;
        amount = 75000;
        // 75000 ml / 500 ml/min is 150 min a pump, 300 min for both, so the device's slot time is
        // 5 h.
        slotTime = 5 * 3600 * 1000;
        status();
        String notRun = main.get().getString(R.string.pump_is_not_run);
        assertEquals(notRun, text(R.id.des_txt));

        // Entering the unchanged 75 and getting the device's success answer leave the status line
        // as it was.
        input(R.id.change_water_amount_txt, "75");
        AppRun.deviceSends(answer(0x1b, 0));
        assertEquals(notRun, text(R.id.des_txt));
    }

    @Test
    public void tooLongAChangeAndACylinderBelowTheAmountAreRefusedAndADeviceRejectionRollsBack() {
        openMain();
        weekCycle = 2;
        // Weekday mode with mask 0x05, so the 0x1b frames below are sent in weekday mode.
        cycle = 0x05;
        status();
        // 400 L at the higher flow of 500 ml/min would take 800 minutes, over 718.
        int mark = input(R.id.change_water_amount_txt, "400");
        // Worked example: 400000 ml / 500 ml/min = 800 min, which is over 718.
        assertEquals("A single water change would run longer than 718 minutes at this flow.", ShadowToast.getTextOfLatestToast());
        input(R.id.cylinder_volume_txt, "19.9");
        // 19.9 L is below the 20 L change amount, so it is refused too.
        assertEquals("The value may not be less than 20.0", ShadowToast.getTextOfLatestToast());
        // Neither refused value produces a frame.
        assertEquals(new ArrayList<String>(), sentSince(mark));

        input(R.id.change_water_amount_txt, "50");
        // 50 L is sent as 50000 (0xc350).
        assertEquals(Arrays.asList("aa5500040008001b0000c350"), sentSince(mark));
        // Result code 3 gives the too-long toast and puts the amount back at 20.0L.
        AppRun.deviceSends(answer(0x1b, 3));
        assertEquals("A single water change would run too long for this tank volume.", ShadowToast.getTextOfLatestToast());
        assertEquals("20.0L", text(R.id.change_water_amount_txt));
        // The share is again taken of the accepted 200 L tank.
        mark = input(R.id.change_water_scale_txt, "5");
        // 5% of 200000 ml is 10000 ml, 0x2710.
        assertEquals(Arrays.asList("aa5500040008001b00002710"), sentSince(mark));
    }

    @Test
    public void cycleEveryNDaysIsSentAndNoWeekdayIsRefused() {
        openMain();
        status();
        visible(main.get().findViewById(R.id.change_water_cycle_txt)).performClick();
        visible(ShadowDialog.getLatestDialog().findViewById(R.id.line_day)).performClick();
        ActivityController<CycleWeeklyActivity> days = visit();
        WheelView wheel = days.get().findViewById(R.id.wv_day);
        // Turning the wheel from index 0 to 6 picks 7 days, sent as mode 01 with 07.
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, 0, 6);
        int mark = save(days.get());
        assertEquals(Arrays.asList("aa5500020008002101" + "07"), sentSince(mark));
        back(days);
        assertEquals("7", text(R.id.change_water_cycle_txt));

        // Weekday mode opened directly, with no day chosen.
        CycleWeeklyActivity weekly = AppRun.open(new Intent(main.get(), CycleWeeklyActivity.class).putExtra("mode", 1));
        mark = save(weekly);
        assertEquals("Select at least one day", ShadowToast.getTextOfLatestToast());
        assertEquals(new ArrayList<String>(), sentSince(mark));
        // Saving with no day selected shows a toast, sends nothing and keeps the screen open.
        assertFalse(weekly.isFinishing());
    }

    @Test
    public void clashingSlotsAreCutToTheFirstSlotsNearAPlanAreRefusedAndTheLastButOneCanBeSwitchedOff() {
        openMain();
        // 60 L at 500 ml/min a pump: 2 h a plan over two plans, 4 h over one, so near slots clash.
        cylinder = 1000000;
        amount = 60000;
        slots = 0x03; // 00:00 and 02:00
        int mark = sentSince(0).size();
        status();
        // The status frame alone makes the screen send mask 0x01, dropping the clashing 02:00
        // slot.
        assertTrue(sentSince(mark).contains("aa5500040008001c00000001"));
        assertEquals(Arrays.asList(true, false), on(R.id.time00_txt, R.id.time02_txt));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("A water change would run into the next water change time.", text(dialog, R.id.tv_content));
        // The dialog's OK button opens the slot screen.
        visible(dialog.findViewById(R.id.line_ok)).performClick();
        CWTimeSetNewActivity screen = this.<CWTimeSetNewActivity>visit().get();

        mark = tapSlot(screen, 2);
        assertEquals(main.get().getString(R.string.x2s_cw_exchange), text(ShadowDialog.getLatestDialog(), R.id.tv_content));
        // Switching on 04:00 is refused on the screen with the exchange dialog, and no frame is
        // sent.
        assertEquals(new ArrayList<String>(), sentSince(mark));
        tapSlot(screen, 6);
        AppRun.deviceSends(answer(0x1c, 0));
        tapSlot(screen, 6);
        // 12:00 on sends 0x41 (bits 0 and 6); after the device accepts, switching it off again
        // sends 0x01.
        assertEquals(Arrays.asList("aa5500040008001c00000041", "aa5500040008001c00000001"), sentSince(mark));
        // The device refuses: the slot is on again.
        AppRun.deviceSends(answer(0x1c, 1));
        assertEquals("A single water change would run longer than the time between change times.", ShadowToast.getTextOfLatestToast());
        // The refusal turns the 12:00 checkbox back on.
        assertTrue(((CheckBox) row(screen, 6).findViewById(R.id.cb_on)).isChecked());
    }

    @Test
    public void aChangeOfADayOrMoreOnOneSlotShowsOnThePlanTabAndOnTheSlotScreen() {
        openMain();
        // 390 L at 500 ml/min a pump: 26 h for the one slot that is on.
        cylinder = 1000000;
        amount = 390000;
        slots = 0x01;
        status();
        assertEquals("390.0L", text(R.id.change_water_amount_txt));
        assertEquals(Arrays.asList(true, false), on(R.id.time00_txt, R.id.time02_txt));
        visible(main.get().findViewById(R.id.time08_txt)).performClick();
        CWTimeSetNewActivity screen = this.<CWTimeSetNewActivity>visit().get();
        // 390000 ml / 500 ml/min = 780 min a pump; both pumps make 1560 min, that is 26 h.
        assertEquals("26h0min", text(screen, R.id.tv_singe_time));
        assertEquals("390.00L", text(screen, R.id.tv_singe_volume));
    }

    @Test
    public void aSlotSwitchOffThatClashesOrIsRejectedKeepsTheTimeAndVolumeOfTheSlotsStillOn() {
        openMain();
        // 135 L over 00:00, 04:00 and 08:00 at 500 ml/min a pump: 3 h a plan; over two slots 4.5 h.
        cylinder = 1000000;
        amount = 135000;
        // 0x15 is 00:00, 04:00 and 08:00; 135 L over three slots is 45 L a plan, 90 min a pump.
        slots = 0x15;
        status();
        visible(main.get().findViewById(R.id.time08_txt)).performClick();
        CWTimeSetNewActivity screen = this.<CWTimeSetNewActivity>visit().get();

        // 08:00 off would leave 00:00 and 04:00 within 4.5 h of each other: refused on the screen.
        int mark = tapSlot(screen, 4);
        assertEquals(main.get().getString(R.string.x2s_cw_exchange), text(ShadowDialog.getLatestDialog(), R.id.tv_content));
        assertEquals(new ArrayList<String>(), sentSince(mark));
        // The refused switch-off leaves the per-plan figures for all three slots.
        assertEquals("3h0min", text(screen, R.id.tv_singe_time));
        assertEquals("45.00L", text(screen, R.id.tv_singe_volume));

        // 04:00 off is sent, and the device refuses it.
        tapSlot(screen, 2);
        // Mask 0x11 is 0x15 without 04:00's bit 2.
        assertEquals(Arrays.asList("aa5500040008001c00000011"), sentSince(mark));
        AppRun.deviceSends(answer(0x1c, 1));
        // On the device's refusal the checkbox comes back on, and the time and volume stay at the
        // three-slot values.
        assertTrue(((CheckBox) row(screen, 2).findViewById(R.id.cb_on)).isChecked());
        assertEquals("3h0min", text(screen, R.id.tv_singe_time));
        assertEquals("45.00L", text(screen, R.id.tv_singe_volume));
    }

    @Test
    public void aLoneDotAsTheChangeAmountIsRefusedAndNothingIsSent() {
        openMain();
        status();
        visible(main.get().findViewById(R.id.change_water_amount_txt)).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText field = visible((EditText) dialog.findViewById(R.id.et_input));
        field.setText("."); // the field makes it "0."
        field.getText().delete(0, 1); // the 0 deleted again
        int mark = sentSince(0).size();
        visible(dialog.findViewById(R.id.line_ok)).performClick();
        AppRun.idle();
        // The lone dot gives the empty-value toast, and the label keeps 20.0L.
        assertEquals("Please enter a value", ShadowToast.getTextOfLatestToast());
        assertEquals(new ArrayList<String>(), sentSince(mark));
        assertEquals("20.0L", text(R.id.change_water_amount_txt));
    }

    // ---- Helpers ----

    /** Taps the X2S on the home list; the screen it starts. */
    private Intent tapX2s() {
        DeviceHomeActivity home = AppRun.open(DeviceHomeActivity.class);
        GridView grid = home.findViewById(R.id.gv_device);
        // The X2S's grid position is its line in the home list text; indexOf gives -1 if that line
        // is not there.
        int position = Arrays.asList(AppRun.homeList(home).split("\n")).indexOf("Water changer - Online");
        visible(grid).performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        AppRun.idle();
        return AppRun.nextStarted();
    }

    /** Signed in, guide seen: the home list opens the main screen; returns the sent count before it. */
    private int openMain() {
        // Signed in, with the guide marked as seen, so the home tap starts the main screen.
        AppRun.signedIn();
        PreferenceUtils.getInstance(RuntimeEnvironment.getApplication()).setGuide(true);
        Intent intent = tapX2s();
        // The count is taken before the screen is built, so its own status request falls after the
        // mark.
        int before = sentSince(0).size();
        main = Robolectric.buildActivity(X2sMainActivity.class, intent).setup();
        AppRun.idle();
        return before;
    }

    private void status() {
        // Yesterday's date as year, month and day strings.
        String[] day = Utils.setDate(-1, Utils.getDate()).split("-");
        // 39 bytes: 2 leading bytes, three ints (12), the two cycle bytes, a 3-byte date with the
        // year minus 2000, the slot mask int (4), 3 flag bytes, two pump flows as floats (8), 4
        // alarm bytes and a final byte.
        ByteBuffer body = ByteBuffer.allocate(39).put((byte) 0).put((byte) 0).putInt(cylinder).putInt(amount)
                .putInt(slotTime).put((byte) weekCycle).put((byte) cycle).put((byte) (Integer.parseInt(day[0]) - 2000))
                .put(Byte.parseByte(day[1])).put(Byte.parseByte(day[2])).putInt(slots).put((byte) 1)
                .put((byte) running).put((byte) 0).putFloat(500f).putFloat(500f).put(alarms).put((byte) 1);
        AppRun.deviceSends(reply(0x19, body.array()));
    }

    private static String reply(int command, byte... body) {
        // A device frame with code 58, the command as two lowercase hex digits, the body length
        // and the body as hex.
        return Utils.sendData("58", String.format("%02x", command), body.length, Utils.bytesToHexFun2(body));
    }

    /** A reply with its status and result code only. */
    private static String answer(int command, int code) {
        // A two-byte body: a zero status byte, then the result code.
        return reply(command, (byte) 0, (byte) code);
    }

    /** The device frames sent to the cloud, from the mark-th on. */
    private static List<String> sentSince(int mark) {
        List<String> frames = new ArrayList<>();
        for (IoTRequest request : IoTCloud.received()) {
            // Only requests whose "items" map carries PumpSerialNumber count as device frames; any
            // other cloud call is skipped.
            Object items = request.getParams() == null ? null : request.getParams().get("items");
            if (items instanceof Map && ((Map<?, ?>) items).containsKey("PumpSerialNumber")) {
                frames.add(String.valueOf(((Map<?, ?>) items).get("PumpSerialNumber")));
            }
        }
        // Math.min turns a mark beyond the list into an empty result rather than an exception.
        return frames.subList(Math.min(mark, frames.size()), frames.size());
    }

    /** Taps a setting of the plan tab and enters a value in its dialog; returns the sent count before. */
    private int input(int label, String value) {
        visible(main.get().findViewById(label)).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        visible((EditText) dialog.findViewById(R.id.et_input)).setText(value);
        // The count is taken after the value is typed and before OK, so only the frames from
        // confirming follow it.
        int mark = sentSince(0).size();
        visible(dialog.findViewById(R.id.line_ok)).performClick();
        AppRun.idle();
        return mark;
    }

    private int pullToRefresh() {
        int mark = sentSince(0).size();
        try {
            // Reads the layout's private refresh listener by reflection and calls it directly, as
            // a pull gesture would.
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(main.get().findViewById(R.id.refresh))).onRefresh();
            // The screen waits 3 s on its own thread before it asks again.
            for (int i = 0; i < 100 && sentSince(mark).isEmpty(); i++) {
                // Up to 100 rounds of 50 ms, 5 s in all, outlast the 3 s wait; the loop stops as
                // soon as a frame appears.
                Thread.sleep(50);
                AppRun.idle();
            }
        } catch (ReflectiveOperationException | InterruptedException e) {
            // Wraps the checked exceptions so a broken lookup or interrupted wait fails the test.
            throw new IllegalStateException(e);
        }
        return mark;
    }

    /** The screen the plan tab started for a result, opened while the main screen is stopped. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> ActivityController<T> visit() {
        // The started intent is copied through a parcel so the child reads its own copy of the
        // extras.
        Intent intent = parceled(AppRun.nextStarted());
        // The main screen is stopped before the child is set up, as when one screen covers
        // another.
        main.pause().stop();
        mainStopped = true;
        try {
            ActivityController<T> child = Robolectric.buildActivity(
                    (Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup();
            // Recorded so teardown destroys the child if the test never calls back().
            children.add(child);
            AppRun.idle();
            return child;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The child's result goes back to the main screen, which comes to the front again. */
    private void back(ActivityController<? extends Activity> child) {
        AppRun.idle();
        // Removed first so teardown does not destroy this child a second time.
        children.remove(child);
        Activity done = child.get();
        child.pause().stop().destroy();
        // The main screen is restarted before it receives the result and resumed after it, in that
        // order.
        main.restart();
        Intent result = shadowOf(done).getResultIntent();
        // The child's result code and parceled result go back keyed to the child's intent; a
        // missing result stays null.
        shadowOf(main.get()).receiveResult(child.getIntent(), shadowOf(done).getResultCode(), result == null ? null : parceled(result));
        main.resume();
        mainStopped = false;
        AppRun.idle();
    }

    /** An intent as it crosses to another screen on a device: a copy, not the sender's objects. */
    private static Intent parceled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // Rewinding to the start is needed before the intent can be read back from the parcel.
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // Lets extras of the test's own classes be unparceled from the copy.
        copy.setExtrasClassLoader(X2sMainJobsTest.class.getClassLoader());
        return copy;
    }

    private static int save(CycleWeeklyActivity screen) {
        int mark = sentSince(0).size();
        visible(screen.findViewById(R.id.tv_right)).performClick();
        AppRun.idle();
        return mark;
    }

    private static void tapRow(CycleWeeklyActivity screen, int row) {
        RecyclerView list = screen.findViewById(R.id.lv_weekly);
        // The row must be laid out, since findViewHolderForAdapterPosition returns null for rows
        // without a view.
        visible(list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.rl_check)).performClick();
    }

    private static View row(CWTimeSetNewActivity screen, int slot) {
        ListView list = screen.findViewById(R.id.lv_time);
        // A fresh row built by the adapter shows its current data without needing that row on
        // screen.
        return list.getAdapter().getView(slot, null, list);
    }

    private static int tapSlot(CWTimeSetNewActivity screen, int slot) {
        int mark = sentSince(0).size();
        ListView list = screen.findViewById(R.id.lv_time);
        // ListView children are numbered from the first visible row, so the slot number is shifted
        // by that position.
        visible(list.getChildAt(slot - list.getFirstVisiblePosition())).performClick();
        AppRun.idle();
        return mark;
    }

    private String text(int id) {
        return text(main.get(), id);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Whether each slot circle of the plan tab shows its slot on (white text). */
    private List<Boolean> on(int... ids) {
        List<Boolean> states = new ArrayList<>();
        for (int id : ids) {
            TextView slot = main.get().findViewById(id);
            // A slot counts as on when its text color is the app's white.
            states.add(slot.getCurrentTextColor() == main.get().getResources().getColor(R.color.white));
        }
        return states;
    }
}
