/*
 * Robolectric tests of four list adapters, each built with a theme-wrapped application context so
 * their rows inflate. They cover AlarmListAdapter's paging and footer row, the weekday bit mask
 * X2SWeeklyPlanAdapter derives from its rows, and the start time and switch state that
 * CWTimeSetNewAdapter and CWTimeSetAdapter put in a row.
 */
package com.sysato.remoteAbroad.adapter;

import android.view.ContextThemeWrapper;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sysato.remote.R;
import com.sysato.remoteAbroad.model.AlarmModel;
import com.sysato.remoteAbroad.model.Weekly;
import com.sysato.remoteAbroad.model.X2SCWTimeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    private static ContextThemeWrapper context() {
        return new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    }

    /**
     * An alarm with only its id set, enough to tell rows apart.
     */
    private static AlarmModel alarm(String id) {
        AlarmModel model = new AlarmModel();
        model.setId(id);
        return model;
    }

    @Test
    public void alarmListKeepsItsOwnCopyOfEachPageAndCountsTheFooter() {
        AlarmListAdapter adapter = new AlarmListAdapter(context(), null);
        // With no data, the count is 1: the footer row alone.
        assertEquals(1, adapter.getItemCount());

        // AlarmListActivity reuses one buffer and clears it before every request.
        List<AlarmModel> buffer = new ArrayList<>(Arrays.asList(alarm("a"), alarm("b")));
        adapter.AddHeaderItem(buffer);
        // Clearing the caller's buffer after each call checks that the adapter has copied the rows
        // rather than kept the list.
        buffer.clear();
        buffer.add(alarm("c"));
        adapter.AddFooterItem(buffer);
        buffer.clear();
        assertEquals(3, adapter.getmDatas().size());
        assertEquals("c", adapter.getmDatas().get(2).getId());
        // Three data rows plus the footer give 4.
        assertEquals(4, adapter.getItemCount());

        // A refresh replaces the rows.
        adapter.AddHeaderItem(Arrays.asList(alarm("d")));
        assertEquals(1, adapter.getmDatas().size());

        // isRead marks the row as read, which the model stores as 1.
        adapter.isRead(0);
        assertEquals(1, adapter.getmDatas().get(0).getIsRead());
    }

    @Test
    public void weeklyMaskPutsTheFirstRowInBitSix() {
        List<Weekly> days = new ArrayList<>();
        // Only the first and last of the seven rows are flagged.
        for (int i = 0; i < 7; i++) {
            Weekly day = new Weekly();
            day.setFlag(i == 0 || i == 6);
            days.add(day);
        }
        X2SWeeklyPlanAdapter adapter = new X2SWeeklyPlanAdapter(context(), days);
        // Row i maps to bit 6 - i. Rows 0 and 6 therefore give bits 6 and 0, which is 0b1000001.
        assertEquals(0b1000001, adapter.getWeek());
        // The flags are changed on the same objects after construction. The new mask shows that
        // getWeek reads the rows each time it is called.
        days.get(0).setFlag(false);
        days.get(2).setFlag(true);
        // Rows 2 and 6 now give bits 4 and 0, which is 0b0010001.
        assertEquals(0b0010001, adapter.getWeek());
    }

    @Test
    public void slotRowsShowStartHourAndState() {
        X2SCWTimeSet slot = new X2SCWTimeSet();
        // 2 * 3 * 3600 seconds is 21600 s, or six hours, shown as "06:00".
        slot.setTime(2 * 3 * 3600);
        slot.setState(1);
        CWTimeSetNewAdapter adapter = new CWTimeSetNewAdapter(context());
        // The slot under test sits at position 1, behind a default row.
        adapter.addList(Arrays.asList(new X2SCWTimeSet(), slot));

        FrameLayout parent = new FrameLayout(context());
        android.view.View row = adapter.getView(1, null, parent);
        // getView with a null convert view inflates a new row into the given parent.
        assertEquals("06:00", ((TextView) row.findViewById(R.id.tv_time)).getText().toString());
        assertTrue(((CheckBox) row.findViewById(R.id.cb_on)).isChecked());

        // The older screen gives plain switch states: row i starts at 2*i o'clock.
        CWTimeSetAdapter states = new CWTimeSetAdapter(context());
        // Twelve states, one for each two-hour row of the day. Row 11 therefore starts at 22:00.
        states.addList(Arrays.asList(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0));
        row = states.getView(11, null, parent);
        assertEquals("22:00", ((TextView) row.findViewById(R.id.tv_time)).getText().toString());
        // State 0 leaves the switch unchecked.
        assertFalse(((CheckBox) row.findViewById(R.id.cb_on)).isChecked());
    }
}
