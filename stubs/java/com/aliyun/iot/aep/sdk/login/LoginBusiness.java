// Stand-in for the IoT SDK's sign-in service, with no auth server: login(callback) opens the login page the app
// registers with setLoginPage and calls back once that page signs an account in with signIn(account, password).
// The account is kept in the OpenAccount session; isLogin, getUserInfo and logout follow it.
package com.aliyun.iot.aep.sdk.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.sdk.android.openaccount.OpenAccountSDK;
import com.alibaba.sdk.android.openaccount.OpenAccountService;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.aliyun.iot.aep.sdk.login.data.UserInfo;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;

public class LoginBusiness {
    private static Class<? extends Activity> loginPage;
    private static ILoginCallback pending;

    /** The app's login page, opened by login(); set once at start-up. */
    public static void setLoginPage(Class<? extends Activity> page) {
        loginPage = page;
    }

    public static boolean isLogin() {
        return session().getAccount() != null;
    }

    public static void login(ILoginCallback callback) {
        if (isLogin()) {
            ThreadPool.MainThreadHandler.getInstance().post(callback::onLoginSuccess);
            return;
        }
        Context app = AApplication.getInstance();
        if (loginPage == null || app == null) {
            ThreadPool.MainThreadHandler.getInstance().post(() -> callback.onLoginFailed(-1, "No login page registered"));
            return;
        }
        pending = callback;
        app.startActivity(new Intent(app, loginPage).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Called by the login page: signs the account in and answers the waiting login() callback. An empty account
     * or password is refused (false) and the page stays open.
     */
    public static boolean signIn(String account, String password) {
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            return false;
        }
        session().setAccount(account);
        ILoginCallback callback = pending;
        pending = null;
        if (callback != null) {
            ThreadPool.MainThreadHandler.getInstance().post(callback::onLoginSuccess);
        }
        return true;
    }

    public static void logout(ILogoutCallback callback) {
        session().setAccount(null);
        ThreadPool.MainThreadHandler.getInstance().post(callback::onLogoutSuccess);
    }

    /** The account signed in with an e-mail address or a phone number; null while signed out. */
    public static UserInfo getUserInfo() {
        String account = session().getAccount();
        if (account == null) {
            return null;
        }
        UserInfo info = new UserInfo();
        if (account.contains("@")) {
            info.userEmail = account;
        } else {
            info.userPhone = account;
        }
        return info;
    }

    private static OpenAccountService.Session session() {
        return OpenAccountSDK.getService(OpenAccountService.class).getSession();
    }
}
