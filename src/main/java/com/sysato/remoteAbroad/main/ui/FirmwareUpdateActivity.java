/*
 * Shows the progress of a firmware upgrade that has already been requested, and polls the server
 * for its result. A CountDownTimer ticks every 2 seconds. Each tick moves an on-screen percentage
 * forward by 2 and sends a "/thing/ota/progress/getByUser" query for the current device and the
 * "version" extra. Responses are handled on the main thread and can mark the upgrade as succeeded
 * or failed. Either outcome shows the result panel and cancels the timer. The isSuccess flag set
 * there is read by the back button, which copies it into BaseFragment.isFinish before calling
 * clearActivity.
 */
package com.sysato.remoteAbroad.main.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;

import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClient;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;
import com.sysato.remote.R;
import com.sysato.remote.databinding.ActivityFirmwareUpdateBinding;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.base.BaseFragment;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FirmwareUpdateActivity extends BaseActivity<ActivityFirmwareUpdateBinding> {

    /**
     * Displayed percentage; it is estimated from elapsed ticks and does not come from the server.
     */
    int schedule = 0;
    private CountDownTimer timer;
    /**
     * Stays false until a response reports success; the back button reads it.
     */
    private boolean isSuccess;
    private DeviceInfoBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addActivity(FirmwareUpdateActivity.class.getSimpleName(),this);
        initEvents();
    }

    @Override
    protected void initEvents() {
        bean = MyApplication.getInstance().getDeviceInfo();
        binding.tvBack.setOnClickListener(view -> {
            // Both branches call clearActivity and differ only in the flag. It is true after a
            // reported success and false otherwise, including while the upgrade is still running.
            if (isSuccess){
                BaseFragment.isFinish = true;
                clearActivity();
            }else {
                BaseFragment.isFinish = false;
                clearActivity();
            }
        });
        // Integer.MAX_VALUE milliseconds is about 24.8 days, so in practice the timer runs until
        // cancel() is called, and onFinish does nothing.
        timer = new CountDownTimer(Integer.MAX_VALUE, 2000) {
            @Override
            public void onTick(long millisUntilFinished) {
                schedule = schedule + 2;
                // For example, after 49 ticks (98 seconds) schedule reaches 98. From then on the
                // display stays at 99%, so the timer alone never shows 100%.
                if (schedule >= 98){
                    binding.tvProgress.setText("99%");
                    binding.circleProgress.setProgress(99);
                }else {
                    binding.tvProgress.setText(schedule + "%");
                    binding.circleProgress.setProgress(schedule);
                }
                // A new query goes out on every tick, whether or not the previous one has
                // answered.
                updateInfo();
            }

            @Override
            public void onFinish() {

            }
        };
        timer.start();
    }

    private void updateInfo() {
        // With no device info no query is sent, but the percentage still advances.
        if (bean != null){
            Map<String, Object> params = new HashMap<>();
            params.put("iotId", bean.getIotId());
            params.put("version",getIntent().getStringExtra("version"));
            IoTRequestBuilder builder = new IoTRequestBuilder()
                    .setPath("/thing/ota/progress/getByUser")
                    .setScheme(Scheme.HTTPS)
                    .setApiVersion("1.0.2")
                    .setAuthType("iotAuth")
                    .setParams(params);
            IoTRequest request = builder.build();
            IoTAPIClient ioTApiClient = new IoTAPIClientFactory().getClient();
            ioTApiClient.send(request, new IoTCallback() {
                @Override
                public void onFailure(IoTRequest ioTRequest, Exception e) {
                    Utils.I("onFailure");
                }

                @Override
                public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {

                    ThreadPool.MainThreadHandler.getInstance().post(() -> {
                        // onDestroy sets timer to null, so responses that arrive after the screen
                        // is gone are ignored.
                        if (timer == null) return;
                        if (ioTResponse.getCode() == 200) {
                            Object data = ioTResponse.getData();
                            if (data == null){//进度数据为空
                                return;
                            }
                            if (!(data instanceof JSONObject)){//查询升级任务失败
                                return;
                            }
                            try {
                                JSONObject jsonObject = (JSONObject) data;
                                // A missing "step" throws JSONException, which is caught below,
                                // and then neither status check runs.
                                int step = jsonObject.getInt("step");
                                // A negative step counts as an error code and is shown after the
                                // firmware_code string, for example step -2 is shown with -2
                                // appended.
                                if (jsonObject.getBoolean("success")){//升级成功！
                                    isSuccess = true;
                                    binding.lineUpdateSuccess.setVisibility(View.VISIBLE);
                                    timer.cancel();
                                }else if (step < 0) {//是否发生错误
                                    //异常提示
                                    isSuccess = false;
                                    binding.lineUpdateSuccess.setVisibility(View.VISIBLE);
                                    binding.ivUpdateDone.setBackgroundResource(R.drawable.icon_update_failed);
                                    binding.tvCode.setVisibility(View.VISIBLE);
                                    binding.tvCode.setText(getString(R.string.firmware_code) + step);
                                    binding.tvUpdate.setText(getString(R.string.firmware_update_failed));
                                    binding.tvFailedContent.setText(getString(R.string.firmware_failed));
                                    binding.tvBack.setText(getString(R.string.go_set));
                                    timer.cancel();
                                }
                                // This check runs after, and separately from, the success and step
                                // checks above. When both apply, the assignments made here win.
                                if (jsonObject.getInt("upgradeStatus") == 3){//升级失败
                                    //刷新失败状态
                                    isSuccess = false;
                                    binding.lineUpdateSuccess.setVisibility(View.VISIBLE);
                                    binding.ivUpdateDone.setBackgroundResource(R.drawable.icon_update_failed);
                                    binding.tvCode.setVisibility(View.VISIBLE);
                                    binding.tvCode.setText(getString(R.string.firmware_code) + step);
                                    binding.tvUpdate.setText(getString(R.string.firmware_update_failed));
                                    binding.tvFailedContent.setText(getString(R.string.firmware_failed));
                                    binding.tvBack.setText(getString(R.string.go_set));
                                    timer.cancel();
                                }else if (jsonObject.getInt("upgradeStatus") == 4){//升级完成
                                    //升级成功
                                    isSuccess = true;
                                    binding.lineUpdateSuccess.setVisibility(View.VISIBLE);
                                    timer.cancel();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the polling, and setting timer to null makes any pending response
        // callback return early.
        if (timer != null){
            timer.cancel();
            timer=null;
        }
    }

    // Keys, including back, are not handled while the update runs
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_firmware_update;
    }
}
