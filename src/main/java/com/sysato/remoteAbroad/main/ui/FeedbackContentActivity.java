/*
 * Collects free-text feedback and a contact, then posts them to the "/feedback/add" path through
 * the IoT API client. initEvents reads the category from the "type" extra, sets the title and
 * rewrites the app categories 3, 4 and 5 to the codes 101, 102 and 103. feedback() uses those
 * codes to choose between the current device's identifiers and fixed app placeholders. Tapping the
 * right-hand title button checks the text and submits it. The response is handled on the main
 * thread: code 200 closes the screen, and any other code shows the server's message.
 */
package com.sysato.remoteAbroad.main.ui;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.sysato.remote.databinding.ActivityFeedbackContentBinding;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.Utils;

import java.util.HashMap;
import java.util.Map;

public class FeedbackContentActivity extends BaseActivity<ActivityFeedbackContentBinding> {

    /**
     * Holds 1 or 2 as received, 101 to 103 after the remapping in initEvents, or 0 when the extra
     * is missing.
     */
    private int type;
    /**
     * Current device taken from the application at start; its fields are sent only for types
     * outside 101 to 103.
     */
    private DeviceInfoBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEvents();
    }

    @Override
    protected void initEvents() {
        bean = MyApplication.getInstance().getDeviceInfo();
        // A missing extra gives 0; no title branch matches, and feedback() then sends the device
        // identifiers from bean.
        type = getIntent().getIntExtra("type",0);
        binding.title.tvRight.setTextColor(getResources().getColor(R.color.color_00AFFF));
        binding.title.tvRight.setText(getString(R.string.content_submit));
        binding.title.tvRight.setVisibility(View.VISIBLE);
        binding.title.tvRight.setOnClickListener(this);
        if (type == 1){
            binding.title.setTitle(getString(R.string.device_feedback));
        }else if (type == 2){
            binding.title.setTitle(getString(R.string.network_feedback));
        }else if (type == 3){
            binding.title.setTitle(getString(R.string.app_feedback));
            // For example, extra 3 becomes 101. That value is sent as the request's type and also
            // selects the app branch in feedback().
            type = 101;
        }else if (type == 4){
            binding.title.setTitle(getString(R.string.suggestion_feedback));
            type = 102;
        }else if (type == 5){
            binding.title.setTitle(getString(R.string.qther_feedback));
            type = 103;
        }
        // Hands the phone model to the layout's binding variable; the same value is sent as
        // mobileModel.
        binding.setPhoneModel(Build.MODEL);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Trimming means text made only of whitespace counts as empty, but the untrimmed text is
        // what gets sent.
        if (TextUtils.isEmpty(binding.etContent.getText().toString().trim())){
            Utils.show(getString(R.string.please_questions));
        }else {
            feedback();
        }
    }

    private void feedback() {

        Map<String, Object> params = new HashMap<>();
        // App categories have no device, so fixed "APP" and "Android" identifiers take the place
        // of the device's.
        if (type == 101 || type == 102 || type == 103){
            params.put("iotId", "APP");
            params.put("productKey","APP");
            params.put("devicename","Android");
        }else {
            params.put("iotId", bean.getIotId());
            params.put("productKey", bean.getProductKey());
            params.put("devicename", bean.getDeviceName());
        }
        // Gives a value such as "Android " followed by the OS release string.
        params.put("mobileSystem","Android "+ Build.VERSION.RELEASE);
        params.put("appVersion", Utils.getVersion(this));
        params.put("type", type);
        params.put("content",  binding.etContent.getText().toString());
        params.put("mobileModel", Build.MODEL);
        params.put("contact", binding.etContact.getText().toString());//联系方式（手机号、邮箱等）
        params.put("topic", "");

        IoTRequestBuilder builder = new IoTRequestBuilder()
                .setPath("/feedback/add")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.1")
                .setAuthType("iotAuth")
                .setParams(params);
        IoTRequest request = builder.build();

        IoTAPIClient ioTApiClient = new IoTAPIClientFactory().getClient();

        // send is asynchronous. Both callbacks post their UI work through the main thread handler.
        ioTApiClient.send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Utils.I("onFailure");
                // Falls back to toString() when the exception has no message, so the toast is
                // never given null.
                ThreadPool.MainThreadHandler.getInstance().post(() ->
                        Utils.show(e.getMessage() != null ? e.getMessage() : e.toString()));
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    // Only code 200 closes the form. onFailure shows the error, so a network error
                    // leaves the form open with a message.
                    if (ioTResponse.getCode() == 200) {
                        finish();
                    } else {
                        // Chinese locales get the server's localized message, and all other
                        // locales get the plain message.
                        if (Utils.getCurrentLanguage(FeedbackContentActivity.this).startsWith("zh")) {
                            Utils.show(ioTResponse.getLocalizedMsg());
                        } else {
                            Utils.show(ioTResponse.getMessage());
                        }
                    }
                });
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback_content;
    }
}
