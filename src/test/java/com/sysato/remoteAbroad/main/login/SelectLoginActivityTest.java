/*
 * Tests sign-in with the account SDK's login classes. One test goes from the start screen to the
 * login choice, checks the permissions that screen asks for, opens the phone form and signs in.
 * The other opens the form directly and tries each field empty in turn. fill types both fields,
 * taps sign in and lets the looper run so that the results are visible.
 */
package com.sysato.remoteAbroad.main.login;

import static com.sysato.remoteAbroad.AppRun.visible;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.text.InputType;
import android.widget.EditText;

import com.alibaba.sdk.android.openaccount.ui.OpenAccountUIConfigs;
import com.aliyun.iot.aep.sdk.login.LoginBusiness;
import com.sysato.remote.R;
import com.sysato.remoteAbroad.AppRun;
import com.sysato.remoteAbroad.main.ui.DeviceHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The sign-in: the permissions asked, the phone form, and the empty fields it refuses. */
@RunWith(RobolectricTestRunner.class)
public class SelectLoginActivityTest {

    /**
     * Returns the same form so the caller can run assertions on it.
     */
    private static OALoginActivity fill(OALoginActivity form, String account, String password) {
        visible((EditText) form.findViewById(R.id.et_account)).setText(account);
        visible((EditText) form.findViewById(R.id.et_password)).setText(password);
        visible(form.findViewById(R.id.btn_sign_in)).performClick();
        AppRun.idle();
        return form;
    }

    @Test
    public void signInByPhoneAfterThePermissionsAreAsked() {
        // Each test starts signed out.
        AppRun.signedOut();
        visible(AppRun.open(StartActivity.class).findViewById(R.id.tv_second)).performClick();
        AppRun.idle();
        SelectLoginActivity select = AppRun.open(AppRun.nextStarted());
        // containsAll still passes if the request asks for more than these four permissions.
        assertTrue(Arrays.asList(shadowOf(select).getLastRequestedPermission().requestedPermissions).containsAll(Arrays.asList(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE)));

        visible(select.findViewById(R.id.iv_phone)).performClick();
        OALoginActivity form = AppRun.open(AppRun.nextStarted());
        // The phone flow accepts foreign mobile numbers.
        assertTrue(OpenAccountUIConfigs.AccountPasswordLoginFlow.supportForeignMobileNumbers);
        EditText account = form.findViewById(R.id.et_account);
        assertEquals(InputType.TYPE_CLASS_PHONE, account.getInputType());
        assertEquals("Phone number", account.getHint().toString());
        fill(form, "5550100", "secret");

        // A successful sign-in opens the device home and stores the phone number on the user.
        assertEquals(DeviceHomeActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
        assertEquals("5550100", LoginBusiness.getUserInfo().userPhone);
    }

    @Test
    public void anEmptyAccountOrPasswordIsRefused() {
        AppRun.signedOut();
        // One intent is reused and opened once per case, so each case works on a fresh form.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OALoginActivity.class).putExtra("mode", true);
        for (String[] entry : new String[][]{{"", "secret"}, {AppRun.ACCOUNT, ""}}) {
            OALoginActivity form = fill(AppRun.open(intent), entry[0], entry[1]);
            assertEquals("The input cannot be empty", ShadowToast.getTextOfLatestToast());
            // The form stays open and no login is made.
            assertFalse(form.isFinishing());
            assertFalse(LoginBusiness.isLogin());
        }
    }
}
