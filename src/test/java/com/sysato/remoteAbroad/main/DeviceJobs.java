package com.sysato.remoteAbroad.main;

import static com.sysato.remoteAbroad.AppRun.visible;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.aliyun.iot.aep.sdk.apiclient.IoTCloud;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.sysato.remote.R;
import com.sysato.remoteAbroad.AppRun;
import com.sysato.remoteAbroad.main.ui.DeviceHomeActivity;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.Utils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The screens of the calcium reactor, liquid elf and five-channel pump as a user goes through them: a stack of
 * screens (the one below is paused and stopped while another is on top), the frames sent to the device and the
 * device's replies.
 */
public final class DeviceJobs {
    private static final List<ActivityController<? extends Activity>> STACK = new ArrayList<>();

    private DeviceJobs() {
    }

    /** Signs in and taps the account's device of this product on the home list; returns the screen it opens. */
    public static <T extends Activity> T fromHome(String productKey) {
        AppRun.signedIn();
        DeviceHomeActivity.isCheck = false;
        GridView grid = open(new Intent(RuntimeEnvironment.getApplication(), DeviceHomeActivity.class)).findViewById(R.id.gv_device);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (productKey.equals(((DeviceInfoBean) grid.getAdapter().getItem(i)).getProductKey())) {
                visible(grid).performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
            }
        }
        return open(AppRun.nextStarted());
    }

    /** The screen the last tap started, opened on top of the current one. */
    public static <T extends Activity> T openNext() {
        return open(AppRun.nextStarted());
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            if (!STACK.isEmpty()) {
                STACK.get(STACK.size() - 1).pause().stop();
            }
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            STACK.add(controller);
            AppRun.idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T top() {
        return (T) STACK.get(STACK.size() - 1).get();
    }

    /** The top screen goes (back pressed, or it finished); the one below comes back with its result, if it asked. */
    public static void back() {
        ActivityController<? extends Activity> top = STACK.remove(STACK.size() - 1);
        ShadowActivity child = shadowOf(top.get());
        top.pause().stop().destroy();
        ActivityController<? extends Activity> below = STACK.get(STACK.size() - 1);
        below.restart().start();
        try {
            shadowOf(below.get()).receiveResult(top.get().getIntent(), child.getResultCode(), child.getResultIntent());
        } catch (RuntimeException notStartedForResult) {
            // started with startActivity: no result
        }
        below.resume();
        AppRun.idle();
    }

    /** The screen goes to the background (screen off) and comes back. */
    public static void pauseAndResume() {
        STACK.get(STACK.size() - 1).pause().stop().restart().start().resume();
        AppRun.idle();
    }

    /** Ends every screen opened here, so no listener of a test outlives it. */
    public static void closeAll() {
        for (int i = STACK.size() - 1; i >= 0; i--) {
            try {
                if (i == STACK.size() - 1) {
                    STACK.get(i).pause().stop();
                }
                STACK.get(i).destroy();
            } catch (RuntimeException ignored) {
                // a screen that failed to start
            }
        }
        STACK.clear();
    }

    /** The frames sent to the device so far, oldest first. */
    public static List<String> frames() {
        List<String> frames = new ArrayList<>();
        for (IoTRequest request : IoTCloud.received()) {
            Object items = request.getParams() == null ? null : request.getParams().get("items");
            if (items instanceof Map && ((Map<?, ?>) items).containsKey("PumpSerialNumber")) {
                frames.add(String.valueOf(((Map<?, ?>) items).get("PumpSerialNumber")));
            }
        }
        return frames;
    }

    public static String lastFrame() {
        List<String> frames = frames();
        return frames.isEmpty() ? null : frames.get(frames.size() - 1);
    }

    /** A device reply: head type (0x50 + group), command, body. */
    public static void reply(String type, String cmd, String body) {
        AppRun.deviceSends(Utils.sendData(type, cmd, body.length() / 2, body));
    }

    public static String f(float value) {
        return Utils.longToBytes4(value);
    }

    /** Types into the input dialog on top and taps OK. */
    public static void input(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        visible((EditText) dialog.findViewById(R.id.et_input)).setText(text);
        visible(dialog.findViewById(R.id.line_ok)).performClick();
        AppRun.idle();
    }

    /** Taps OK on the dialog on top. */
    public static void confirm() {
        visible(ShadowDialog.getLatestDialog().findViewById(R.id.line_ok)).performClick();
        AppRun.idle();
    }

    /** Taps the row of the list dialog on top. */
    public static void pick(int row) {
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.lv_day);
        visible(list).performItemClick(list.getAdapter().getView(row, null, list), row, row);
        AppRun.idle();
    }

    public static boolean dialogShowing() {
        return ShadowDialog.getLatestDialog().isShowing();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Lets the given time pass on the main thread. */
    public static void later(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        AppRun.idle();
    }
}
