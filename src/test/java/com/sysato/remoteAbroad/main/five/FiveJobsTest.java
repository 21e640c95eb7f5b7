/*
 * Tests the five-channel pump screens by replaying device replies and checking the frames the app
 * sends. planList walks from home to the plan tab, opens the second channel and answers its plan
 * query with PLAN. calibration walks to the set tab, answers the flow query with the speeds and
 * flows of five pumps, and opens the second pump's calibration. The tests then check the plan
 * rows, the cycle settings, the plan editor, calibration limits and the channel names taken from
 * the cloud. The second channel is index 1 in every frame and extra.
 */
package com.sysato.remoteAbroad.main.five;

import static com.sysato.remoteAbroad.AppRun.visible;
import static com.sysato.remoteAbroad.main.DeviceJobs.f;
import static com.sysato.remoteAbroad.main.DeviceJobs.frames;
import static com.sysato.remoteAbroad.main.DeviceJobs.input;
import static com.sysato.remoteAbroad.main.DeviceJobs.lastFrame;
import static com.sysato.remoteAbroad.main.DeviceJobs.later;
import static com.sysato.remoteAbroad.main.DeviceJobs.openNext;
import static com.sysato.remoteAbroad.main.DeviceJobs.pick;
import static com.sysato.remoteAbroad.main.DeviceJobs.reply;
import static com.sysato.remoteAbroad.main.DeviceJobs.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.aliyun.iot.aep.sdk.apiclient.IoTCloud;
import com.sysato.remote.R;
import com.sysato.remoteAbroad.AppRun;
import com.sysato.remoteAbroad.main.DeviceJobs;
import com.sysato.remoteAbroad.main.FiveMainActivity;
import com.sysato.remoteAbroad.model.ProductKey;
import com.sysato.remoteAbroad.util.Utils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The five-channel pump: tabs, a channel's plan list and cycle, the plan editor, the pump flows and calibration. */
@RunWith(RobolectricTestRunner.class)
public class FiveJobsTest {
    /** Plan reply: 4 doses, 20 ml in all, 30 ml/min, 08:00 to 10:00, anti time 5 min. */
    private static final String PLAN = "0000" + "0000000000" + "04" + f(20f) + f(30f) + "08000a00" + "000000" + "05";

    @After
    public void closeScreens() {
        DeviceJobs.closeAll();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Home → five-channel pump → plan tab → the second channel, with the device's plan shown. */
    private static FivePlanListActivity planList() {
        FiveMainActivity main = DeviceJobs.fromHome(ProductKey.FIVE_PUMP.key);
        // The plan tab is already selected on opening, and clicking it again keeps it selected.
        assertTrue(main.binding.lineTabPlan.isSelected());
        visible(main.binding.lineTabPlan).performClick();
        AppRun.idle();
        assertTrue(main.binding.lineTabPlan.isSelected());
        assertFalse(main.binding.lineTabBottle.isSelected());
        ListView channels = main.findViewById(R.id.lv_channel);
        assertEquals(5, channels.getAdapter().getCount());
        // Item 1 is the second channel, titled Pump 2.
        visible(channels).performItemClick(channels.getAdapter().getView(1, null, channels), 1, 1);
        FivePlanListActivity list = openNext();
        assertEquals("Pump 2", list.binding.title.getTitle());
        // The plan query for this channel is sent as soon as the list opens.
        assertEquals(Utils.sendData("03", "09", 2, "0101"), lastFrame());
        reply("53", "09", PLAN);
        return list;
    }

    /** The rows of the plan list: number, start time and dose. */
    private static List<String> rows(RecyclerView recycler) {
        // Reads only the rows the RecyclerView has laid out, in child order.
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View row = recycler.getChildAt(i);
            rows.add(text(row.findViewById(R.id.num_txt)) + " " + text(row.findViewById(R.id.start_time_txt))
                    + " " + text(row.findViewById(R.id.dose_value_txt)));
        }
        return rows;
    }

    @Test
    public void planTabListsAChannelsDosesSpreadOverItsWindow() {
        // Each dose is 20 ml / 4 = 5 ml.
        FivePlanListActivity list = planList();
        // 08:00 to the end of 10 o'clock is 180 min: a dose every 45 min, each after the 5 min anti time.
        assertEquals("[1 08:05 5.00, 2 08:50 5.00, 3 09:35 5.00, 4 10:20 5.00]", rows(list.binding.recyclerViewStandard).toString());
    }

    @Test
    public void cycleByDaysThenWeekly() {
        FivePlanListActivity list = planList();
        visible(list.binding.cycleLayout).performClick();
        // Option 0 cycles by days; the wheel's index 2 below picks 3 days.
        pick(0);
        Dialog days = ShadowDialog.getLatestDialog();
        ((com.contrarywind.view.WheelView) days.findViewById(R.id.options1)).setCurrentItem(2);
        visible(days.findViewById(R.id.btnSubmit)).performClick();
        AppRun.idle();
        // The cycle frame ends in 03 for every 3 days.
        assertEquals(Utils.sendData("03", "13", 3, "010103"), lastFrame());
        assertEquals(list.getString(R.string.cycle_time) + "  " + list.getString(R.string.every) + " 3 days", text(list.binding.cycleModeTxt));

        visible(list.binding.cycleLayout).performClick();
        pick(1);
        Dialog week = ShadowDialog.getLatestDialog();
        ListView weekdays = week.findViewById(R.id.lv_check);
        for (int day = 0; day < 7; day++) {
            // Only Monday and Wednesday, at indexes 0 and 2, are checked.
            weekdays.setItemChecked(day, day == 0 || day == 2);
        }
        visible(week.findViewById(R.id.tv_sure)).performClick();
        AppRun.idle();
        // The weekday mask has bits 0 and 2 set: 1 + 4 = 5.
        assertEquals(Utils.sendData("03", "13", 3, "010205"), lastFrame());
        assertEquals("Mon、Wed", text(list.binding.cycleTimeTxt));
    }

    @Test
    public void editOpensThePlanOfTheChannel() {
        visible(planList().binding.title.tvRight).performClick();
        FiveEditPlanActivity edit = openNext();
        // The editor receives channel index 1 in the extra.
        assertEquals(1, edit.getIntent().getIntExtra("index", -1));
        assertEquals("08:00", text(edit.binding.startTimeTxt));
        assertEquals("10:00", text(edit.binding.endTimeTxt));
        assertEquals("5", text(edit.binding.antiTimeTxt));
        assertEquals("4", text(edit.binding.addTimesTxt));
        assertEquals("20.00ml", text(edit.binding.totalAddTxt));
        // 20 ml over 4 doses is 5 ml each.
        assertEquals("5.00ml", text(edit.binding.singleAddTxt));
    }

    @Test
    public void aShortPlanReplyChangesNothing() {
        FiveMainActivity main = DeviceJobs.fromHome(ProductKey.FIVE_PUMP.key);
        visible(main.binding.lineTabPlan).performClick();
        AppRun.idle();
        ListView channels = main.findViewById(R.id.lv_channel);
        visible(channels).performItemClick(channels.getAdapter().getView(0, null, channels), 0, 0);
        FivePlanListActivity list = openNext();
        // The first 40 hex characters are only 20 bytes, too short for a plan, so no adapter is
        // set.
        reply("53", "09", PLAN.substring(0, 40));
        assertNull(list.binding.recyclerViewStandard.getAdapter());
    }

    /** Set tab → the pump flows the device reports → the second pump's calibration. */
    private static FiveFlowCalibrationActivity calibration() {
        FiveMainActivity main = DeviceJobs.fromHome(ProductKey.FIVE_PUMP.key);
        visible(main.binding.lineTabSet).performClick();
        AppRun.idle();
        // The flow query lists pumps 0 to 4.
        assertTrue(frames().contains(Utils.sendData("03", "10", 6) + "050001020304"));
        // The reply payload is 000005 followed, for each pump, by its index byte, a speed of 100 +
        // 10 × pump and a flow of 30 + 3 × pump; pump 1 gets 110 rpm and 33 ml/min.
        StringBuilder flows = new StringBuilder("000005");
        for (int pump = 0; pump < 5; pump++) {
            flows.append(Utils.bytesToHexFun2(new byte[]{(byte) pump})).append(f(100 + 10 * pump)).append(f(30 + 3 * pump));
        }
        reply("53", "10", flows.toString());
        visible(main.findViewById(R.id.rl_flow)).performClick();
        AppRun.idle();
        // Option 1 is the second pump.
        pick(1);
        return openNext();
    }

    @Test
    public void pumpFlowCalibrationDosesForTheSetTimeAndSendsTheFlow() {
        FiveFlowCalibrationActivity calibration = calibration();
        assertEquals("Pump 2", text(calibration.binding.title.tvSubTitle));
        // This is pump 1's reported speed of 110.
        assertEquals("110.00rpm", text(calibration.binding.speedSetTxt));

        visible(calibration.binding.tvAddStart).performClick();
        AppRun.idle();
        // Starting sends 0101 with the pump's speed; after 10 s, the same frame with 0100 follows.
        assertEquals(Utils.sendData("03", "04", 10, "0101") + f(110f) + "00000000", lastFrame());
        later(10_000);
        assertEquals(Utils.sendData("03", "04", 10, "0100") + f(110f) + "00000000", lastFrame());
        assertTrue(calibration.binding.tvComplete.isEnabled());

        // 6 ml in 10 s: 36 ml/min.
        visible(calibration.binding.etVolume).setText("6");
        visible(calibration.binding.tvComplete).performClick();
        AppRun.idle();
        // The finish frame carries both the 110 rpm speed and the 36 ml/min flow.
        assertEquals(Utils.sendData("03", "0f", 9, "01") + f(110f) + f(36f), lastFrame());
        reply("53", "0f", "0000");
        assertTrue(calibration.isFinishing());
        assertEquals(calibration.getString(R.string.calibration_completed), toast());
    }

    @Test
    public void calibrationRefusesABadSpeedOrVolumeAndEmptiesAtFullSpeed() {
        FiveFlowCalibrationActivity calibration = calibration();
        // Counted to show that the refused values send nothing.
        int sent = frames().size();
        visible(calibration.binding.rotationalSet).performClick();
        input("351");
        assertEquals(calibration.getString(R.string.set_max_value), toast());
        // 0 rpm is refused as well, with a different message.
        input("0");
        assertEquals(calibration.getString(R.string.set_value), toast());
        visible(calibration.binding.etVolume).setText("");
        visible(calibration.binding.tvComplete).performClick();
        AppRun.idle();
        assertEquals(calibration.getString(R.string.value_is_null), toast());
        visible(calibration.binding.etVolume).setText("0");
        visible(calibration.binding.tvComplete).performClick();
        AppRun.idle();
        // A zero volume gets its own message, separate from the one for an empty field.
        assertEquals(calibration.getString(R.string.value), toast());
        assertEquals(sent, frames().size());

        input("200");
        // A valid speed is shown without decimals.
        assertEquals("200rpm", text(calibration.binding.speedSetTxt));
        visible(calibration.binding.startEmpty).performClick();
        AppRun.idle();
        // Emptying runs at 350 rpm rather than the 200 set; clicking again sends the same frame
        // with 0100.
        assertEquals(Utils.sendData("03", "04", 10, "0101") + f(350f) + "00000000", lastFrame());
        visible(calibration.binding.startEmpty).performClick();
        AppRun.idle();
        assertEquals(Utils.sendData("03", "04", 10, "0100") + f(350f) + "00000000", lastFrame());
    }

    @Test
    public void planTabShowsTheChannelNamesTheDeviceHolds() {
        DeviceJobs.fromHome(ProductKey.FIVE_PUMP.key);
        // The names are posted after the pump has been opened once; going back and reopening tile
        // 6, which opens FiveMainActivity, loads them.
        IoTCloud.post("iot0007fivepump", "channelName", "0~#Calcium~>1~#KH~>2~#Mg~>3~#Trace~>4~#Iodine");
        DeviceJobs.back();
        GridView grid = DeviceJobs.top().findViewById(R.id.gv_device);
        visible(grid).performItemClick(grid.getAdapter().getView(6, null, grid), 6, 6);
        FiveMainActivity main = openNext();
        ListView channels = main.findViewById(R.id.lv_channel);
        // A short wait lets the names arrive before the list is read.
        later(20);
        // The entry 1~#KH names channel 1.
        assertEquals("KH", text(channels.getChildAt(1).findViewById(R.id.mode_name)));
    }
}
