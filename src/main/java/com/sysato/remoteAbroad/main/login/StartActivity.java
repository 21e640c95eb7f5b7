/*
 * Runs the splash screen. onCreate asks MyHttpClient for an ad description with MyHandler as the
 * reply target. When message 1 arrives with its JSON text, the handler sets the title and
 * background, loads the ad image with Glide, stores the click-through url and starts a six-second
 * countdown. When the countdown ends or the skip text is tapped, init picks the next screen:
 * DeviceHomeActivity if already logged in, otherwise region setup followed by login or the country
 * list. Message 2 then closes the page, while tapping the ad cancels the countdown and opens its
 * url instead.
 */
package com.sysato.remoteAbroad.main.login;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.TextView;

import com.aliyun.iot.aep.sdk.IoTSmart;
import com.aliyun.iot.aep.sdk.framework.AActivity;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.aliyun.iot.aep.sdk.framework.config.GlobalConfig;
import com.aliyun.iot.aep.sdk.login.ILoginCallback;
import com.aliyun.iot.aep.sdk.login.LoginBusiness;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;
import com.bumptech.glide.Glide;
import com.sysato.remote.R;
import com.sysato.remote.databinding.ActivityStartBinding;
import com.sysato.remoteAbroad.common.MyHttpClient;
import com.sysato.remoteAbroad.main.ui.DeviceHomeActivity;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.SDKInitHelper;
import com.sysato.remoteAbroad.sdk.main.countryselect.CountryListActivity;
import com.sysato.remoteAbroad.util.PreferenceUtils;
import com.sysato.remoteAbroad.util.Utils;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class StartActivity extends AActivity {
    private ActivityStartBinding binding;
    private MyHandler handler;
    /**
     * Created in initEvents but started only by the handler once the ad reply arrives. It is set
     * to null when cancelled, so later cancels are skipped.
     */
    private CountDownTimer timer;

    /**
     * Filled from the JSON "url" key. It stays null until a reply parses, so taps on the ad do
     * nothing before then.
     */
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_start);
        // The handler must exist before initEvents passes it to the HTTP request.
        if (handler == null) {
            handler = new MyHandler(this);
        }
        initEvents();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void init() {
        // An existing SDK session skips both region setup and login.
        if (LoginBusiness.isLogin()) {
            // 已登录则跳转到设备主页
            startActivity(new Intent(this, DeviceHomeActivity.class));
            finish();
        } else {
            if (Utils.getAppProcessName(this).equals("com.sysato.remote")) {
                // For the com.sysato.remote process the region is fixed to mainland China instead
                // of being chosen by the user, and code "86" is saved as the location code.
                IoTSmart.Country country = new IoTSmart.Country();
                country.areaName = "中国大陆";
                country.code = "86";
                country.domainAbbreviation = "CN";
                country.isoCode = "CHN";
                country.pinyin = "ZhongGuoDaLu";

                // The callback's flag picks the path. True kills the process two seconds later;
                // false re-initialises the SDK on the application instance, stores the code and
                // logs in.
                IoTSmart.setCountry(country, isDefaultCountry1 -> {
                    if (isDefaultCountry1) {
                        killProcess();
                    } else {
                        SDKInitHelper.init(AApplication.getInstance());
                        PreferenceUtils.getInstance(this).setLocationCode(country.code);
                        startLogin();
                    }
                });
            } else {
                // Region type 1 goes straight to login; any other value sends the user to pick a
                // country first.
                if (GlobalConfig.getInstance().getInitConfig().getRegionType() == 1) {
                    // 直接拉起登录的页面
                    startLogin();
                } else {
                    // 拉起选择国家的页面
                    gotoCountryList();
                }
            }

        }
    }

    private void initEvents() {
        MyHttpClient.getInstance().getConn("http://ads.example/remote/ad_file/ad.json", handler);
        // Skipping runs init first and then queues message 2, so the page closes after navigation
        // has been started.
        binding.tvSecond.setOnClickListener(view -> {
            init();
            handler.sendEmptyMessage(2);
        });

        binding.ivAd.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(url)) {
                // Cancelling here stops onFinish from running init and navigating elsewhere after
                // the ad's target opens.
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri uri = Uri.parse(url);
                intent.setData(uri);

                // If the named package is installed, the intent is pinned to its detail activity.
                // Otherwise the implicit VIEW intent goes to whatever app handles the url, such as
                // a browser.
                if (isAppInstalled("com.taobao.taobao")) {
                    // 已安装淘宝则用淘宝的详情页打开链接
                    intent.setClassName("com.taobao.taobao", "com.taobao.tao.detail.activity.DetailActivity");
                } else {
                    Utils.E("没有安装淘宝app---跳转手机自带浏览器");
                }
                startActivity(intent);
                finish();
            }
        });


        //6秒倒计时
        timer = new CountDownTimer(6000, 1000) {
            //重写onTick，定时间隔触发
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds, truncated: 5400 ms remaining shows the skip label followed
                // by 5.
                binding.tvSecond.setText(getString(R.string.skip) + " " + millisUntilFinished / 1000);
            }

            //重写onFinish，计数结束时触发
            public void onFinish() {
                // Takes the same path as tapping skip: navigate, then close this page.
                init();
                handler.sendEmptyMessage(2);
            }
        };
    }

    /**
     * Looks the package up with flags 0. NameNotFoundException leaves packageInfo null, so the
     * method returns false.
     */
    public boolean isAppInstalled(String packageName) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }

    private void gotoCountryList() {
        IoTSmart.ICountrySelectCallBack callBack = country -> IoTSmart.setCountry(country, isDefaultCountry -> {
            if (isDefaultCountry) {
                killProcess();
            } else {
                SDKInitHelper.init(AApplication.getInstance());
                startLogin();
            }
        });

        // 拉起选择国家的页面
        Intent CountryIntent = new Intent(this, CountryListActivity.class);
        startActivity(CountryIntent);
        // Closes this page 500 ms after the country list starts.
        finishLater();
    }

    private void startLogin() {
        // On success it sets the shared isLogin flag, which SelectLoginActivity's onStart uses to
        // close itself. On failure it only clears the flag and shows no message.
        LoginBusiness.login(new ILoginCallback() {

            @Override
            public void onLoginSuccess() {
                MyApplication.isLogin = true;
                // 登录成功，打开设备主页
                startActivity(new Intent(StartActivity.this, DeviceHomeActivity.class));
                finish();
            }

            @Override
            public void onLoginFailed(int i, String s) {
                MyApplication.isLogin = false;
            }

        });
        // Runs right after login starts, without waiting for the callback, so this page closes 500
        // ms later whatever the login outcome.
        finishLater();
    }

    private void killProcess() {
        // Kills this app's own process after a 2000 ms delay on the main-thread handler.
        ThreadPool.MainThreadHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        }, 2000);
    }

    /**
     * 稍后finish
     */
    private void finishLater() {
        ThreadPool.MainThreadHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 500);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so onFinish cannot run init after the activity is destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    class MyHandler extends Handler {
        private final WeakReference<StartActivity> handlerActivity;

        private MyHandler(StartActivity activity) {
            this.handlerActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            StartActivity activity = handlerActivity.get();
            // Drops messages once the activity is gone or already finishing, so a late HTTP reply
            // neither starts the timer nor loads images.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            if (msg.what == 1) {
                try {
                    // msg.obj's text is parsed as JSON. A missing "urlImage", "urlImageZh" or
                    // "url" key throws JSONException.
                    JSONObject jsonObject = new JSONObject(msg.obj.toString());
                    // The process name changes only the title and which image key is loaded:
                    // urlImageZh for com.sysato.remote, urlImage otherwise. The gif check always
                    // reads the suffix of urlImage.
                    if (Utils.getAppProcessName(StartActivity.this).equals("com.sysato.remote")) {
                        findViewById(R.id.line_launcher).setBackgroundResource(R.mipmap.default_icon_cloud);
                        ((TextView) findViewById(R.id.tv_name)).setText("奇见");
                        if (jsonObject.getString("urlImage").endsWith("gif")) {
                            Glide.with(StartActivity.this).asGif().load(jsonObject.getString("urlImageZh")).into(binding.ivAd);
                        } else {
                            Glide.with(StartActivity.this).load(jsonObject.getString("urlImageZh")).into(binding.ivAd);
                        }
                    } else {
                        ((TextView) findViewById(R.id.tv_name)).setText("Sysato Remote");
                        findViewById(R.id.line_launcher).setBackgroundResource(R.mipmap.default_icon_cloud);
                        if (jsonObject.getString("urlImage").endsWith("gif")) {
                            Glide.with(StartActivity.this).asGif().load(jsonObject.getString("urlImage")).into(binding.ivAd);
                        } else {
                            Glide.with(StartActivity.this).load(jsonObject.getString("urlImage")).into(binding.ivAd);
                        }
                    }
                    // url is read last, so a missing "url" key leaves the previous value in place
                    // and lands in the catch after the image load is queued.
                    url = jsonObject.getString("url");
                    timer.start();
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A parse failure still starts the countdown, so the splash moves on after six
                    // seconds.
                    timer.start();
                }
            } else if (msg.what == 2) {
                // Both the skip tap and the end of the countdown send this message right after
                // calling init.
                StartActivity.this.finish();
            }

        }
    }
}
