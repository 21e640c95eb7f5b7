/*
 * Account settings screen: shows the user's display name, app version and cache size, and sends
 * taps to tutorials, feedback, privacy and protocol pages, cache clearing and logout. Cache size
 * is read and cleared through CacheUtil, which reports back to the getCache and clearCache
 * handlers; a successful clear starts a fresh size read. Logout goes through LoginBusiness and, on
 * success, clears the login flag and returns to StartActivity.
 */
package com.sysato.remoteAbroad.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.aliyun.iot.aep.sdk.login.ILogoutCallback;
import com.aliyun.iot.aep.sdk.login.LoginBusiness;
import com.aliyun.iot.aep.sdk.login.data.UserInfo;
import com.sysato.remote.R;
import com.sysato.remote.databinding.ActivityUserBinding;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.main.login.StartActivity;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.util.CacheUtil;
import com.sysato.remoteAbroad.util.Utils;

/**
 * feat：用户设置
 */

public class UserActivity extends BaseActivity<ActivityUserBinding> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEvents();
    }

    @Override
    protected void initEvents() {
        binding.title.setTitle(getString(R.string.user));
        // Can be null when not logged in, or empty when user info is missing; see getUserNick.
        binding.tvAccount.setText(getUserNick());
        binding.rlTutorial.setOnClickListener(this);
        binding.tvLogout.setOnClickListener(this);
        binding.rlClearCache.setOnClickListener(this);
        binding.rlTestPush.setOnClickListener(this);
        binding.rlProtocol.setOnClickListener(this);
        binding.rlFeedback.setOnClickListener(this);
        binding.rlPrivacy.setOnClickListener(this);
        initData();
    }

    @Override
    protected void initData() {
        super.initData();

        binding.tvVersion.setText(Utils.getVersion(this));
        // The size arrives later in getCache, which fills tvCache.
        CacheUtil.getTotalCacheSize(this,getCache);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_tutorial:
                startActivity(TutorialActivity.class);
                break;
            case R.id.tv_logout:
                //退出登陆
                LoginBusiness.logout(new ILogoutCallback() {
                    @Override
                    public void onLogoutSuccess() {
                        // The flag is reset before StartActivity opens; finish then closes this
                        // screen.
                        MyApplication.isLogin = false;
                        Intent intent = new Intent(getApplicationContext(), StartActivity.class);
                        startActivity(intent);
                        finish();

                    }

                    @Override
                    public void onLogoutFailed(int code, String message) {
                    }
                });
                break;
            case R.id.rl_clear_cache:
                CacheUtil.clearAllCache(this,clearCache);
                break;
            case R.id.rl_feedback:
                startActivity(FeedbackActivity.class);
                break;
            case R.id.rl_privacy:
                // Both legal pages reuse UserProtocolActivity and are told apart by the "tutorial"
                // extra: 100 for privacy, 1 for the protocol.
                startActivity(new Intent(this,UserProtocolActivity.class).putExtra("tutorial",100));
                break;
            case R.id.rl_protocol:
                startActivity(new Intent(this,UserProtocolActivity.class).putExtra("tutorial",1));
                break;
        }
    }

    private Handler getCache = new Handler(msg -> {

        // Code 1001 carries the formatted size string in msg.obj; other codes are ignored.
        if (msg.what == 1001) {
            binding.tvCache.setText((String) msg.obj);
        }
        return false;
    });

    private Handler clearCache = new Handler(msg -> {
        // 1001 marks a successful clear and re-reads the size so the label updates; any other code
        // shows the failure message and leaves the label as it was.
        if(msg.what==1001){
            CacheUtil.getTotalCacheSize(this,getCache);
        }else{
            Utils.show(getString(R.string.clear_failure));
        }
        return false;
    });


    /**
     * Picks the first usable name: nickname (excluding the literal text "null"), then phone, then
     * email, then a fixed placeholder. Returns null when not logged in, and an empty string when
     * logged in but no user info is available.
     */
    private String getUserNick() {

        String userNick;

        if(LoginBusiness.isLogin()){
            UserInfo userInfo = LoginBusiness.getUserInfo();
            if(userInfo != null){
                if(!TextUtils.isEmpty(userInfo.userNick)&&!userInfo.userNick.equals("null")) {
                    userNick = userInfo.userNick;
                }else if(!TextUtils.isEmpty(userInfo.userPhone)){
                    userNick = userInfo.userPhone;
                }else if(!TextUtils.isEmpty(userInfo.userEmail)){
                    userNick = userInfo.userEmail;
                }else{
                    userNick = "未获取到用户名";
                }
            }else{
                userNick = "";
            }
        }else{
            userNick = null;
        }

        return userNick;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user;
    }
}
