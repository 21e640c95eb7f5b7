/*
 * Drives three dialogs as a user would, tapping their views, and checks what each hands back: the
 * privacy flag in preferences, the weekday list of the check picker and the three wheel values of
 * the working-time picker.
 */
package com.sysato.remoteAbroad.view;

import static com.sysato.remoteAbroad.AppRun.visible;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.widget.ListView;

import com.contrarywind.view.WheelView;
import com.sysato.remote.R;
import com.sysato.remoteAbroad.dialog.WorkingTimeDialog;
import com.sysato.remoteAbroad.util.PreferenceUtils;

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

// The dialogs need no app start-up, so a plain Application hosts them.
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    private static Context context() {
        // Wraps the application in AppTheme, so the dialogs inflate with the app's theme rather
        // than the bare application's.
        return new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    }

    @Test
    public void privacyLaterKeepsTheFlagAndAgreeClearsIt() {
        Context context = context();
        PreferenceUtils prefs = PreferenceUtils.getInstance(context);
        // On fresh preferences the flag starts true.
        assertTrue(prefs.getPrivacy());

        // A one-element array lets the lambda record the call, since a local it captures must be
        // effectively final.
        boolean[] later = {false};
        PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(context);
        dialog.setOnLater(() -> later[0] = true);
        dialog.show();
        visible(dialog.findViewById(R.id.tv_later)).performClick();
        assertTrue(later[0]);
        // Later only runs the callback; the flag, read again, is still true.
        assertTrue(PreferenceUtils.getInstance(context).getPrivacy());

        PrivacyPolicyDialog agree = new PrivacyPolicyDialog(context);
        agree.show();
        visible(agree.findViewById(R.id.tv_agree)).performClick();
        // DeviceHomeActivity shows the dialog only while this reads true.
        assertFalse(PreferenceUtils.getInstance(context).getPrivacy());
    }

    @Test
    public void checkPickerReturnsOneEntryPerWeekdayInTheGivenOrder() {
        // Entry k is bit k of the weekly mask (bit 0 Monday): FivePlanListActivity builds the mask
        // from the returned list.
        CheckPickerDialog dialog = new CheckPickerDialog(context(),
                Arrays.asList(true, false, false, false, false, false, true));
        List<Boolean> picked = new ArrayList<>();
        dialog.setClick(new CheckPickerDialog.OnClickListener() {
            @Override
            public void sure(List<Boolean> list) {
                picked.addAll(list);
            }

            @Override
            public void cancel() {
            }
        });
        dialog.show();
        ListView lv = (ListView) dialog.findViewById(R.id.lv_check);
        // Each tap toggles its entry: position 2 turns from false to true and position 6 from true
        // to false, giving the list asserted below; a null row view is enough here.
        visible(lv).performItemClick(null, 2, 2);
        visible(lv).performItemClick(null, 6, 6);
        visible(dialog.findViewById(R.id.tv_sure)).performClick();
        assertEquals(Arrays.asList(true, false, true, false, false, false, false), picked);
    }

    @Test
    public void workingTimeHandsTheWheelValuesAsPlainNumbers() {
        // EifCycleFragment parses each value and sends (h * 3600 + m * 60 + s) * 1000 ms.
        WorkingTimeDialog dialog = new WorkingTimeDialog(context());
        String[] result = new String[3];
        dialog.setResultListener((h, m, s) -> {
            result[0] = h;
            result[1] = m;
            result[2] = s;
        });
        dialog.show();
        ((WheelView) dialog.findViewById(R.id.wv_hour)).setCurrentItem(1);
        ((WheelView) dialog.findViewById(R.id.wv_minute)).setCurrentItem(2);
        ((WheelView) dialog.findViewById(R.id.wv_second)).setCurrentItem(59);
        // Items 1, 2 and 59 come back as "1", "2" and "59", so for these items a wheel's index is
        // its value; EifCycleFragment would send (3600 + 120 + 59) × 1000 = 3,779,000 ms.
        visible(dialog.findViewById(R.id.tv_sure)).performClick();
        assertEquals(Arrays.asList("1", "2", "59"), Arrays.asList(result));
    }
}
