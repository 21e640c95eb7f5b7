/*
 * Robolectric tests for the screens reached from the user icon on the home screen: account,
 * version and cache, tutorial manual and FAQ web pages, agreement pages loaded from assets, and
 * the two feedback paths. Screens are walked with a tap helper that reads the next started
 * activity without idling. await polls for results produced on worker threads. feedbackSent scans
 * the requests recorded by the IoTCloud client for the last "/feedback/add" call and returns its
 * parameters.
 */
package com.sysato.remoteAbroad.main.ui;

import static com.sysato.remoteAbroad.AppRun.visible;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.aliyun.iot.aep.sdk.apiclient.IoTCloud;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.login.LoginBusiness;
import com.sysato.remote.R;
import com.sysato.remoteAbroad.AppRun;
import com.sysato.remoteAbroad.main.login.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;
import java.util.function.Supplier;

/** Jobs 12-14: the user page, tutorials and agreements, feedback. */
@RunWith(RobolectricTestRunner.class)
public class UserPagesTest {
    /**
     * Base address that every manual and FAQ URL is expected to start with; the model folder and a
     * per-language file name follow it.
     */
    private static final String MANUALS = "http://manuals.example/remote/";

    /** Signed in, home open, the user icon tapped. */
    private static UserActivity openUser() {
        AppRun.signedIn();
        visible(AppRun.open(DeviceHomeActivity.class).findViewById(R.id.iv_user)).performClick();
        return AppRun.open(AppRun.nextStarted());
    }

    /** Taps a view and opens the screen it starts. */
    private static <T extends Activity> T tap(Activity screen, int id) {
        visible(screen.findViewById(id)).performClick();
        // No idle step here, so only activities started directly inside the click are picked up.
        return AppRun.open(AppRun.nextStarted());
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Waits for a worker thread's result to reach the screen. */
    private static void await(Supplier<Boolean> done) throws InterruptedException {
        // At most 500 rounds of 10 ms, about 5 s: each round sleeps so the worker thread can
        // progress, then drains the main looper so the results it posted reach the views.
        for (int i = 0; i < 500 && !done.get(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked again after the loop so a condition that never turned true fails the test
        // instead of passing silently.
        assertTrue(done.get());
    }

    private static String loaded(Activity protocol) {
        // The WebView shadow records the last loaded URL, so pages are checked by address without
        // rendering any content.
        return shadowOf((WebView) protocol.findViewById(R.id.web)).getLastLoadedUrl();
    }

    private static Map<String, Object> feedbackSent() {
        IoTRequest last = null;
        for (IoTRequest request : IoTCloud.received()) {
            // Keeps overwriting with each match, so the newest feedback request wins; the result
            // is null when none was sent, which the blank-content test relies on.
            last = "/feedback/add".equals(request.getPath()) ? request : last;
        }
        return last == null ? null : last.getParams();
    }

    @Test
    public void userPageShowsAccountVersionAndCacheClearsTheCacheAndLogsOut() throws Exception {
        // A 2048-byte file under the cache directory gives the cache a non-zero size before the
        // user page measures it.
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img/a.bin");
        junk.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[2048]);
        }
        UserActivity user = openUser();
        assertEquals(AppRun.ACCOUNT, text(user, R.id.tv_account));
        assertEquals("2.0.1", text(user, R.id.tv_version));
        // The cache size is filled in off the main thread, so the label is awaited before its
        // value is compared.
        await(() -> !text(user, R.id.tv_cache).isEmpty());
        assertNotEquals("0.00B", text(user, R.id.tv_cache));

        visible(user.findViewById(R.id.rl_clear_cache)).performClick();
        // Clearing is also asynchronous; once the label reads "0.00B" the seeded file must be
        // gone.
        await(() -> "0.00B".equals(text(user, R.id.tv_cache)));
        assertFalse(junk.exists());

        visible(user.findViewById(R.id.tv_logout)).performClick();
        AppRun.idle();
        // Logout starts the start screen, finishes the user page and clears the login state.
        assertEquals(StartActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
        assertTrue(user.isFinishing());
        assertFalse(LoginBusiness.isLogin());
    }

    @Test
    public void tutorialManualAndFaqOpenAtTheAddressForTheLanguage() {
        TutorialInfoActivity info = tap(tap(openUser(), R.id.rl_tutorial), R.id.rl_x4pro);
        assertEquals("X4 PRO", text(info, R.id.tv_title));
        // The intent is copied so the same manual page can be opened again after the locale
        // changes.
        Intent manual = new Intent(tap(info, R.id.rl_user_manual).getIntent());
        assertEquals(MANUALS + "X4_PRO/X4_PRO_USER_MANUAL_ENGLISH.html", loaded(AppRun.open(manual)));
        assertEquals(MANUALS + "X4_PRO/X4_PRO_FAQ_ENGLISH.html", loaded(tap(info, R.id.rl_faq)));

        // With Simplified Chinese qualifiers, the reopened manual page must load the CHINESE file
        // instead of the ENGLISH one.
        RuntimeEnvironment.setQualifiers("zh-rCN");
        assertEquals(MANUALS + "X4_PRO/X4_PRO_USER_MANUAL_CHINESE.html", loaded(AppRun.open(manual)));
    }

    @Test
    public void userAgreementAndPrivacyPolicyComeFromTheAssets() throws Exception {
        UserActivity user = openUser();
        for (int row : new int[]{R.id.rl_protocol, R.id.rl_privacy}) {
            UserProtocolActivity page = tap(user, row);
            String url = loaded(page);
            assertTrue(url, url.startsWith("file:///android_asset/"));
            // Opening the path under the asset prefix throws if the file is missing, so this
            // proves each page points at a bundled asset.
            user.getAssets().open(url.substring("file:///android_asset/".length())).close();
            assertEquals(user.getString(row == R.id.rl_protocol ? R.string.user_agreement : R.string.privacy_policy),
                    text(page, R.id.tv_title));
        }
    }

    @Test
    public void deviceFeedbackLeadsThroughTheDeviceChoiceToTheCloud() {
        ChooseFeedbackActivity choose = tap(tap(openUser(), R.id.rl_feedback), R.id.rl_device);
        ListView devices = choose.findViewById(R.id.lv_feed);
        // The device choice lists ten rows; row 2 is tapped with a null view, and the sent
        // parameters show it is the X4 PRO device.
        assertEquals(10, devices.getCount());
        visible(devices).performItemClick(null, 2, 2);
        FeedbackContentActivity content = AppRun.open(AppRun.nextStarted());
        assertEquals(content.getString(R.string.device_feedback), text(content, R.id.tv_title));

        visible((EditText) content.findViewById(R.id.et_content)).setText("Channel 2 stops after a minute");
        visible((EditText) content.findViewById(R.id.et_contact)).setText("+44 7700 900123");
        visible(content.findViewById(R.id.tv_right)).performClick();
        AppRun.idle();
        Map<String, Object> sent = feedbackSent();
        assertEquals("iot0003x4pro", sent.get("iotId"));
        assertEquals("X4_PRO", sent.get("productKey"));
        // Device feedback is sent with type 1 and the device's ids; app feedback uses iotId "APP"
        // and type 102.
        assertEquals(1, sent.get("type"));
        assertEquals("Channel 2 stops after a minute", sent.get("content"));
        assertEquals("+44 7700 900123", sent.get("contact"));
        assertTrue(content.isFinishing());
    }

    @Test
    public void appFeedbackSkipsTheDeviceChoiceAndBlankContentIsRefused() {
        FeedbackContentActivity content = tap(tap(openUser(), R.id.rl_feedback), R.id.rl_sugg);
        // Content of only spaces is refused: a toast asks for content, no request is sent and the
        // page stays open.
        visible((EditText) content.findViewById(R.id.et_content)).setText("   ");
        visible(content.findViewById(R.id.tv_right)).performClick();
        AppRun.idle();
        assertEquals(content.getString(R.string.please_questions), ShadowToast.getTextOfLatestToast());
        assertEquals(null, feedbackSent());
        assertFalse(content.isFinishing());

        visible((EditText) content.findViewById(R.id.et_content)).setText("A dark theme, please");
        visible(content.findViewById(R.id.tv_right)).performClick();
        AppRun.idle();
        // A real text on the same page then goes through, so the earlier refusal did not block
        // later sends.
        assertEquals("APP", feedbackSent().get("iotId"));
        assertEquals(102, feedbackSent().get("type"));
        assertTrue(content.isFinishing());
    }
}
