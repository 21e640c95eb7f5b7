/*
 * Checks the home screen against the signed-in account's ten devices: icons and status colours,
 * pull-to-refresh picking up a status change, tapping each device to its screen, long-press
 * unbinding, the update dialog driven by a manifest message, and the privacy dialog under the zh
 * locale. Every test starts from signIn, which sets the stored privacy and guide flags. Helpers
 * read the grid, the count label and the last request IoTCloud received, and advance the main
 * looper. pullDown dispatches raw touch events and calls View.onAnimationEnd by reflection.
 * manifestArrives sends to the activity's private myHandler.
 */
package com.sysato.remoteAbroad.main.ui;

import static com.sysato.remoteAbroad.AppRun.visible;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.aliyun.iot.aep.sdk.apiclient.IoTCloud;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.sysato.remote.R;
import com.sysato.remoteAbroad.AppRun;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.util.PreferenceUtils;
import com.sysato.remoteAbroad.view.PrivacyPolicyDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.List;

/** The home screen: the account's devices, opening and unbinding one, the app update and the privacy consent. */
@RunWith(RobolectricTestRunner.class)
public class DeviceHomeActivityTest {
    /**
     * The shared PreferenceUtils instance; a test changes its flags before opening home so the
     * screen reads them.
     */
    private PreferenceUtils prefs;

    @Before
    public void signIn() {
        AppRun.signedIn();
        prefs = PreferenceUtils.getInstance(RuntimeEnvironment.getApplication());
        // Each test starts with the privacy flag true and the guide flag false.
        prefs.setPrivacy(true);
        prefs.setGuide(false);
    }

    private static GridView grid(DeviceHomeActivity home) {
        return home.findViewById(R.id.gv_device);
    }

    private static String deviceCount(DeviceHomeActivity home) {
        return ((TextView) home.findViewById(R.id.tv_my_device)).getText().toString();
    }

    /**
     * Advances the main looper clock by the given milliseconds so delayed messages run, then
     * idles.
     */
    private static void idleFor(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        AppRun.idle();
    }

    /**
     * Assumes at least one request was received; an empty list throws.
     */
    private static IoTRequest lastRequest() {
        List<IoTRequest> received = IoTCloud.received();
        return received.get(received.size() - 1);
    }

    /**
     * A finger drags the list down well past the trigger distance and lets go. Robolectric draws nothing, so the
     * spinner never hears its animation end: it is told so, as drawing would.
     */
    private static void pullDown(SwipeRefreshLayout view) throws Exception {
        long now = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // Y moves from 10 to 1200 px in steps 50 ms apart, far past the pull distance that starts
        // a refresh.
        float[] ys = {10, 100, 1200, 1200};
        for (int i = 0; i < actions.length; i++) {
            visible(view).dispatchTouchEvent(MotionEvent.obtain(now, now + i * 50, actions[i], 100, ys[i], 0));
        }
        // onAnimationEnd is protected on View, so it is reached by reflection; it is called on
        // each ImageView child, the spinner, so the refresh proceeds.
        Method animationEnd = View.class.getDeclaredMethod("onAnimationEnd");
        animationEnd.setAccessible(true);
        for (int i = 0; i < view.getChildCount(); i++) {
            if (view.getChildAt(i) instanceof ImageView) {
                animationEnd.invoke(view.getChildAt(i));
            }
        }
    }

    @Test
    public void homeShowsPicturesAndStatusAndPullToRefreshShowsADeviceGoneOffline() throws Exception {
        DeviceHomeActivity home = AppRun.open(DeviceHomeActivity.class);
        assertEquals("My devices(10)", deviceCount(home));
        View x1 = grid(home).getAdapter().getView(0, null, grid(home));
        // The icon is checked by the drawable resource it was created from.
        assertEquals(R.drawable.x1_icon, shadowOf(x1.findViewById(R.id.iv_device).getBackground()).getCreatedFromResId());
        assertEquals(home.getResources().getColor(R.color.color_00AFFF), ((TextView) x1.findViewById(R.id.tv_status)).getCurrentTextColor());

        // After this status change and a refresh, the second device is shown Offline.
        IoTCloud.setStatus("iot0002f4pro", 3);
        int requests = IoTCloud.received().size();
        SwipeRefreshLayout refresh = home.findViewById(R.id.refresh);
        pullDown(refresh);
        idleFor(1000);
        // One second of looper time alone leaves the spinner refreshing.
        assertTrue(refresh.isRefreshing());
        // Waits on the real clock, not the looper clock; only after this wait and an idle is the
        // refresh expected to have ended.
        Thread.sleep(3300);
        AppRun.idle();

        assertFalse(refresh.isRefreshing());
        // The refresh sends exactly one request, the binding list call.
        assertEquals(requests + 1, IoTCloud.received().size());
        assertEquals("/uc/listBindingByAccount", lastRequest().getPath());
        assertTrue(AppRun.homeList(home), AppRun.homeList(home).startsWith("Reef X1 - Online\nDP_F4PR - Offline\n"));
        View f4 = grid(home).getAdapter().getView(1, null, grid(home));
        assertEquals(home.getResources().getColor(R.color.color_FFA200), ((TextView) f4.findViewById(R.id.tv_status)).getCurrentTextColor());
        assertEquals(R.drawable.f4_pro, shadowOf(f4.findViewById(R.id.iv_device).getBackground()).getCreatedFromResId());

        // An offline device opens nothing.
        visible(grid(home)).performItemClick(null, 1, 1);
        // Tapping the offline device starts nothing.
        assertNull(AppRun.nextStarted());
    }

    @Test
    public void tapOpensEachFamilysScreenWithItsDeviceFlags() {
        prefs.setDevice(true);
        prefs.setX4Status(true);
        DeviceHomeActivity home = AppRun.open(DeviceHomeActivity.class);
        StringBuilder opened = new StringBuilder();
        for (int i = 0; i < grid(home).getCount(); i++) {
            visible(grid(home)).performItemClick(null, i, i);
            Intent next = AppRun.nextStarted();
            // Keeps only the class name after the last dot.
            opened.append(next.getComponent().getShortClassName().replaceAll(".*\\.", ""));
            if (next.hasExtra("DeviceInfoBean")) {
                // The flags are read after each tap, so the string records what that tap stored:
                // the first MainActivity device gives false/false although both were set true.
                opened.append(' ').append(prefs.getDevice()).append('/').append(prefs.getX4Status());
            }
            opened.append(", ");
            // Each tap makes the tapped device the application's current device.
            assertEquals(MyApplication.getInstance().getDeviceInfoBeanList().get(i).getIotId(),
                    MyApplication.getInstance().getDeviceInfo().getIotId());
        }
        assertEquals("MainActivity false/false, MainActivity true/false, MainActivity true/true, MainActivity true/true, "
                + "X1ProTActivity, CalciumActivity, FiveMainActivity, LiquidElfActivity, GuidePagesActivity, DripActivity, ",
                opened.toString());

        // Once the guide has been seen, the water changer opens its own screen.
        prefs.setGuide(true);
        // Position 8 opened GuidePagesActivity while the guide flag was false.
        visible(grid(home)).performItemClick(null, 8, 8);
        assertEquals(com.sysato.remoteAbroad.main.X2sMainActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
    }

    @Test
    public void longPressUnbindsTheDeviceAfterConfirm() {
        DeviceHomeActivity home = AppRun.open(DeviceHomeActivity.class);
        // Calls the long-click listener directly for position 0, the first device.
        grid(home).getOnItemLongClickListener().onItemLongClick(grid(home), null, 0, 0);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("Reef X1", ((TextView) sheet.findViewById(R.id.tv_device_name)).getText().toString());
        assertEquals("Serial number:A4CF12B30001", ((TextView) sheet.findViewById(R.id.tv_serial)).getText().toString());

        visible(sheet.findViewById(R.id.line_remove)).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Remove the device?", ((TextView) confirm.findViewById(R.id.tv_title)).getText().toString());
        visible(confirm.findViewById(R.id.line_ok)).performClick();
        // Idling lets the unbind request and the list update complete.
        idleFor(1000);

        IoTRequest unbind = lastRequest();
        assertEquals("/uc/unbindAccountAndDev", unbind.getPath());
        assertEquals("iot0001x1", unbind.getParams().get("iotId"));
        assertFalse(confirm.isShowing());
        // The count goes from 10 to 9.
        assertEquals("My devices(9)", deviceCount(home));
        assertTrue(AppRun.homeList(home), AppRun.homeList(home).startsWith("DP_F4PR - Online\n"));
        // A freshly opened home also lists nine devices.
        assertEquals(9, AppRun.homeList(AppRun.open(DeviceHomeActivity.class)).split("\n").length);
    }

    /** Hands the update manifest over to the home screen as MyHttpClient does: message 1 with the body. */
    private static void manifestArrives(DeviceHomeActivity home, String version) throws Exception {
        // myHandler is private, so it is read by reflection.
        Field field = DeviceHomeActivity.class.getDeclaredField("myHandler");
        field.setAccessible(true);
        Handler handler = (Handler) field.get(home);
        // Message what 1 with the JSON body as obj, carrying the version, description and download
        // URL.
        handler.sendMessage(Message.obtain(handler, 1, "{\"version\":\"" + version + "\",\"description\":\"Faster start\","
                + "\"firmware\":\"https://updates.example/remote/app.apk\"}"));
        AppRun.idle();
    }

    @Test
    public void newerAppVersionShowsTheUpdateDialogAndAnEqualOneNothing() throws Exception {
        DeviceHomeActivity home = AppRun.open(DeviceHomeActivity.class);
        int shown = ShadowDialog.getShownDialogs().size();
        manifestArrives(home, "2.0.1");
        // Version 2.0.1 adds no dialog, while 2.0.2 below does.
        assertEquals(shown, ShadowDialog.getShownDialogs().size());

        manifestArrives(home, "2.0.2");
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        assertEquals("New version 2.0.2", ((TextView) update.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("Faster start", ((TextView) update.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void aVersionWithATwoDigitPartIsNewer() throws Exception {
        DeviceHomeActivity home = AppRun.open(DeviceHomeActivity.class);
        int shown = ShadowDialog.getShownDialogs().size();
        // 10.0.0 must count as newer, so the versions cannot be compared as plain strings, where
        // "10" sorts before "2".
        manifestArrives(home, "10.0.0");
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("New version 10.0.0", ((TextView) update.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
    }

    /**
     * Returns the first showing privacy dialog, or null if none is showing.
     */
    private static PrivacyPolicyDialog privacyShown() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof PrivacyPolicyDialog && dialog.isShowing()) {
                return (PrivacyPolicyDialog) dialog;
            }
        }
        return null;
    }

    @Test
    @Config(qualifiers = "zh")
    public void agreeingToThePrivacyPolicyHidesItForGood() {
        AppRun.open(DeviceHomeActivity.class);
        visible(privacyShown().findViewById(R.id.tv_agree)).performClick();
        assertNull(privacyShown());

        // A second home screen opened after agreeing shows no privacy dialog.
        AppRun.open(DeviceHomeActivity.class);
        assertNull(privacyShown());
    }

    @Test
    @Config(qualifiers = "zh")
    public void laterOnThePrivacyPolicyLeavesTheApp() {
        DeviceHomeActivity home = AppRun.open(DeviceHomeActivity.class);
        visible(privacyShown().findViewById(R.id.tv_later)).performClick();
        assertTrue(home.isFinishing());
        // Later finishes the screen and kills the app's process.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        // The privacy flag still holds the true set in signIn.
        assertTrue(prefs.getPrivacy());
    }
}
