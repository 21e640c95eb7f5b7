package com.sysato.remoteAbroad.main;

import static com.sysato.remoteAbroad.AppRun.visible;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.aliyun.alink.linksdk.channel.mobile.api.MobileChannel;
import com.aliyun.iot.aep.sdk.apiclient.IoTCloud;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.sysato.remote.R;
import com.sysato.remoteAbroad.AppRun;
import com.sysato.remoteAbroad.main.ui.DeviceHomeActivity;
import com.sysato.remoteAbroad.util.Utils;

import androidx.test.platform.app.InstrumentationRegistry;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The pump jobs' way through the app: a device page opened from the home list, dialogs, frames. */
public final class PumpRun {
    /** Home list positions of the data file's devices. */
    public static final int X1 = 0, F4_PRO = 1, X4_PRO = 2, X5_S = 3, DRIP = 9;

    private static int seen;
    /** The screens the user went through, the front one last. */
    private static final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    private PumpRun() {
    }

    /** Signed in with fresh devices; no update prompt, no clock check, no listener of an earlier test. */
    public static void start() {
        AppRun.signedIn();
        DeviceHomeActivity.isCheck = false;
        DeviceHomeActivity.isTimeSync = false;
        seen = 0;
        end();
    }

    /** Closes the screens of a test, so that none of their listeners hears the next test's devices. */
    public static void end() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            if (i == screens.size() - 1) {
                screens.get(i).pause().stop();
            }
            screens.get(i).destroy();
        }
        screens.clear();
        MobileChannel.reset();
    }

    /** Taps the device at the home list position and opens the page the app starts for it. */
    public static <T extends Activity> T openDevice(int position) {
        screens.add(Robolectric.buildActivity(DeviceHomeActivity.class).setup());
        AppRun.idle();
        GridView grid = screens.get(0).get().findViewById(R.id.gv_device);
        visible(grid).performItemClick(grid.getChildAt(position), position, position);
        T page = next();
        later(500);
        return page;
    }

    /** Taps the pump at the home list position and leaves its page before the cloud answers any of its requests. */
    public static void openAndLeave(int position) {
        GridView grid = AppRun.open(DeviceHomeActivity.class).findViewById(R.id.gv_device);
        AppRun.beforeTheCloudAnswers(() -> {
            visible(grid).performItemClick(grid.getChildAt(position), position, position);
            Robolectric.buildActivity(MainActivity.class, AppRun.nextStarted()).setup().pause().stop().destroy();
        });
    }

    /** Opens the screen the app started last; the one it came from goes to the background. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next() {
        back();
        Intent intent = AppRun.nextStarted();
        if (!screens.isEmpty()) {
            screens.get(screens.size() - 1).pause().stop();
        }
        try {
            ActivityController<T> screen = Robolectric.buildActivity(
                    (Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup();
            screens.add(screen);
            AppRun.idle();
            return screen.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Screens that finished close, and the one below comes back to the front. */
    public static void back() {
        boolean closed = false;
        while (!screens.isEmpty() && screens.get(screens.size() - 1).get().isFinishing()) {
            screens.remove(screens.size() - 1).pause().stop().destroy();
            closed = true;
        }
        if (closed && !screens.isEmpty()) {
            screens.get(screens.size() - 1).restart().resume();
        }
        AppRun.idle();
    }

    /** The user leaves the screen (another app, screen off) and comes back to it. */
    public static void awayAndBack(Activity screen) {
        Instrumentation run = InstrumentationRegistry.getInstrumentation();
        run.callActivityOnPause(screen);
        run.callActivityOnStop(screen);
        run.callActivityOnRestart(screen);
        run.callActivityOnStart(screen);
        run.callActivityOnResume(screen);
        AppRun.idle();
    }

    /** Lets the given time pass on the main thread, then runs what is pending. */
    public static void later(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        AppRun.idle();
    }

    /** A finger drags the list by dy and lets go. */
    public static void drag(ListView list, int dy) {
        long now = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        int y = dy < 0 ? list.getHeight() - 10 : 10;
        int[] ys = {y, y + dy / 2, y + dy, y + dy};
        for (int i = 0; i < actions.length; i++) {
            visible(list).dispatchTouchEvent(MotionEvent.obtain(now, now + i * 100, actions[i], 100, ys[i], 0));
        }
        later(500);
    }

    public static void tap(Activity page, int id) {
        visible(page.findViewById(id)).performClick();
        AppRun.idle();
    }

    /**
     * What went to the cloud since the last call, one line a request: a device frame as its hex, another
     * property set as "set" and its items, any other call as its path.
     */
    public static List<String> sent() {
        List<IoTRequest> all = IoTCloud.received();
        List<String> out = new ArrayList<>();
        for (IoTRequest request : all.subList(seen, all.size())) {
            Object items = request.getParams() == null ? null : request.getParams().get("items");
            String text = items == null ? request.getPath() : "set " + JSON.toJSONString(items);
            out.add(text.startsWith("set {\"PumpSerialNumber\":\"") ? text.substring(25, text.length() - 2) : text);
        }
        seen = all.size();
        return out;
    }

    /** A device reply: head type, command and body (hex) as OriginalData reads them. */
    public static String reply(int type, int cmd, String body) {
        return Utils.sendData(hex(type), hex(cmd), body.length() / 2, body);
    }

    public static String hex(int... bytes) {
        StringBuilder out = new StringBuilder();
        for (int b : bytes) {
            out.append(String.format("%02x", b & 0xff));
        }
        return out.toString();
    }

    /** A 4-byte float of a frame. */
    public static String f(float value) {
        return Utils.longToBytes4(value);
    }

    /** The 0x51/0x01 status of channel 0: daily, container, remaining ml, cycle (254 weekly), weekday mask, groups. */
    public static String status(float daily, float total, float remain, int cycle, int week, String... groups) {
        return status(0, daily, total, remain, cycle, week, groups);
    }

    /** The same for a channel of a multi-channel pump. */
    public static String status(int channel, float daily, float total, float remain, int cycle, int week, String... groups) {
        StringBuilder body = new StringBuilder("0000" + hex(channel) + "0100" + hex(0, 0, 0, 0, 0, 0, 0, 0)
                + f(daily) + f(total) + f(remain) + hex(0, 0, 0, 0) + hex(cycle, week) + yesterday() + hex(groups.length));
        for (String group : groups) {
            body.append(group);
        }
        return reply(0x51, 0x01, body.toString());
    }

    /** A start date, year - 2000, month, day. */
    public static String yesterday() {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -1);
        return hex(day.get(Calendar.YEAR) - 2000, day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH));
    }

    /** One group of a status: window, plan count, amount, slot. */
    public static String group(int sH, int sM, int eH, int eM, int plans, float ml, int slot) {
        return hex(sH, sM, eH, eM, plans) + f(ml) + hex(slot);
    }

    /** Name, window, plan count and amount of a group row. */
    public static String groupRow(RecyclerView list, int i) {
        ViewGroup header = (ViewGroup) list.getChildAt(i).findViewById(R.id.tv_group_name).getParent();
        StringBuilder out = new StringBuilder();
        for (int k = 0; k < 4; k++) {
            out.append(k > 0 ? " " : "").append(((TextView) header.getChildAt(k)).getText());
        }
        return out.toString();
    }

    /** The last dialog of the type that was shown. */
    public static <T extends Dialog> T shown(Class<T> type) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (type.isInstance(dialogs.get(i))) {
                return type.cast(dialogs.get(i));
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    public static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Types into a dialog's input and confirms it. */
    public static void enter(Dialog dialog, String input) {
        visible((EditText) dialog.findViewById(R.id.et_input)).setText(input);
        visible(dialog.findViewById(R.id.line_ok)).performClick();
        AppRun.idle();
    }

    public static void click(Dialog dialog, int id) {
        visible(dialog.findViewById(id)).performClick();
        AppRun.idle();
    }

    /** Taps a row of a list, as the user does. */
    public static void tapRow(AdapterView<?> list, int position) {
        visible(list).performItemClick(list.getChildAt(position), position, position);
        AppRun.idle();
    }

    /** Turns a picker wheel to the entry, as scrolling it does. */
    public static void turn(Dialog dialog, int wheel, int index) {
        turn(dialog.findViewById(wheel), index);
    }

    public static void turn(View wheel, int index) {
        try {
            Method set = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
            set.setAccessible(true);
            set.invoke(visible(wheel), index, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
