package com.sysato.remoteAbroad.main.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.sysato.remote.R;
import com.sysato.remoteAbroad.AppRun;
import com.sysato.remoteAbroad.main.ui.DeviceHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: splash, skip, sign-in by e-mail, and the home list of the account's devices. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void skipSignInAndHomeListsTheAccountsDevices() {
        AppRun.signedOut();
        StartActivity start = AppRun.open(StartActivity.class);

        start.findViewById(R.id.tv_second).performClick();
        AppRun.idle();
        Intent login = AppRun.nextStarted();
        assertEquals(SelectLoginActivity.class.getName(), login.getComponent().getClassName());

        SelectLoginActivity select = AppRun.open(login);
        select.findViewById(R.id.iv_email).performClick();
        OALoginActivity form = AppRun.open(AppRun.nextStarted());
        ((EditText) form.findViewById(R.id.et_account)).setText(AppRun.ACCOUNT);
        ((EditText) form.findViewById(R.id.et_password)).setText("secret");
        form.findViewById(R.id.btn_sign_in).performClick();
        AppRun.idle();

        Intent home = AppRun.nextStarted();
        assertEquals(DeviceHomeActivity.class.getName(), home.getComponent().getClassName());
        String list = AppRun.homeList(AppRun.open(home));
        System.out.print("Home screen:\n" + list);
        assertTrue(list, list.startsWith("Reef X1 - Online\nDP_F4PR - Online\n"));
        assertEquals(10, list.split("\n").length);
    }
}
