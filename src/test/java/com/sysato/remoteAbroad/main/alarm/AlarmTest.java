/*
 * Exercises the alarm message screens against a fake cloud. openAlarms seeds the cloud with
 * messages for the X1 and opens the list from the home alert icon. The tests then scroll, tap,
 * swipe and filter, and read back the requests the screens sent through lastRequestDto. The ids
 * field records the cloud ids in creation order, while the list shows the newest first, so with n
 * alarms ids.get(n - 1) is the top row. row, swipeDelete and pick drive the list rows and the date
 * picker dialogs.
 */
package com.sysato.remoteAbroad.main.alarm;

import static com.sysato.remoteAbroad.AppRun.visible;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.aliyun.iot.aep.sdk.apiclient.IoTCloud;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.sysato.remote.R;
import com.sysato.remoteAbroad.AppRun;
import com.sysato.remoteAbroad.main.ui.DeviceHomeActivity;
import com.sysato.remoteAbroad.util.Utils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Job 17: the alarm messages, their detail with the device's live value, the date filter, the pop-up. */
@RunWith(RobolectricTestRunner.class)
public class AlarmTest {
    /**
     * Cloud message ids in the order openAlarms created them. The list starts empty in every test
     * because JUnit makes a new instance for each test method.
     */
    private final List<String> ids = new ArrayList<>();

    /** Signed in, the X1 has raised this many alarms, home open, the alarm icon tapped. */
    private AlarmListActivity openAlarms(int alarms) {
        AppRun.signedIn();
        for (int i = 1; i <= alarms; i++) {
            // Each message names its bottle number, so the titles show which message sits where in
            // the list.
            ids.add(IoTCloud.addMessage("iot0001x1", "Bottle " + i + " empty", "Bottle " + i + " has 5.5ml left, refill"));
        }
        visible(AppRun.open(DeviceHomeActivity.class).findViewById(R.id.iv_device_alert)).performClick();
        // The alert tap only starts an intent; open turns that intent into a live activity.
        return AppRun.open(AppRun.nextStarted());
    }

    private static RecyclerView list(Activity alarms) {
        return alarms.findViewById(R.id.recyclerView);
    }

    /** The alarm titles the list shows. */
    private static List<String> titles(AlarmListActivity alarms) {
        List<String> titles = new ArrayList<>();
        // Reads the adapter's data rather than the views, so rows that are not laid out yet are
        // still counted.
        for (int i = 0; i < alarms.mRefreshAdapter.getmDatas().size(); i++) {
            titles.add(alarms.mRefreshAdapter.getmDatas().get(i).getTitle());
        }
        return titles;
    }

    private static View row(Activity alarms, int position) {
        RecyclerView list = list(alarms);
        // Scrolls first and idles 100 ms so that the holder for that position is bound before it
        // is looked up.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static JSONObject lastRequestDto(String path) throws Exception {
        IoTRequest last = null;
        // Keeps the last request whose path matches, so a later query overrides an earlier one. It
        // returns null when none matched; otherwise it parses the requestDTO parameter as JSON.
        for (IoTRequest request : IoTCloud.received()) {
            last = path.equals(request.getPath()) ? request : last;
        }
        return last == null ? null : new JSONObject(last.getParams().get("requestDTO").toString());
    }

    /** Swipes the row open and taps its delete item. */
    private static void swipeDelete(Activity alarms, int position) {
        SwipeMenuLayout row = (SwipeMenuLayout) row(alarms, position);
        row.smoothOpenRightMenu();
        // The open animation runs on the main looper clock. A second of idle time plus
        // computeScroll settles the menu fully open before the assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row.computeScroll();
        assertTrue(row.isRightCompleteOpen());
        // The first child of the right swipe menu is the delete item.
        visible(((ViewGroup) row.findViewById(com.yanzhenjie.recyclerview.swipe.R.id.swipe_right)).getChildAt(0)).performClick();
        AppRun.idle();
    }

    /** Opens the day picker of a row and picks the date. */
    private static void pick(Activity select, int row, Calendar day) {
        // Each row id opens its own date picker, which is then the latest dialog shown.
        visible(select.findViewById(row)).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((DatePicker) picker.findViewById(R.id.timepicker)).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH),
                day.get(Calendar.DAY_OF_MONTH));
        visible(picker.findViewById(R.id.btnSubmit)).performClick();
        // Idles so the submit reaches the screen before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theListLoadsMoreOnScrollingAndATapMarksReadAndShowsTheLiveValue() throws Exception {
        AlarmListActivity alarms = openAlarms(25);
        // The first page holds 20 of the 25 alarms, newest first.
        assertEquals(20, titles(alarms).size());
        assertEquals("Bottle 25 empty", titles(alarms).get(0));

        // Scrolling to position 20 reaches the end of the first page and triggers the page 2
        // query, which adds the 5 oldest alarms.
        list(alarms).smoothScrollToPosition(20);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        AppRun.idle();
        assertEquals(2, lastRequestDto("/message/center/record/query").getInt("pageNo"));
        assertEquals(25, titles(alarms).size());
        assertEquals("Bottle 1 empty", titles(alarms).get(24));

        View first = row(alarms, 0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_alarm).getVisibility());
        // Clicking the first child of the swipe content opens the alarm, and the unread mark
        // tv_alarm then hides.
        visible(((ViewGroup) first.findViewById(com.yanzhenjie.recyclerview.swipe.R.id.swipe_content)).getChildAt(0)).performClick();
        AppRun.idle();
        assertEquals(View.GONE, row(alarms, 0).findViewById(R.id.tv_alarm).getVisibility());
        AlarmDetailActivity detail = AppRun.open(AppRun.nextStarted());
        JSONObject modify = lastRequestDto("/message/center/record/modify");
        // ids.get(24) is the 25th alarm created, Bottle 25, which is the top row.
        assertEquals(ids.get(24), modify.getString("id"));
        assertEquals(1, modify.getInt("isRead"));
        // The detail screen asks the device for its values by sending a 01/01 frame in the cloud
        // request's items parameter.
        assertTrue(IoTCloud.received().get(IoTCloud.received().size() - 1).getParams().get("items").toString()
                .contains(Utils.sendData("01", "01", 1, "00")));

        // The X1 answers with its totals: 500 ml in all, 5.5 ml left (floats in body bytes 17-24).
        AppRun.deviceSends("aa55001900510001" + "0000000000000000000000000000000000" + "43fa0000" + "40b00000");
        // The two totals come from the device reply, while the title still comes from the message.
        assertEquals("500.0ml", ((TextView) detail.findViewById(R.id.tv_title_value2)).getText().toString());
        assertEquals("5.5ml", ((TextView) detail.findViewById(R.id.tv_title_value1)).getText().toString());
        assertEquals("Bottle 25 empty", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void aSwipedAlarmIsDeletedInTheCloudAndTheList() throws Exception {
        AlarmListActivity alarms = openAlarms(2);
        swipeDelete(alarms, 0);
        // With two alarms the top row is Bottle 2, whose id is ids.get(1). The delete carries the
        // same type as the list query.
        assertEquals(ids.get(1), lastRequestDto("/message/center/record/delete").getString("id"));
        assertEquals(lastRequestDto("/message/center/record/query").getString("type"),
                lastRequestDto("/message/center/record/delete").getString("type"));
        assertEquals(1, titles(alarms).size());
        assertEquals("Bottle 1 empty", titles(alarms).get(0));

        // Deleting the last alarm hides the refresh list and shows the empty text tv_alarm.
        swipeDelete(alarms, 0);
        assertEquals(View.VISIBLE, alarms.findViewById(R.id.tv_alarm).getVisibility());
        assertEquals(View.GONE, alarms.findViewById(R.id.refresh).getVisibility());
    }

    @Test
    public void datesFilterTheListAndAStartAfterTheEndIsRefused() throws Exception {
        AlarmListActivity alarms = openAlarms(3);
        visible(alarms.findViewById(R.id.tv_filter)).performClick();
        Intent selectTime = AppRun.nextStarted();
        SelectTimeActivity select = AppRun.open(selectTime);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // Only the end is moved to yesterday here; confirming is refused and the screen stays
        // open.
        pick(select, R.id.rl_end, yesterday);
        visible(select.findViewById(R.id.tv_right)).performClick();
        assertFalse(select.isFinishing());

        Calendar start = Calendar.getInstance();
        start.set(2019, Calendar.JANUARY, 1);
        // A start of 2019-01-01, before the end, lets the confirm finish the screen with a result.
        pick(select, R.id.rl_start, start);
        visible(select.findViewById(R.id.tv_right)).performClick();
        assertTrue(select.isFinishing());
        // The picker's result intent is handed to the list by hand, as if the picker had returned
        // it.
        shadowOf(alarms).receiveResult(selectTime, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        AppRun.idle();

        String end = Utils.getDate(yesterday.getTime());
        assertEquals("2019-01-01 ~ " + end, ((TextView) alarms.findViewById(R.id.tv_filter)).getText().toString());
        JSONObject query = lastRequestDto("/message/center/record/query");
        // The start day is sent from 00:00:00 and the end day up to 23:59:59, both as stamps made
        // by Utils.dateToStamp.
        assertEquals(Utils.dateToStamp("2019-01-01 00:00:00"), query.getLong("startCreateTime"));
        assertEquals(Utils.dateToStamp(end + " 23:59:59"), query.getLong("endCreateTime"));
        // No alarm falls in that range, so the list is empty and the empty text shows.
        assertEquals(0, titles(alarms).size());
        assertEquals(View.VISIBLE, alarms.findViewById(R.id.tv_alarm).getVisibility());

        // Clearing the filter reloads all three alarms and drops the date fields from the query.
        visible(alarms.findViewById(R.id.iv_clear)).performClick();
        AppRun.idle();
        assertEquals(3, titles(alarms).size());
        assertFalse(lastRequestDto("/message/center/record/query").has("startCreateTime"));
    }

    @Test
    public void theAlarmPopUpLeadsToTheList() {
        AppRun.signedIn();
        // The extras carry the title and summary, which the pop-up shows as its title and content.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), AlarmDialogActivity.class)
                .putExtra("title", "Bottle 2 empty").putExtra("summary", "Bottle 2 has 5.5ml left, refill");
        AlarmDialogActivity popUp = AppRun.open(push);
        assertEquals("Bottle 2 empty", ((TextView) popUp.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Bottle 2 has 5.5ml left, refill", ((TextView) popUp.findViewById(R.id.tv_content)).getText().toString());
        // OK opens the alarm list and closes the pop-up.
        visible(popUp.findViewById(R.id.line_ok)).performClick();
        assertEquals(AlarmListActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
        assertTrue(popUp.isFinishing());

        // The same intent is opened again to check that cancel closes the pop-up without starting
        // any screen.
        AlarmDialogActivity dismissed = AppRun.open(push);
        visible(dismissed.findViewById(R.id.line_cancel)).performClick();
        assertNull(AppRun.nextStarted());
        assertTrue(dismissed.isFinishing());
    }
}
