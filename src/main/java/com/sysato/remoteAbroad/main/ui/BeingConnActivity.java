/*
 * Runs the Wi-Fi provisioning step of adding a device and shows its progress. initData starts a
 * 60-second elapsed-time counter and begins provisioning; once the SDK reports it is ready, it is
 * handed the SSID and password from the intent. For a provisioned device the token is fetched and
 * sent to the bind API, and a successful bind opens BindSuccessActivity. A missing device, a token
 * failure or a bind network failure all end in the failed view with Retry, which resets the views
 * and starts the counter and provisioning again. Pausing the screen stops provisioning, and
 * destroying it cancels the counter.
 */
package com.sysato.remoteAbroad.main.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import com.aliyun.alink.business.devicecenter.api.add.AddDeviceBiz;
import com.aliyun.alink.business.devicecenter.api.add.DeviceInfo;
import com.aliyun.alink.business.devicecenter.api.add.IAddDeviceListener;
import com.aliyun.alink.business.devicecenter.api.add.ProvisionStatus;
import com.aliyun.alink.business.devicecenter.api.discovery.IOnDeviceTokenGetListener;
import com.aliyun.alink.business.devicecenter.api.discovery.LocalDeviceMgr;
import com.aliyun.alink.business.devicecenter.base.DCErrorCode;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClient;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.sysato.remote.R;
import com.sysato.remote.databinding.ActivityBeingConnBinding;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.util.Utils;

import java.util.HashMap;
import java.util.Map;

public class BeingConnActivity extends BaseActivity<ActivityBeingConnBinding> {
    /**
     * Held so that Retry and onDestroy can cancel the running counter; it is null before the first
     * start and after each cancel.
     */
    private CountDownTimer timer;
    /**
     * The Wi-Fi name and password are read once from the intent extras and reused by every
     * provisioning attempt, retries included.
     */
    private String ssid;
    private String pwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addActivity(BeingConnActivity.class.getSimpleName(), this);
        initEvents();
    }

    @Override
    protected void initEvents() {
        ssid = getIntent().getStringExtra("ssid");
        pwd = getIntent().getStringExtra("pwd");
        binding.tvRetry.setOnClickListener(this);
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        timer();
        provision();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_retry) {
            // Puts every view that the failed state changed back to its in-progress look and
            // resets the counter text to 0, so a retry starts from the same screen as the first
            // attempt.
            binding.circleProgress.setIndeterminateDrawable(getResources().getDrawable(R.drawable.custom));
            binding.circleProgress.setProgressDrawable(getResources().getDrawable(R.drawable.custom));
            binding.linePrs.setVisibility(View.VISIBLE);
            binding.ivMark.setVisibility(View.GONE);
            binding.lineConnBg.setBackgroundColor(getResources().getColor(R.color.color_7ed6ff));
            binding.lineNetwork.setVisibility(View.GONE);
            binding.ivRound1.setBackgroundResource(R.drawable.bg_round_7ed6ff);
            binding.ivRound2.setBackgroundResource(R.drawable.bg_round_7ed6ff);
            binding.tvHelp1.setText(getString(R.string.device_is_powered));
            binding.tvHelp2.setText(getString(R.string.home_wifi_normal));
            binding.tvFailure.setText(getString(R.string.network_conn));
            binding.tvConn.setText(getString(R.string.connecting));
            binding.tvRetry.setVisibility(View.GONE);
            binding.tvProgress.setText("0");

            // The old counter is cancelled before a new one is made; otherwise both would keep
            // writing to tvProgress.
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            timer();
            provision();
        }
    }

    /**
     * Counts 60 seconds in one-second ticks and shows the seconds elapsed, not the seconds
     * remaining: with 45000 ms left the text is 60 - 45 = 15, and integer division drops any part
     * of a second. onFinish does nothing, so the last value shown stays.
     */
    private void timer() {
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.tvProgress.setText("" + (60 - millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
            }
        };
        timer.start();
    }

    private void provision() {
        // Registers this attempt's listener with the SDK; the credentials are supplied later, in
        // onProvisionPrepare.
        AddDeviceBiz.getInstance().startAddDevice(this, new IAddDeviceListener() {
            @Override
            public void onProvisionPrepare(int prepareType) {
                // Starts the actual provisioning with the stored SSID and password once the SDK
                // reports that it is prepared.
                AddDeviceBiz.getInstance().toggleProvision(ssid, pwd, 60);
            }

            @Override
            public void onProvisioning() {

            }

            // The outcome is chosen by deviceInfo alone, not by isSuccess or errorCode. A null
            // deviceInfo shows the failed view, and any other value moves on to the token step.
            // The token listener's onFail also calls back in here with null so that it reuses that
            // failed view.
            @Override
            public void onProvisionedResult(boolean isSuccess, DeviceInfo deviceInfo, DCErrorCode errorCode) {
                Utils.E("deviceInfo:" + deviceInfo);
                if (deviceInfo == null) {
                    // Failed view: the ring turns white, the progress block gives way to the mark,
                    // the colours switch to the ffbd4b shade, the help texts change to failure
                    // causes, and Retry appears.
                    binding.circleProgress.setIndeterminateDrawable(getResources().getDrawable(R.drawable.bg_ring_white));
                    binding.circleProgress.setProgressDrawable(getResources().getDrawable(R.drawable.bg_ring_white));
                    binding.tvFailure.setText(getString(R.string.check_questions));
                    binding.linePrs.setVisibility(View.GONE);
                    binding.ivMark.setVisibility(View.VISIBLE);
                    binding.lineConnBg.setBackgroundColor(getResources().getColor(R.color.color_ffbd4b));
                    binding.lineNetwork.setVisibility(View.VISIBLE);
                    binding.ivRound1.setBackgroundResource(R.drawable.bg_round_ffbd4b);
                    binding.ivRound2.setBackgroundResource(R.drawable.bg_round_ffbd4b);
                    binding.tvHelp1.setText(getString(R.string.between));
                    binding.tvHelp2.setText(getString(R.string.wifi_pwd_error));
                    binding.tvConn.setText(getString(R.string.failed));
                    binding.tvRetry.setVisibility(View.VISIBLE);
                } else {
                    // The bind request needs this token. A failure to get it, or to bind with it,
                    // shows the failed state with Retry, as a failed provisioning does.
                    LocalDeviceMgr.getInstance().getDeviceToken(BeingConnActivity.this,
                            deviceInfo.productKey,
                            deviceInfo.deviceName,
                            // 接口调用超时时间(ms)
                            60000,
                            // 失败重试间隔时间(ms)
                            5000,
                            new IOnDeviceTokenGetListener() {
                                @Override
                                public void onSuccess(String token) {
                                    // Passes this listener into bindWIFI so that a bind network
                                    // failure also arrives at onFail below and shows the same
                                    // failed view.
                                    bindWIFI(deviceInfo, token, this);
                                }

                                @Override
                                public void onFail(String error) {
                                    Utils.E("token_reason:" + error);
                                    // Posted with runOnUiThread because the failed branch changes
                                    // views; the null deviceInfo is what selects that branch.
                                    runOnUiThread(() -> onProvisionedResult(false, null, null));
                                }
                            });
                }
            }

            @Override
            @Deprecated
            public void onProvisionStatus(ProvisionStatus provisionStatus) {

            }

            @Override
            public void onPreCheck(boolean isSuccess, DCErrorCode errorcode) {

            }
        });
    }

    /**
     * 设备配网服务绑定
     * 接口路径   /awss/enrollee/user/bind
     */
    private void bindWIFI(DeviceInfo deviceInfo, String token, IOnDeviceTokenGetListener failed) {
        // Sends the device's productKey, deviceName and token to the bind API. A transport failure
        // goes to failed.onFail, a response with a code other than 200 only shows its localized
        // message, and a 200 with non-null data opens BindSuccessActivity.
        Map<String, Object> params = new HashMap<>();
        params.put("productKey", deviceInfo.productKey);
        params.put("deviceName", deviceInfo.deviceName);
        params.put("token", token);

        IoTRequest ioTRequest = new IoTRequestBuilder()
                .setPath("/awss/enrollee/user/bind")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(params)
                .build();
        IoTAPIClient ioTAPIClient = new IoTAPIClientFactory().getClient();
        ioTAPIClient.send(ioTRequest, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Utils.I("onFailure");
                // Sends the exception text into the token listener's failure path, which switches
                // the screen to the failed view.
                failed.onFail(e.toString());
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                final int code = ioTResponse.getCode();
                final String msg = ioTResponse.getLocalizedMsg();
                if (code != 200) {
                    Utils.show(msg);
                    return;
                }
                Object data = ioTResponse.getData();
                if (data != null) {
                    startActivity(BindSuccessActivity.class);
                    return;
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the SDK's provisioning whenever the screen leaves the foreground.
        AddDeviceBiz.getInstance().stopAddDevice();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here keeps the ticks from writing to the views of a destroyed screen.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_being_conn;
    }
}
