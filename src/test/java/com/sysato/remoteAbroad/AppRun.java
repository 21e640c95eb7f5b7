package com.sysato.remoteAbroad;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.aliyun.alink.linksdk.channel.mobile.api.MobileChannel;
import com.aliyun.iot.aep.sdk.apiclient.IoTCloud;
import com.aliyun.iot.aep.sdk.login.ILogoutCallback;
import com.aliyun.iot.aep.sdk.login.LoginBusiness;
import com.sysato.remote.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Drives the app as a user does under Robolectric: the stand-in cloud and sign-in, started screens, device frames. */
public final class AppRun {
    public static final String ACCOUNT = "user@example.com";

    private AppRun() {
    }

    /** A fresh account as the data file gives it, signed in, with the app's settings cleared. */
    public static void signedIn() {
        signedOut();
        LoginBusiness.signIn(ACCOUNT, "secret");
    }

    /** A fresh account as the data file gives it, nobody signed in. */
    public static void signedOut() {
        IoTCloud.reset();
        MobileChannel.reset();
        LoginBusiness.logout(new ILogoutCallback() {
            @Override
            public void onLogoutSuccess() {
            }

            @Override
            public void onLogoutFailed(int code, String message) {
            }
        });
    }

    /** Runs what the cloud and the main thread have pending, until both are quiet. */
    public static void idle() {
        for (int i = 0; i < 5; i++) {
            IoTCloud.awaitIdle();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The user's steps while the cloud holds back its answers; they come after the steps. Steps may not wait on the cloud. */
    public static void beforeTheCloudAnswers(Runnable steps) {
        synchronized (IoTCloud.class) {
            steps.run();
        }
        idle();
    }

    /** The next screen the app started, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the screen an intent names, through its whole start-up. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static <T extends Activity> T open(Class<T> type) {
        return open(new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** A device's reply or report, as the device channel brings it. */
    public static void deviceSends(String hexFrame) {
        MobileChannel.deliver("/thing/properties", "{\"items\":{\"PumpSerialNumber\":{\"value\":\"" + hexFrame + "\"}}}");
        idle();
    }

    /** The view, once a user can see it: tests tap and type only into views that are shown. */
    public static <T extends View> T visible(T view) {
        if (!view.isShown()) {
            throw new AssertionError("not shown: " + view);
        }
        return view;
    }

    /** The names and states the home screen lists, one line a device. */
    public static String homeList(Activity home) {
        GridView grid = home.findViewById(R.id.gv_device);
        StringBuilder list = new StringBuilder();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            list.append(((TextView) cell.findViewById(R.id.tv_device_name)).getText()).append(" - ")
                    .append(((TextView) cell.findViewById(R.id.tv_status)).getText()).append('\n');
        }
        return list.toString();
    }
}
