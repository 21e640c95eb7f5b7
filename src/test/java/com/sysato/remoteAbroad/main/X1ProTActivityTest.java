/*
 * Drives the X1 Pro T pump screen in Robolectric against a fake cloud and device link. openPump
 * signs in, stores a group name, opens the device from home and waits for the status query. The
 * tests then feed status replies built by status and group, and check the labels, the group list,
 * the panels and the outgoing frames. Frames sent and received go through the shared helpers of
 * ChangeWaterCheckTest, so lastFrame and frames read the same log the screen writes. Each test
 * builds its state from scratch through openPump.
 */
package com.sysato.remoteAbroad.main;

import static com.sysato.remoteAbroad.AppRun.visible;
import static com.sysato.remoteAbroad.main.x2s.ChangeWaterCheckTest.frames;
import static com.sysato.remoteAbroad.main.x2s.ChangeWaterCheckTest.lastFrame;
import static com.sysato.remoteAbroad.main.x2s.ChangeWaterCheckTest.reply;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.aliyun.iot.aep.sdk.apiclient.IoTCloud;
import com.sysato.remote.R;
import com.sysato.remoteAbroad.AppRun;
import com.sysato.remoteAbroad.main.plan.AddGroupActivity;
import com.sysato.remoteAbroad.main.x2s.ChangeWaterCheckTest;
import com.sysato.remoteAbroad.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The X1 Pro T screen: its pump page with the plan, manual and calcium panels. */
@RunWith(RobolectricTestRunner.class)
public class X1ProTActivityTest {
    /**
     * Product key under which the group name is stored in the fake cloud for this device.
     */
    private static final String X1T = "iot0005x1prot";

    /** Home → X1 Pro T, with a group name stored in the cloud; the status query goes out after 500 ms. */
    private static Activity openPump() {
        AppRun.signedIn();
        IoTCloud.post(X1T, "groupName", "0~<0~#Morning");
        Activity main = ChangeWaterCheckTest.tapDevice("X1 PRO T");
        // The status query goes out after a 500 ms delay, so the main looper clock has to move
        // past it before lastFrame can show the 06/01 frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        AppRun.idle();
        assertEquals(Utils.sendData("06", "01", 1, "00"), lastFrame());
        return main;
    }

    /** Group: start and end time, plan count, amount, group index. */
    private static String group(int from, int to, int plans, float amount, int index) {
        // Five single bytes (the from and to values each followed by a zero byte, then the plan
        // count), the amount as four float bytes, then the index byte. For example, group(8, 20,
        // 1, 40f, 0) gives the one-plan, 40 ml group at index 0 that the first test expands.
        return Utils.bytesToHexFun2(new byte[]{(byte) from, 0, (byte) to, 0, (byte) plans}) + Utils.longToBytes4(amount)
                + Utils.bytesToHexFun2(new byte[]{(byte) index});
    }

    /** Status (0x56/0x01): 10 ml a day of 500 ml, 300 ml left, the cycle byte and weekday mask, the groups. */
    private static void status(int cycle, int week, int count, String groups) {
        // Only the cycle, weekday mask, group count and groups vary. The three floats fix the
        // daily amount at 10, the total at 500 and the remainder at 300, so the screen shows 300 /
        // 10 = 30 days left. count is sent as given, so callers keep it equal to the number of
        // groups appended.
        reply("56", "01", "0000" + "00" + "0101" + "0000000000000000" + Utils.longToBytes4(10f) + Utils.longToBytes4(500f)
                + Utils.longToBytes4(300f) + "00000000" + Utils.bytesToHexFun2(new byte[]{(byte) cycle, (byte) week, 24, 1, 1, (byte) count})
                + groups);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /**
     * Opens the mode popup from line_select and picks a row by position. Position 1 is the manual
     * panel and 2 is the calcium panel, as the first test checks.
     */
    private static void panel(Activity main, int position) {
        visible(main.findViewById(R.id.line_select)).performClick();
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(position);
        AppRun.idle();
    }

    @Test
    public void planPanelWithGroupsAndSubPlansThenManualAndCalciumPanels() {
        Activity main = openPump();
        // Cycle 254 with mask 0b101 (bits 0 and 2) makes the week label read Mon and Wed, and one
        // group is sent.
        status(254, 0b101, 1, group(8, 20, 1, 40f, 0));
        assertEquals("500.0", text(main, R.id.tv_total));
        assertEquals("300.0ml", text(main, R.id.tv_remain));
        assertEquals("10.0ml", text(main, R.id.tv_daily_add));
        assertEquals("30", text(main, R.id.tv_day_left));
        assertEquals("Mon、Wed", text(main, R.id.tv_week));

        RecyclerView groups = main.findViewById(R.id.recyclerView);
        View row = groups.getLayoutManager().findViewByPosition(0);
        assertEquals("Morning", text(row, R.id.tv_group_name));
        // Expanding a group asks the device for that group's plans. The reply below carries one
        // plan, shown as 09:00 with 40 ml.
        visible(row.findViewById(R.id.iv_expand)).performClick();
        AppRun.idle();
        assertEquals(Utils.sendData("06", "0a", 2, "0000"), lastFrame());
        reply("56", "0a", "0000000001" + "000900" + Utils.longToBytes4(40f));
        // The row is fetched again after the reply instead of reusing row. The plan view is built
        // straight from the list adapter, so no layout pass is needed.
        ListView plans = groups.getLayoutManager().findViewByPosition(0).findViewById(R.id.lv_item_plan);
        View plan = plans.getAdapter().getView(0, null, plans);
        assertEquals("09:00 40.0ml", text(plan, R.id.tv_time) + " " + text(plan, R.id.tv_ml));

        // The manual panel replaces the plan panel and hides the add button; the calcium panel
        // then replaces the manual one.
        panel(main, 1);
        assertEquals(main.getString(R.string.manual), text(main, R.id.tv_title));
        assertEquals(View.VISIBLE, main.findViewById(R.id.line_manual).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.line_plan).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.iv_add).getVisibility());
        panel(main, 2);
        assertEquals(View.VISIBLE, main.findViewById(R.id.line_calium).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.line_manual).getVisibility());
    }

    @Test
    public void containerVolumeMustBeAboveZero() {
        Activity main = openPump();
        // Cycle 1 with an empty mask shows the today_run_plans text instead of weekdays.
        status(1, 0, 0, "");
        assertEquals(main.getString(R.string.today_run_plans), text(main, R.id.tv_week));
        visible(main.findViewById(R.id.wave)).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        visible((EditText) dialog.findViewById(R.id.et_input)).setText("0");
        // The frame count is taken before confirming, so the check below can show that the refused
        // 0 sent nothing.
        int sent = frames().size();
        visible(dialog.findViewById(R.id.line_ok)).performClick();
        AppRun.idle();
        assertEquals(main.getString(R.string.value), ShadowToast.getTextOfLatestToast());
        assertEquals(sent, frames().size());

        visible((EditText) dialog.findViewById(R.id.et_input)).setText("600");
        visible(dialog.findViewById(R.id.line_ok)).performClick();
        AppRun.idle();
        // 600 ml goes out in a 06/05 frame as four float bytes after the 00 byte.
        assertEquals(Utils.sendData("06", "05", 5, "00") + Utils.longToBytes4(600f), lastFrame());
        reply("56", "05", "0000");
        // The device's 56/05 acknowledgement makes the screen query the status again.
        assertEquals(Utils.sendData("06", "01", 1, "00"), lastFrame());
    }

    @Test
    public void newGroupTakesTheFirstFreeIndexUpToSix() {
        Activity main = openPump();
        // The groups use indexes 0 and 2, so index 1 is the first free one and is the one passed
        // to AddGroupActivity.
        status(1, 0, 2, group(8, 10, 1, 10f, 0) + group(12, 14, 1, 10f, 2));
        visible(main.findViewById(R.id.iv_add)).performClick();
        Intent add = AppRun.nextStarted();
        assertEquals(AddGroupActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(1, add.getIntExtra("groupIndex", -1));

        StringBuilder six = new StringBuilder();
        // Indexes 0 to 5 are all taken, so the add button starts nothing and shows the
        // uable_create_group dialog instead.
        for (int i = 0; i < 6; i++) {
            six.append(group(2 * i, 2 * i + 1, 1, 10f, i));
        }
        status(1, 0, 6, six.toString());
        visible(main.findViewById(R.id.iv_add)).performClick();
        assertNull(AppRun.nextStarted());
        assertEquals(main.getString(R.string.uable_create_group), text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_title));
    }
}
