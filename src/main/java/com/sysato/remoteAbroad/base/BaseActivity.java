/*
 * A base activity that sets a light status bar and binds its layout through data binding. It also
 * offers a single non-cancelable loading dialog, checks for an active network and a connected
 * mobile network, and keeps a static registry of activities that clearActivity finishes all at
 * once.
 */
package com.sysato.remoteAbroad.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.sysato.remote.R;
import com.sysato.remoteAbroad.util.StatusBarUtil;
import com.sysato.remoteAbroad.view.CustomerLoadingView;

import java.util.HashMap;
import java.util.Map;

/**
 *activity基类
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity implements View.OnClickListener {
    /**
     * Holds at most one dialog. Each call to showProgressDialog replaces it.
     */
    private CustomerLoadingView customLoading;
    /**
     * Static, so it is shared by every activity in the process. Adding an existing name replaces
     * the earlier entry, and the map keeps its activities referenced until clearActivity runs.
     */
    private static Map<String,Activity> map = new HashMap<>();
    /**
     * Null until onCreate has run, so subclasses may read it only after super.onCreate returns.
     */
    public B binding;

    /**
     * 获取设置页面
     */
    public abstract int getLayoutId();

    /**
     * 初始化view
     */
    protected void initView(){

    }

    /**
     * 初始化数据
     */
    protected void initData(){

    }

    /**
     * 初始化监听
     */
    protected abstract void initEvents();

    @Override
    public void onClick(View v) {

    }



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is styled before the content view is set. The binding then inflates the
        // layout returned by getLayoutId.
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
    }


    /**
     * Any dialog that is showing is dismissed first, so only one is visible at a time. If show
     * throws, for example on a window that is going away, the error is logged and the unshown
     * dialog is still returned.
     */
    public  CustomerLoadingView showProgressDialog(Activity context, int type) {
        if (customLoading != null) {
            if (customLoading.isShowing()) {
                customLoading.dismiss();
            }
        }
        customLoading = null;
        customLoading = new CustomerLoadingView(context, R.style.CustomDialog, type);
        customLoading.setCancelable(false);
        try {
            customLoading.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return customLoading;
    }


    public void dismissProgressDialog() {
        if (customLoading != null && customLoading.isShowing()) {
            customLoading.dismiss();
        }
    }

    public void dismissDelayDialog(int times){
        // The delay is in milliseconds. A Handler built with no arguments uses the calling
        // thread's Looper, so this must be called from a thread that has one.
        new Handler().postDelayed(() -> dismissProgressDialog(),times);
    }

    /**
     * 判断是否存在活动的网络
     */
    public  boolean isNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // True whenever some active network exists, even if it is not yet connected.
        return info != null;
    }

    /**
     * 判断移动网络是否已连接
     */
    public boolean isMobileNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Takes a View so that a layout's onClick attribute can name it.
     */
    public void finish(View view){
        finish();
    }

    public static void addActivity(String name,Activity activity){
        map.put(name,activity);
    }

    /**
     * Finishes every registered activity and then empties the registry, so calling it twice
     * finishes nothing the second time.
     */
    public static void clearActivity(){
        if (null != map){
            for (Map.Entry<String,Activity> entry : map.entrySet()){
                entry.getValue().finish();
            }
            map.clear();
        }
    }


    public void startActivity(Class clazz){
        startActivity(new Intent(this,clazz));
    }



}
