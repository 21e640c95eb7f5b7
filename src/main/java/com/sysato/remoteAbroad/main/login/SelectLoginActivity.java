/*
 * Shows a login-method chooser. Tapping the email or phone icon opens OALoginActivity with a
 * boolean "mode" extra and sets the account UI's foreign-number flags. Meanwhile onCreate posts a
 * runnable that sends message 2 to MyHandler, which asks for the listed runtime permissions
 * through EasyPermissions when any are missing. The static MyApplication.isLogin flag is shared
 * with the login code: onStart clears it and closes this page once a login has completed
 * elsewhere.
 */
package com.sysato.remoteAbroad.main.login;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;

import com.alibaba.sdk.android.openaccount.ui.OpenAccountUIConfigs;
import com.aliyun.iot.aep.sdk.login.ILoginCallback;
import com.aliyun.iot.aep.sdk.login.LoginBusiness;
import com.aliyun.iot.link.ui.component.LinkToast;
import com.sysato.remote.R;
import com.sysato.remote.databinding.ActivitySelectLoginBinding;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.main.ui.DeviceHomeActivity;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.util.Utils;

import java.lang.ref.WeakReference;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class SelectLoginActivity extends BaseActivity<ActivitySelectLoginBinding>
        implements EasyPermissions.PermissionCallbacks {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addActivity(SelectLoginActivity.class.getSimpleName(),this);
        // The handler must exist before the post, because the runnable reads this field when it
        // runs.
        if (handler == null) {
            handler = new MyHandler(this);
        }
        // Posting rather than checking directly defers the permission prompt until onCreate has
        // returned and the looper reaches the message.
        handler.post(runnable);
        initEvents();
    }

    @Override
    protected void initEvents() {
        binding.ivEmail.setOnClickListener(this);
        binding.ivPhone.setOnClickListener(this);
        // Only the exact process name "com.sysato.remote" gets the cn logo; every other process
        // gets the default one.
        if (Utils.getAppProcessName(this).equals("com.sysato.remote")) {
            binding.ivLogo.setBackgroundResource(R.mipmap.logo_cn);
        } else {
            binding.ivLogo.setBackgroundResource(R.mipmap.logo);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // 登录完成后回到此页面时关闭页面

        if (MyApplication.isLogin) {
            // The flag is reset before finishing so it does not also close the next instance of
            // this page.
            MyApplication.isLogin = false;
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // Any other view id still launches OALoginActivity, just without the mode extra and
        // without touching the flags.
        Intent intent = new Intent(this, OALoginActivity.class);
        switch (id) {
            case R.id.iv_email:
                // These flags are static, so a value set here persists for later logins until
                // another tap changes it. The email path turns off only the password-login flag
                // and leaves the reset-password flag as it was last set.
                OpenAccountUIConfigs.AccountPasswordLoginFlow.supportForeignMobileNumbers = false;
                // The mode extra is true for email and false for phone.
                intent.putExtra("mode", true);
                break;
            case R.id.iv_phone:
                OpenAccountUIConfigs.AccountPasswordLoginFlow.supportForeignMobileNumbers = true;
                OpenAccountUIConfigs.MobileResetPasswordLoginFlow.supportForeignMobileNumbers = true;
                intent.putExtra("mode", false);
                break;
            default:
                break;
        }
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * No follow-up runs whether the permissions are granted or denied.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    /**
     * Runs the SDK login. On success it sets isLogin, opens DeviceHomeActivity and closes this
     * page. On failure it shows the SDK's message s as a toast and clears the flag.
     */
    private void startLogin() {
        LoginBusiness.login(new ILoginCallback() {

            @Override
            public void onLoginSuccess() {
                MyApplication.isLogin = true;
                // 登录成功，打开设备主页
                startActivity(new Intent(SelectLoginActivity.this, DeviceHomeActivity.class));
                finish();
            }

            @Override
            public void onLoginFailed(int i, String s) {
                LinkToast.makeText(getApplicationContext(), s).show();
                MyApplication.isLogin = false;
            }

        });
    }

    private MyHandler handler;

    /**
     * Wraps the permission check as message what 2, so it goes through MyHandler, which drops it
     * once the weak reference is cleared.
     */
    Runnable runnable = new Runnable() {

        @Override
        public void run() {
            Message message=new Message();
            message.what=2;
            handler.sendMessage(message);

        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_login;
    }

    class MyHandler extends Handler {
        private final WeakReference<SelectLoginActivity> handlerActivity;

        private MyHandler(SelectLoginActivity activity) {
            this.handlerActivity=new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            SelectLoginActivity activity=handlerActivity.get();
            if (activity==null){
                return;
            }
            if (msg.what==2){
                // The check passes only if every permission in the list is held. If even one is
                // missing, the whole list is requested, with the open_permissions rationale text
                // and request code 0.
                String[] permissions = new String[]{Manifest.permission.INTERNET,
                        Manifest.permission.ACCESS_NETWORK_STATE,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_WIFI_STATE,
                        Manifest.permission.CHANGE_WIFI_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_PHONE_STATE};
                if (!EasyPermissions.hasPermissions(SelectLoginActivity.this, permissions)) {
                    EasyPermissions.requestPermissions(
                            SelectLoginActivity.this,
                            getString(R.string.open_permissions),
                            0,
                            permissions);
                }
            }
        }
    }
}
