/*
 * A base fragment that, on creation, may start a firmware version check for the current device and
 * prompt the user through a main-thread Handler. Once a subclass calls registerListener, device
 * messages arriving on the mobile channel are parsed into OriginalData and passed to originalData.
 * onPause removes the listeners again. setArgsOrSync pushes a value back to the device as a
 * property set through the IoT API client.
 */
package com.sysato.remoteAbroad.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.aliyun.alink.linksdk.channel.mobile.api.IMobileConnectListener;
import com.aliyun.alink.linksdk.channel.mobile.api.IMobileDownstreamListener;
import com.aliyun.alink.linksdk.channel.mobile.api.MobileChannel;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;
import com.sysato.remote.R;
import com.sysato.remoteAbroad.common.CommonDialog;
import com.sysato.remoteAbroad.main.ui.DeviceHomeActivity;
import com.sysato.remoteAbroad.main.ui.FirmwareUpdateActivity;
import com.sysato.remoteAbroad.model.DeviceUpdate;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.util.Utils;
import com.sysato.remoteAbroad.view.CustomerLoadingView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseFragment extends Fragment {

    /**
     * Set in onAttach. The handler uses it to build the update dialog and to finish the host
     * activity.
     */
    public Activity mActivity;
    private CustomerLoadingView customLoading;
    /**
     * Non-null only when onCreate started a version check. The update button skips the update call
     * when it is null.
     */
    private DeviceUpdate deviceUpdate;
    private Handler handler;
    /**
     * Written by message 1 and read by message 2. It is null if message 2 arrives without a prior
     * message 1.
     */
    private String currentVersion;
    /**
     * Static and shared across instances. This class never reads it.
     */
    public static boolean isFinish = false;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Message 1 carries the firmware version in obj and shows the update prompt. Message 2
        // opens FirmwareUpdateActivity with the version stored by message 1 and finishes the host
        // activity. Both are ignored once the fragment has left its activity. Returning false lets
        // handleMessage run as well.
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
               mActivity.finish();
           }
           return false;
        });
        // The check runs only when DeviceHomeActivity.isCheck is set and the application holds a
        // device with an iotId. The handler is given to DeviceUpdate along with that id.
        if (DeviceHomeActivity.isCheck && MyApplication.getInstance().getDeviceInfo() != null && MyApplication.getInstance().getDeviceInfo().getIotId() != null) {
            deviceUpdate = new DeviceUpdate(MyApplication.getInstance().getDeviceInfo().getIotId(),handler);
            deviceUpdate.getDeviceVersion();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the host is an Activity. The field keeps that reference after detach.
        mActivity = (Activity) context;
    }

    /**
     * Works like the BaseActivity version: any visible dialog is dismissed, a new non-cancelable
     * one is shown, and a failure to show is only logged.
     */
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

    /**
     * The delay is in milliseconds, posted on a Handler bound to the calling thread's Looper.
     */
    public void dismissDelayDialog(int times){
        new Handler().postDelayed(() -> dismissProgressDialog(),times);
    }


    /**
     * 获取原始数据
     */
    protected abstract void originalData(OriginalData data);

    private IMobileDownstreamListener listener = new IMobileDownstreamListener() {
        @Override
        public boolean shouldHandle(String topic) {
            // Accepting every topic means onCommand receives all downstream messages.
            return true;
        }
        @Override
        public void onCommand(String topic, String data) {
            Utils.E("接收到Topic = " + topic + ", data=" + data);
            if (data != null) {
                try {
                    // The payload must look like {"items":{"PumpSerialNumber":{"value":...}}}. A
                    // missing key throws JSONException, which is logged, and the message is
                    // dropped.
                    JSONObject jsonObject = new JSONObject(data);
                    JSONObject object =  jsonObject.getJSONObject("items").getJSONObject("PumpSerialNumber");
                    OriginalData originalData = new OriginalData(object.getString("value"));
                    // A frame with 0x50 at header index 5 and 0x06 at header index 7 is only
                    // logged. It is not passed to the subclass, and the loading dialog is left as
                    // it is.
                    if (originalData.getHeadBytes()[5] == 0x50 && originalData.getHeadBytes()[7] == 0x06) {
                        originalData.getBodyBytes();
                        Utils.E("第三方控制！！！");
                    }else {
                        // Every other frame goes to the subclass, and any loading dialog closes
                        // one second later.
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
     * Subclasses must call this themselves. Because onPause unregisters both listeners, it must be
     * called again after each resume to keep receiving messages.
     */
    protected void registerListener(){
        MobileChannel.getInstance().registerDownstreamListener(true,listener);
        MobileChannel.getInstance().registerConnectListener(true,connectListener);
    }

    /**
     * Sends {"iotId": iotId, "items": {"PumpSerialNumber": value}} to /thing/properties/set over
     * HTTPS with iotAuth. Failures are only logged, and the response callback is posted to the
     * main thread.
     */
    protected void setArgsOrSync(String value,String iotId) {
        Map<String, Object> requestMap = new HashMap<String, Object>();
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        try {
                jsonObject.put("PumpSerialNumber", value);
        } catch (com.alibaba.fastjson.JSONException e) {
            e.printStackTrace();
        }
        requestMap.put("iotId", iotId);
        requestMap.put("items", jsonObject);


        //set属性
        IoTRequestBuilder setReqBuilder = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(requestMap);

        //发送请求
        new IoTAPIClientFactory().getClient().send(setReqBuilder.build(), new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception e) {
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse ioTResponse) {
                ThreadPool.MainThreadHandler.getInstance()
                        .post(() -> ioTResponse.getCode());
            }
        });
    }



    @Override
    public void onPause() {
        super.onPause();
        // Removes the same two listener instances that registerListener added, so registering
        // again later does not duplicate them.
        MobileChannel.getInstance().unRegisterConnectListener(connectListener);
        MobileChannel.getInstance().unRegisterDownstreamListener(listener);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs on every destroy of any subclass and sets the static flag on DeviceHomeActivity.
        DeviceHomeActivity.isTimeSync = true;
    }
}
