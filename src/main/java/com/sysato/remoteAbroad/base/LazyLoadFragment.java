/*
 * A base fragment for ViewPager pages that loads data only when its page is visible. onCreateView
 * inflates the layout, runs initView and marks the fragment ready. Each visibility change then
 * calls lazyLoad when the page is shown, or stopLoad, which unregisters the mobile channel
 * listeners, when a loaded page is hidden. onResume re-registers the listeners for the visible
 * page and onPause removes them. The firmware version check and update prompt, the device message
 * parsing into originalData and the loading dialog work as in BaseFragment, except that finishing
 * the host on message 2 depends on isFinish.
 */
package com.sysato.remoteAbroad.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aliyun.alink.linksdk.channel.mobile.api.IMobileConnectListener;
import com.aliyun.alink.linksdk.channel.mobile.api.IMobileDownstreamListener;
import com.aliyun.alink.linksdk.channel.mobile.api.MobileChannel;
import com.sysato.remote.R;
import com.sysato.remoteAbroad.common.CommonDialog;
import com.sysato.remoteAbroad.main.ui.DeviceHomeActivity;
import com.sysato.remoteAbroad.main.ui.FirmwareUpdateActivity;
import com.sysato.remoteAbroad.model.DeviceUpdate;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.util.Utils;
import com.sysato.remoteAbroad.view.CustomerLoadingView;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class LazyLoadFragment extends Fragment {
    /**
     * Set in onAttach and used by the update dialog and by message 2.
     */
    protected  Activity mActivity;
    private View view;
    /**
     * True from onCreateView until onDestroyView. setUserVisibleHint can arrive before the view
     * exists, and this flag makes that call do nothing.
     */
    protected boolean isInit = false;
    /**
     * Set after the first lazyLoad. stopLoad runs on hide only if a load has happened.
     */
    protected boolean isLoad = false;
    protected final String TAG = "LazyLoadFragment";
    private CustomerLoadingView customLoading;
    private DeviceUpdate deviceUpdate;
    private Handler handler;
    private String currentVersion;
    /**
     * Static, so one value governs every instance. Message 2 finishes the host activity only when
     * it is true.
     */
    public static boolean isFinish = false;
    /**
     * Returns the layout resource id to inflate.
     */
    protected abstract int setContentView();
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Message 1 carries the firmware version in obj and shows the update prompt. Message 2
        // opens FirmwareUpdateActivity with the version stored by message 1. Both are ignored once
        // the fragment has left its activity. Returning false lets handleMessage run as well.
        handler = new Handler(message -> {
            if (!isAdded()) return false;
            if (message.what == 1){
                CommonDialog dialog = new CommonDialog(mActivity);
                dialog.setTitle(getString(R.string.firmware_update));
                dialog.setContentVis(View.VISIBLE);
                dialog.setInputVis(View.GONE);
                currentVersion = message.obj.toString();
                dialog.setContent(getString(R.string.update_txt)+message.obj.toString()+getString(R.string.update_txt2));
                dialog.setOkText(getString(R.string.go_update));
                dialog.setOnCancelListener((View.OnClickListener) view -> {
                    DeviceHomeActivity.isCheck = false;
                    dialog.dismiss();
                });
                dialog.setOnClickListener(view -> {
                    showProgressDialog(getActivity(),0);
                    if (deviceUpdate != null)
                        deviceUpdate.update();
                    dialog.dismiss();
                });
                dialog.show();
            }else if (message.what == 2){
                startActivity(new Intent(getActivity(),FirmwareUpdateActivity.class).putExtra("version",currentVersion));
                if (isFinish) mActivity.finish();
            }
            return false;
        });
        if (DeviceHomeActivity.isCheck && MyApplication.getInstance().getDeviceInfo() != null && MyApplication.getInstance().getDeviceInfo().getIotId() != null) {
            deviceUpdate = new DeviceUpdate(MyApplication.getInstance().getDeviceInfo().getIotId(),handler);
            deviceUpdate.getDeviceVersion();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null root means the layout_ attributes of the XML root are not applied
        // from a parent.
        view = LayoutInflater.from(getActivity()).inflate(setContentView(), null);
        initView();
        // isInit is set before the check so that a page that is already visible loads during view
        // creation.
        isInit = true;
        /**初始化的时候去加载数据**/
        isCanLoadData();
        // 防止重复绑定view
        ViewGroup parent = (ViewGroup) view.getParent();
        // A freshly inflated view with a null root has no parent. If it did have one, that
        // parent's children are cleared so the view can be attached again.
        if (parent != null) {
            parent.removeAllViewsInLayout();
        }
        return view;
    }


    protected void initView() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This runs on every visibility change, so lazyLoad runs each time the page comes back.
        // For example, swiping away and back gives false, which calls stopLoad, then true, which
        // calls lazyLoad again.
        isCanLoadData();
    }

    /**
     * 懒加载
     */
    private void isCanLoadData() {
        if (!isInit) {
            return;
        }
        if (getUserVisibleHint()){
            lazyLoad();
            isLoad = true;
        }else {
            if (isLoad){
                stopLoad();
            }
        }
    }

    /**
     * 由ViewPager控制数据刷新等
     */
    protected abstract void lazyLoad();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting both flags makes visibility changes between onDestroyView and the next
        // onCreateView do nothing.
        isInit = false;
        isLoad = false;
    }

    /**
     * 返回根布局
     */
    protected View getContentView() {
        return view;
    }

    /**
     * Valid only after onCreateView. Before that, getContentView returns null.
     */
    public View findViewById(int resId) {
        return getContentView().findViewById(resId);
    }

    /**
     * 当界面不可见的时候，注销通道监听
     */
    protected void stopLoad() {
        // Subclasses that override this should call super, or the channel listeners stay
        // registered while the page is hidden.
        MobileChannel.getInstance().unRegisterConnectListener(connectListener);
        MobileChannel.getInstance().unRegisterDownstreamListener(listener);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }


    public CustomerLoadingView showProgressDialog(Activity context,int type) {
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
        new Handler().postDelayed(() -> dismissProgressDialog(),times);
    }



    /**
     * 获取原始数据
     */
    protected abstract void originalData(OriginalData data);

    /**
     * Parses messages the same way as BaseFragment: the "items" then "PumpSerialNumber" then
     * "value" path, with JSON errors logged and the message dropped.
     */
    private IMobileDownstreamListener listener = new IMobileDownstreamListener() {
        @Override
        public boolean shouldHandle(String topic) {
            return true;
        }
        @Override
        public void onCommand(String topic, String data) {
            Utils.E("接收到Topic = " + topic + ", data=" + data);
            if (data != null) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    JSONObject object =  jsonObject.getJSONObject("items").getJSONObject("PumpSerialNumber");
                    OriginalData originalData = new OriginalData(object.getString("value"));
                    // Frames with 0x50 at header index 5 and 0x06 at index 7 are skipped silently.
                    // Every other frame goes to originalData, followed by a one-second delayed
                    // dialog dismiss.
                    if (originalData.getHeadBytes()[5] == 0x50 && originalData.getHeadBytes()[7] == 0x06) {
                        originalData.getBodyBytes();
                    }else {
                        originalData(originalData);
                        dismissDelayDialog(1000);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };


    /**
     * 通道状态变化监听
     */
    private IMobileConnectListener connectListener = state ->
            Utils.E("通道状态变化，state="+String.valueOf(state));



    /**
     * Called from onResume for the visible page. Subclasses may also call it from lazyLoad.
     */
    protected void registerListener(){
        MobileChannel.getInstance().registerDownstreamListener(true,listener);
        MobileChannel.getInstance().registerConnectListener(true,connectListener);
    }



    @Override
    public void onResume() {
        super.onResume();
        // onPause removed the listeners; the page shown hears the device again.
        if (isInit && getUserVisibleHint()) {
            registerListener();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregisters whether the page is visible or not. onResume restores the listeners only for
        // the visible page.
        MobileChannel.getInstance().unRegisterConnectListener(connectListener);
        MobileChannel.getInstance().unRegisterDownstreamListener(listener);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Every destroy sets DeviceHomeActivity's static time-sync flag.
        DeviceHomeActivity.isTimeSync = true;
    }
}
