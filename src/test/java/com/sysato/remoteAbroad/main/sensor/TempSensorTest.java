/*
 * Tests the X1 Pro T sensor tab under Robolectric. Helpers open the tab, feed it sensor status
 * replies, read the newest history request recorded by the IoTCloud stub, read the history list
 * rows and tap the chart at a given hour. Values posted to the cloud stub under X1T come back as
 * the shown day's history, and status replies drive the live reading, the unit and the state text.
 * Other tests step between days, check that settings open only after a status has arrived, and
 * check that a history answer arriving after the page is destroyed leaves the chart empty.
 * openSensor, status and text are package-level so SensorsSetTest reuses them.
 */
package com.sysato.remoteAbroad.main.sensor;

import static com.sysato.remoteAbroad.AppRun.visible;
import static com.sysato.remoteAbroad.main.x2s.ChangeWaterCheckTest.lastFrame;
import static com.sysato.remoteAbroad.main.x2s.ChangeWaterCheckTest.reply;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.aliyun.iot.aep.sdk.apiclient.IoTCloud;
import com.github.mikephil.charting.charts.LineChart;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.sysato.remote.R;
import com.sysato.remoteAbroad.AppRun;
import com.sysato.remoteAbroad.main.X1ProTActivity;
import com.sysato.remoteAbroad.main.x2s.ChangeWaterCheckTest;
import com.sysato.remoteAbroad.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Calendar;
import java.util.List;

/** The X1 Pro T temperature sensor tab: live value and state, one day's history as list and chart. */
@RunWith(RobolectricTestRunner.class)
public class TempSensorTest {
    /**
     * The device key the cloud stub stores posted properties under. Posts must use it for the
     * page's history to include them.
     */
    static final String X1T = "iot0005x1prot";

    /** Home → X1 Pro T → sensor tab; the status query has gone out. */
    static Activity openSensor() {
        // By the time this returns, the last frame must already be the status query, so callers
        // can answer it at once with status.
        Activity main = ChangeWaterCheckTest.openDevice("X1 PRO T");
        visible(main.findViewById(R.id.line_tab_sensor)).performClick();
        AppRun.idle();
        assertEquals(Utils.sendData("04", "02", 1, "00"), lastFrame());
        return main;
    }

    /** Sensor status (0x54/0x02): status, switch, alarm switch, high, low, reading. */
    static void status(int state, int on, float high, float low, float value) {
        // The payload is seven single bytes: three zeros, state, on, and two fixed 1s. Then come
        // high, low and the reading, four bytes each via longToBytes4, in that order.
        reply("54", "02", Utils.bytesToHexFun2(new byte[]{0, 0, 0, (byte) state, (byte) on, 1, 1})
                + Utils.longToBytes4(high) + Utils.longToBytes4(low) + Utils.longToBytes4(value));
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The last history request: its start and end. */
    private static long[] lastDay() {
        // The scan runs from newest to oldest so that, after a day change, the latest timeline
        // request is the one read. It also insists the identifier is Temperature and fails
        // outright if no such request exists.
        List<IoTRequest> received = IoTCloud.received();
        for (int i = received.size() - 1; i >= 0; i--) {
            if ("/thing/property/timeline/get".equals(received.get(i).getPath())) {
                assertEquals("Temperature", received.get(i).getParams().get("identifier"));
                return new long[]{(Long) received.get(i).getParams().get("start"), (Long) received.get(i).getParams().get("end")};
            }
        }
        throw new AssertionError("no history request");
    }

    /**
     * Returns local midnight dayOffset days from today in the default time zone. For example, -1
     * gives yesterday at 00:00:00.000 and 1 gives tomorrow's, whose value minus 1000 is today's
     * last second.
     */
    private static long midnight(int dayOffset) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, dayOffset);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day.getTimeInMillis();
    }

    /** Rows of the history list as "value state". */
    private static String rows(Activity screen) {
        // Each row is built with getView(i, null, list) instead of reading laid-out children, so
        // every adapter row counts whatever the list's height. Every time must read HH:mm. The
        // result is one "value state" line per row, or an empty string for no rows.
        ListView list = screen.findViewById(R.id.lv_temp);
        ListAdapter adapter = list.getAdapter();
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            assertTrue(((TextView) row.findViewById(R.id.time_txt)).getText().toString().matches("\\d\\d:\\d\\d"));
            rows.append(((TextView) row.findViewById(R.id.value_txt)).getText()).append(' ')
                    .append(((TextView) row.findViewById(R.id.state_txt)).getText()).append('\n');
        }
        return rows.toString();
    }

    private static void tapChart(Activity screen, float hour, float heightShare) {
        View chart = screen.findViewById(R.id.lineChart);
        // x is the hour's share of the chart width, so hour 12 lands mid-width. y is heightShare
        // of the height from the top, where 0 is the top edge and 1 the bottom. Down and up go to
        // the same point at the same instant, forming a tap.
        float x = chart.getWidth() * hour / 24;
        float y = chart.getHeight() * heightShare;
        long now = SystemClock.uptimeMillis();
        visible(chart).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        visible(chart).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void liveValueTodaysHistoryAndATappedPoint() {
        Activity main = openSensor();
        // Both values are posted now, so they fall in the current hour of today's history.
        IoTCloud.post(X1T, "Temperature", 25.5);
        IoTCloud.post(X1T, "Temperature", 29.0);
        status(0, 1, 28f, 20f, 26.25f);
        // The reading 26.25 shows with two decimals, and it is normal because it lies between low
        // 20 and high 28.
        assertEquals("26.25", text(main, R.id.tv_real_temp));
        assertEquals("℃", text(main, R.id.tv_meets));
        assertEquals(main.getString(R.string.x2s_normal), text(main, R.id.tv_normal));

        assertEquals(midnight(0), lastDay()[0]);
        // The request covers today from midnight up to one second before the next midnight.
        assertEquals(midnight(1) - 1000, lastDay()[1]);
        // Rows keep the posting order. 25.50 is normal, and 29.00 is marked high because it is
        // above the high limit of 28.
        assertEquals("25.50 " + main.getString(R.string.x2s_normal) + "\n29.00 " + main.getString(R.string.high) + "\n", rows(main));

        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // A tap at the current hour on the top edge brings up the help box for the 29.00 point,
        // with its time shown as the hour and :00.
        tapChart(main, hour, 0f);
        assertEquals(View.VISIBLE, main.findViewById(R.id.line_temp_help).getVisibility());
        assertEquals(String.format("%02d:00", hour), text(main, R.id.tv_help_time));
        assertEquals("29.00℃", text(main, R.id.tv_help_temp));
        assertEquals(main.getString(R.string.high), text(main, R.id.tv_help_normal));
        // The tap goes at least 11 hours away from the current hour, on the bottom edge, where
        // there is no point, and that hides the help box.
        tapChart(main, hour < 12 ? 23 : 1, 1f);
        assertEquals(View.GONE, main.findViewById(R.id.line_temp_help).getVisibility());
    }

    @Test
    public void offStateOfflineLowAndCloseToALimit() {
        Activity main = openSensor();
        // With the switch off, x4_closed replaces the reading and the state text is hidden.
        status(0, 0, 28f, 20f, 25f);
        assertEquals(main.getString(R.string.x4_closed), text(main, R.id.tv_real_temp));
        assertEquals(View.GONE, main.findViewById(R.id.tv_normal).getVisibility());
        // State 1 shows "--/--" for the reading and x4_offline as the state.
        status(1, 1, 28f, 20f, 25f);
        assertEquals("--/--", text(main, R.id.tv_real_temp));
        assertEquals(main.getString(R.string.x4_offline), text(main, R.id.tv_normal));
        // 18 is below the low limit of 20, so the state reads low.
        status(0, 1, 28f, 20f, 18f);
        assertEquals(main.getString(R.string.low), text(main, R.id.tv_normal));
        // Within 0.5 of a limit is normal, as the history list and the chart say.
        status(0, 1, 28f, 20f, 28.3f);
        assertEquals(main.getString(R.string.x2s_normal), text(main, R.id.tv_normal));
    }

    @Test
    public void earlierAndLaterDays() {
        Activity main = openSensor();
        IoTCloud.post(X1T, "Temperature", 25.5);
        status(0, 1, 28f, 20f, 25.5f);
        String today = text(main, R.id.tv_time);
        // On today the next arrow is invisible, so the user cannot step past today.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.iv_next).getVisibility());

        visible(main.findViewById(R.id.iv_last)).performClick();
        AppRun.idle();
        assertEquals(midnight(-1), lastDay()[0]);
        // The date label moves by Utils.setDate(-1, today) from today's label.
        assertEquals(Utils.setDate(-1, today), text(main, R.id.tv_time));
        // Nothing was posted for yesterday, so its list is empty.
        assertEquals("", rows(main));
        // Once an earlier day is shown, the next arrow becomes visible.
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_next).getVisibility());

        visible(main.findViewById(R.id.iv_next)).performClick();
        AppRun.idle();
        assertEquals(midnight(0), lastDay()[0]);
        assertEquals(today, text(main, R.id.tv_time));
        // Coming back to today fetches its history again, and the posted 25.5 reappears.
        assertEquals("25.50 " + main.getString(R.string.x2s_normal) + "\n", rows(main));
        assertEquals(View.INVISIBLE, main.findViewById(R.id.iv_next).getVisibility());
    }

    @Test
    public void settingsWaitForAStatusAndAPauseKeepsLiveValues() {
        // openDevice's own page is set aside. A fresh X1ProTActivity is built through a controller
        // so the test can pause and resume it.
        ChangeWaterCheckTest.openDevice("X1 PRO T");
        ActivityController<X1ProTActivity> run = Robolectric.buildActivity(X1ProTActivity.class).setup();
        Activity main = run.get();
        visible(main.findViewById(R.id.line_tab_sensor)).performClick();
        AppRun.idle();
        visible(main.findViewById(R.id.tv_right)).performClick();
        // No status reply has arrived yet, so the title button starts nothing.
        assertNull(AppRun.nextStarted());

        // After a pause and resume the page still takes status replies and updates the live
        // reading.
        run.pause().resume();
        status(0, 1, 28f, 20f, 24f);
        assertEquals("24.00", text(main, R.id.tv_real_temp));
    }

    @Test
    public void aDaysHistoryThatArrivesAfterTheUserLeftIsDropped() {
        ChangeWaterCheckTest.openDevice("X1 PRO T");
        ActivityController<X1ProTActivity> run = Robolectric.buildActivity(X1ProTActivity.class).setup();
        visible(run.get().findViewById(R.id.line_tab_sensor)).performClick();
        AppRun.idle();
        // The chart is fetched before the page is destroyed, so its state can still be read
        // afterwards.
        LineChart chart = run.get().findViewById(R.id.lineChart);
        // The previous day is requested and the activity destroyed inside beforeTheCloudAnswers.
        // The late answer must then leave the chart with no data.
        AppRun.beforeTheCloudAnswers(() -> {
            visible(run.get().findViewById(R.id.iv_last)).performClick();
            run.pause().stop().destroy();
        });
        assertNull(chart.getData());
    }
}
