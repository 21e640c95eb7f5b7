/*
 * Drives the app's start screen through Robolectric, from launch to the device home list, using
 * AppRun to open activities, take the Intent each step started and run pending main-looper work.
 * One path skips the splash while signed out, picks e-mail sign-in and submits the form. Others
 * feed an ad reply straight into the splash's private handler and move the clock forward, to check
 * the countdown and to check that a reply arriving after the splash is destroyed starts nothing.
 * The country path fakes the running process list, expects the first country pick to kill the
 * process, and expects the same pick to lead on to sign-in when the screen is opened again.
 * chinaSet restores country code 86 after every test.
 */
package com.sysato.remoteAbroad.main.login;

import static com.sysato.remoteAbroad.AppRun.visible;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.aliyun.iot.aep.sdk.IoTSmart;
import com.aliyun.iot.aep.sdk.login.LoginBusiness;
import com.sysato.remote.R;
import com.sysato.remoteAbroad.AppRun;
import com.sysato.remoteAbroad.main.ui.DeviceHomeActivity;
import com.sysato.remoteAbroad.sdk.main.countryselect.CountryListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;

/** The start: splash, skip or the ad's countdown, the country, sign-in by e-mail, and the home list. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void skipSignInAndHomeListsTheAccountsDevices() {
        AppRun.signedOut();
        StartActivity start = AppRun.open(StartActivity.class);

        // tv_second is the splash's skip control. While signed out it leads to
        // SelectLoginActivity; the signed-in tests below reach the home list from it.
        visible(start.findViewById(R.id.tv_second)).performClick();
        AppRun.idle();
        // Each next screen is opened from the Intent its predecessor started, so a wrong target
        // fails at the class-name check before anything else runs.
        Intent login = AppRun.nextStarted();
        assertEquals(SelectLoginActivity.class.getName(), login.getComponent().getClassName());

        SelectLoginActivity select = AppRun.open(login);
        visible(select.findViewById(R.id.iv_email)).performClick();
        OALoginActivity form = AppRun.open(AppRun.nextStarted());
        visible((EditText) form.findViewById(R.id.et_account)).setText(AppRun.ACCOUNT);
        visible((EditText) form.findViewById(R.id.et_password)).setText("secret");
        visible(form.findViewById(R.id.btn_sign_in)).performClick();
        // Pending main-looper work runs here, so the sign-in's result can start the next screen
        // before it is read.
        AppRun.idle();

        Intent home = AppRun.nextStarted();
        assertEquals(DeviceHomeActivity.class.getName(), home.getComponent().getClassName());
        String list = AppRun.homeList(AppRun.open(home));
        System.out.print("Home screen:\n" + list);
        // The list text has one device per line. The first two must be the X1 and the F4 Pro, both
        // online, and the next check expects ten lines in all.
        assertTrue(list, list.startsWith("Reef X1 - Online\nDP_F4PR - Online\n"));
        assertEquals(10, list.split("\n").length);
    }

    /** The country the China build's start sets, which the other tests' starts expect. */
    @After
    public void chinaSet() {
        // The callback ignores needRestart, so this reset only changes the stored country.
        IoTSmart.Country china = new IoTSmart.Country();
        china.code = "86";
        IoTSmart.setCountry(china, needRestart -> { });
    }

    private static void idleFor(int millis) {
        // Moves the main looper's clock forward, so messages due within the span run, then calls
        // AppRun.idle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        AppRun.idle();
    }

    @Test
    public void theAdsCountdownOpensTheHomeListWhenSignedIn() throws Exception {
        AppRun.signedIn();
        StartActivity start = AppRun.open(StartActivity.class);
        // The ad server is not reachable here: its reply reaches the splash as MyHttpClient hands it over.
        Field field = StartActivity.class.getDeclaredField("handler");
        // handler is a private field, so it is read by reflection.
        field.setAccessible(true);
        Handler handler = (Handler) field.get(start);
        // Message what 1 carries the ad JSON as its obj: two image URLs and a click-through URL.
        handler.sendMessage(Message.obtain(handler, 1, "{\"urlImage\":\"https://ads.example/ad.png\","
                + "\"urlImageZh\":\"https://ads.example/ad_zh.png\",\"url\":\"https://shop.example/item\"}"));
        // 1.5 s after the reply the label reads Skip 5 and nothing has started. 5 s more, 6.5 s in
        // all, must be enough for the countdown to open the home list and finish the splash.
        idleFor(1500);
        assertEquals("Skip 5", ((TextView) start.findViewById(R.id.tv_second)).getText().toString());
        assertNull(AppRun.nextStarted());

        idleFor(5000);
        assertEquals(DeviceHomeActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
        assertTrue(start.isFinishing());
    }

    @Test
    public void theAdsReplyAfterSkipIsIgnored() throws Exception {
        AppRun.signedIn();
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
        StartActivity start = controller.get();
        visible(start.findViewById(R.id.tv_second)).performClick();
        AppRun.idle();
        assertEquals(DeviceHomeActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
        // The splash is paused, stopped and destroyed before the late reply; its handler is still
        // reachable through the destroyed activity's field.
        controller.pause().stop().destroy();

        // The ad's reply comes late, after the splash has gone.
        Field field = StartActivity.class.getDeclaredField("handler");
        field.setAccessible(true);
        Handler handler = (Handler) field.get(start);
        handler.sendMessage(Message.obtain(handler, 1, "{\"urlImage\":\"https://ads.example/ad.png\","
                + "\"urlImageZh\":\"https://ads.example/ad_zh.png\",\"url\":\"https://shop.example/item\"}"));
        // 7 s is longer than the 6.5 s the countdown needed in the previous test, so any late
        // start would already have shown up.
        idleFor(7000);
        assertNull(AppRun.nextStarted());
    }

    @Test
    public void theOverseasBuildAsksForTheCountryThenSignsIn() {
        AppRun.signedOut();
        ActivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class);
        // The shadow ActivityManager now lists one running process, named com.sysato.remoteAbroad
        // and carrying this test's own pid.
        shadowOf(manager).setProcesses(Collections.singletonList(
                new ActivityManager.RunningAppProcessInfo("com.sysato.remoteAbroad", Process.myPid(), null)));
        chinaSet(); // the country the app ran with last
        StartActivity start = AppRun.open(StartActivity.class);
        visible(start.findViewById(R.id.tv_second)).performClick();
        AppRun.idle();
        Intent countries = AppRun.nextStarted();
        assertEquals(CountryListActivity.class.getName(), countries.getComponent().getClassName());

        // Another country than the app's: the app ends, to start again in that country.
        ListView list = AppRun.open(countries).findViewById(R.id.lv_country);
        // Clicking position 0 with a null view still fires the list's item listener for United
        // States.
        assertEquals("United States", list.getAdapter().getItem(0));
        visible(list).performItemClick(null, 0, 0);
        idleFor(2000);
        // 2 s on, the process with this pid is marked killed and no screen is started.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertNull(AppRun.nextStarted());

        // Started again, the same choice leads to the sign-in and then to the home list.
        list = AppRun.open(countries).findViewById(R.id.lv_country);
        visible(list).performItemClick(null, 0, 0);
        AppRun.idle();
        assertEquals(SelectLoginActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
        // Sign-in is called on LoginBusiness directly instead of through the e-mail form; the home
        // screen must then open on its own.
        LoginBusiness.signIn(AppRun.ACCOUNT, "secret");
        AppRun.idle();
        assertEquals(DeviceHomeActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
    }
}
