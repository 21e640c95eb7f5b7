/*
 * Shows the current device's name, serial, current firmware version and update description, with a
 * device picture chosen by product key. Tapping start asks the server to upgrade that device
 * through "/thing/ota/batchUpgradeByUser". On code 200 it opens FirmwareUpdateActivity and passes
 * along the same "version" extra, which that screen uses in its progress queries. On any other
 * code, or a request failure, it dismisses the progress dialog and shows a message.
 */
package com.sysato.remoteAbroad.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClient;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;
import com.sysato.remote.R;
import com.sysato.remote.databinding.ActivityFirmwareUpdateContentBinding;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.model.ProductKey;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirmwareUpdateContentActivity extends BaseActivity<ActivityFirmwareUpdateContentBinding> {

    /**
     * Current device, read once in initEvents; update() sends its iotId.
     */
    private DeviceInfoBean bean;
    /**
     * The "version" extra; it is shown here and forwarded to the progress screen.
     */
    private String currentVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addActivity(FirmwareUpdateContentActivity.class.getSimpleName(),this);
        initEvents();
    }

    @Override
    protected void initEvents() {
        binding.title.setTitle(getString(R.string.firmware_update2));
        this.bean = MyApplication.getInstance().getDeviceInfo();
        TextView tvNickName = findViewById(R.id.tv_nick_name);
        // Falls back to the device name when no nickname is set.
        tvNickName.setText(bean.getNickName() !=  null ? bean.getNickName() : bean.getDeviceName());
        // The serial shown is the device name with "SN:" in front.
        binding.tvSerial.setText("SN:"+bean.getDeviceName());
        currentVersion = getIntent().getStringExtra("version");
        binding.tvCurrentVersion.setText(currentVersion);
        binding.tvContent.setText(""+getIntent().getStringExtra("desc"));
        // Groups of product keys are tested in order, and the first match sets the picture. A key
        // in no group leaves ivDevice's background as it is.
        if (bean.getProductKey().equals(ProductKey.X1.key) ||bean.getProductKey().equals(ProductKey.CHINA_X1.key) ||
                bean.getProductKey().equals(ProductKey.X1_PRO_MOULD.key) || bean.getProductKey().equals(ProductKey.DDP1_PRO.key)){
            binding.ivDevice.setBackgroundResource(R.drawable.x1_icon);
        }else if (bean.getProductKey().equals(ProductKey.F4_PRO.key) || bean.getProductKey().equals(ProductKey.CHINA_F4_PRO.key)
                 || bean.getProductKey().equals(ProductKey.DDP4_PRO.key)
                || bean.getProductKey().equals(ProductKey.DDP4.key)){
            binding.ivDevice.setBackgroundResource(R.drawable.f4_pro);
        }
        else if (bean.getProductKey().equals(ProductKey.FIVE_PUMP.key) || bean.getProductKey().equals(ProductKey.CHINA_FIVE_PUMP.key)){
            binding.ivDevice.setBackgroundResource(R.drawable.icon_t5);
        } else if (bean.getProductKey().equals(ProductKey.X4_PRO.key) || bean.getProductKey().equals(ProductKey.CHINA_X4_PRO.key)){//X4 PRO 4路
            binding.ivDevice.setBackgroundResource(R.drawable.pic_add_device_x4_pro);
        } else if (bean.getProductKey().equals(ProductKey.X4_S.key) || bean.getProductKey().equals(ProductKey.CHINA_X4_S.key)){//X4 S
            binding.ivDevice.setBackgroundResource(R.drawable.pic_add_device_x4_pro);
        } else if (bean.getProductKey().equals(ProductKey.X5_S.key) || bean.getProductKey().equals(ProductKey.CHINA_X5_S.key)){//X5 5路
            binding.ivDevice.setBackgroundResource(R.drawable.pic_add_device_x5_s);
        } else if (bean.getProductKey().equals(ProductKey.X5_PRO.key) || bean.getProductKey().equals(ProductKey.CHINA_X5_PRO.key)){//X5 PRO  5路
            binding.ivDevice.setBackgroundResource(R.drawable.pic_add_device_x5_s);
        } else if (bean.getProductKey().equals(ProductKey.X2S.key) || bean.getProductKey().equals(ProductKey.CHINA_X2S.key)){//X2S
            binding.ivDevice.setBackgroundResource(R.drawable.x2s);
        } else if (bean.getProductKey().equals(ProductKey.CHINA_CALCIUM.key) || bean.getProductKey().equals(ProductKey.CALCIUM.key)
        || bean.getProductKey().equals(ProductKey.ELF.key) || bean.getProductKey().equals(ProductKey.CHINA_ELF.key)){//FX_STP
            binding.ivDevice.setBackgroundResource(R.drawable.icon_fx_stp);
        }
        // Each tap calls update(), which does nothing when bean is null.
        binding.tvStartUpdate.setOnClickListener(view -> update());
    }
    private void update() {
        if (bean != null){
            Map<String, Object> params = new HashMap<>();
            // The endpoint takes a list of ids; here it gets a one-element list holding the
            // current device.
            List<String> iotIds = new ArrayList<>();
            iotIds.add(bean.getIotId());
            params.put("iotIds", iotIds);
            IoTRequestBuilder builder = new IoTRequestBuilder()
                    .setPath("/thing/ota/batchUpgradeByUser")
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
                    // UI work is posted to the main thread handler, and a null exception message
                    // falls back to toString().
                    ThreadPool.MainThreadHandler.getInstance().post(() -> {
                        dismissProgressDialog();
                        Utils.show(e.getMessage() != null ? e.getMessage() : e.toString());
                    });
                }

                @Override
                public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {

                    ThreadPool.MainThreadHandler.getInstance().post(() -> {
                        if (ioTResponse.getCode() == 200) {
                            // Passes currentVersion on as "version", which FirmwareUpdateActivity
                            // includes in every progress query.
                            startActivity(new Intent(FirmwareUpdateContentActivity.this,FirmwareUpdateActivity.class).putExtra("version",currentVersion));
                        } else {
                            // On a non-200 code the progress dialog is dismissed and the server
                            // message is shown, localized for "zh" languages. onFailure shows the
                            // exception message.
                            dismissProgressDialog();
                            if (Utils.getCurrentLanguage(FirmwareUpdateContentActivity.this).startsWith("zh")){
                                Utils.show(ioTResponse.getLocalizedMsg());
                            }else
                                Utils.show(ioTResponse.getMessage());
                        }
                    });
                }
            });
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_firmware_update_content;
    }
}
