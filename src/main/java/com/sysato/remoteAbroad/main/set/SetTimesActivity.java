/*
 * Shows the phone's date and time next to the pump's clock and lets the user set the pump clock to
 * the phone's time. initData starts a one-second CountDownTimer that refreshes the phone time and
 * a one-second runnable that advances a local copy of the pump time. It also registers
 * MobileChannel listeners and sends a query frame. Frames go out as the PumpSerialNumber property
 * through the IoT cloud API, and replies come back as downstream PumpSerialNumber messages handled
 * in onCommand. One kind of reply carries the pump's clock and seeds the local copy; another
 * acknowledges a sync and resets the copy to the phone time.
 */
package com.sysato.remoteAbroad.main.set;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.aliyun.alink.linksdk.channel.mobile.api.IMobileConnectListener;
import com.aliyun.alink.linksdk.channel.mobile.api.IMobileDownstreamListener;
import com.aliyun.alink.linksdk.channel.mobile.api.MobileChannel;
import com.aliyun.alink.linksdk.channel.mobile.api.MobileConnectState;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClient;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;
import com.sysato.remote.R;
import com.sysato.remote.databinding.ActivitySetTimesBinding;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SetTimesActivity extends BaseActivity<ActivitySetTimesBinding> {

    private Context mContext;
    private CountDownTimer timer;
    private SimpleDateFormat sdf;//格式化时间
    /**
     * Latest phone time from Utils.getTime, as a date and a time. It stays empty until the first
     * tick, and sync is refused while it is empty.
     */
    private String sysTime = "";
    private DeviceInfoBean deviceInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        initEvents();
    }

    @Override
    protected void initEvents() {
        binding.title.setTitle(getString(R.string.time_setting));
        // strFormat is declared further down, but instance field initializers run before onCreate,
        // so it is already set here.
        sdf = new SimpleDateFormat(strFormat);
        binding.tvSync.setOnClickListener(this);
        initData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_times;
    }

    @Override
    protected void initData() {
        super.initData();
        deviceInfo = MyApplication.getInstance().getDeviceInfo();
        // Dismissed after a downstream PumpSerialNumber reply or a failed request; a non-200
        // response only shows the message.
        showProgressDialog(this,0);
        // Integer.MAX_VALUE ms is about 24.8 days, so the timer works as an open-ended one-second
        // tick, and onFinish does nothing.
        timer = new CountDownTimer(Integer.MAX_VALUE, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                runOnUiThread(() -> {
                    sysTime = Utils.getTime();
                    // Assumes Utils.getTime returns a date and a time separated by one space;
                    // index 1 throws otherwise.
                    String[] split = sysTime.split(" ");
                    binding.tvDate.setText(split[0]);
                    binding.tvTime.setText(split[1]);
                });
            }

            @Override
            public void onFinish() {


            }

        };
        timer.start();
        // The runnable reposts itself on every run, so this single post starts a loop that lasts
        // until onDestroy.
        handler.postDelayed(runnable,1000);
        // Listeners are registered before the query is sent, so the reply cannot arrive before
        // anything is listening.
        registerListener();
        String s = Utils.sendData("00", "02", 0);
        setArgsOrSync(s);
    }

    private void registerListener() {
        MobileChannel.getInstance().registerDownstreamListener(true, listener);
        MobileChannel.getInstance().registerConnectListener(true, connectListener);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_sync) {//同步
            // Sync needs at least one tick to have filled sysTime, plus a network connection; if
            // either is missing, the no-network message is shown.
            if (!TextUtils.isEmpty(sysTime) && isNetworkConnected()){
                String fw = Utils.sendData("00", "01", 6);
                // The frame is the prefix from Utils.sendData followed by the phone time converted
                // by Utils.getDateToHex.
                String s = fw + Utils.getDateToHex(sysTime);
                setArgsOrSync(s);
            }else {
                Utils.show(getString(R.string.no_network));
            }

        }
    }

    /**
     * Sends one frame as the PumpSerialNumber property, and sends nothing when device info is
     * missing. Code 200 only means the cloud accepted it; the pump's answer arrives through
     * onCommand.
     */
    private void setArgsOrSync(String f4) {
        if (deviceInfo != null) {
            HashMap<String, Object> map = new HashMap<>();
            com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
            try {
                jsonObject.put("PumpSerialNumber", f4);

            } catch (com.alibaba.fastjson.JSONException e) {
                e.printStackTrace();
            }
            map.put("iotId", deviceInfo.getIotId());
            map.put("items", jsonObject);
            IoTRequest request = new IoTRequestBuilder()
                    .setPath("/thing/properties/set")
                    .setScheme(Scheme.HTTPS)
                    .setApiVersion("1.0.2")
                    .setAuthType("iotAuth")
                    .setParams(map)
                    .build();
            IoTAPIClient ioTAPIClient = new IoTAPIClientFactory().getClient();
            ioTAPIClient.send(request, new IoTCallback() {
                @Override
                public void onFailure(IoTRequest request, Exception e) {
                    Utils.I("onFailure");
                    ThreadPool.MainThreadHandler.getInstance().post(() -> {
                        Utils.show(getString(R.string.no_network));
                        dismissDelayDialog(1000);
                    });
                }


                @Override
                public void onResponse(IoTRequest request, IoTResponse response) {
                    ThreadPool.MainThreadHandler.getInstance().post(() -> {
                        int code = response.getCode();

                        if (code != 200) {

                            if (Utils.getCurrentLanguage(mContext).startsWith("zh")) {
                                Utils.show(response.getLocalizedMsg());
                            } else {
                                Utils.show(response.getMessage());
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
        MobileChannel.getInstance().unRegisterConnectListener(connectListener);
        MobileChannel.getInstance().unRegisterDownstreamListener(listener);

        // Cancelling the timer and removing the runnable stops both one-second loops from writing
        // to the views of a destroyed activity.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (handler != null) {
            handler.removeCallbacks(runnable);
            handler = null;
        }
    }

    private String strFormat="yyyy.MM.dd HH:mm:ss";
    /**
     * Pump clock in milliseconds, advanced by the runnable. Until a reply sets it, the display
     * shows time 0 formatted in the local zone.
     */
    private long longTime=0;
    private Handler handler = new Handler();
    Runnable runnable = new Runnable(){

        @Override
        public void run() {
            try {
                // Reposting first keeps the loop alive even when the formatting below throws.
                handler.postDelayed(this, 1000);

                // For example, a pump clock read as 12:00:00 shows 12:00:01 after one run.
                longTime=longTime+1000;
                String[] s = sdf.format(longTime).split(" ");
                binding.tvFirmwareDate.setText(s[0]);
                binding.tvFirmwareTime.setText(s[1]);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    };
    private IMobileDownstreamListener listener = new IMobileDownstreamListener() {
        @Override
        public boolean shouldHandle(String topic) {
            // Every topic is accepted. Messages without items.PumpSerialNumber fail in
            // getJSONObject and are dropped by the catch below.
            return true;
        }

        @Override
        public void onCommand(String topic, String payload) {
            Utils.E("接收到Topic = " + topic + ", data=" + payload);
            if (payload != null) {


                try {
                    JSONObject items = new JSONObject(payload);
                    JSONObject items1 = items.getJSONObject("items");
                    JSONObject pumpModelSpecificationID = items1.getJSONObject("PumpSerialNumber");
                    OriginalData originalData = new OriginalData(pumpModelSpecificationID.getString("value"));
                    // Header bytes 5 and 7 pick the case; other frames fall through to the dialog
                    // dismissal.
                    if (originalData.getHeadBytes()[5] == 0x50 && originalData.getHeadBytes()[7] == 0x02) {
                        byte[] bodyBytes = originalData.getBodyBytes();
                        // Body bytes 2 to 7 are printed as year offset from 2000, month, day,
                        // hour, minute and second, each padded to two digits: 24,3,5,9,7,30 gives
                        // 2024.03.05 and 09:07:30.
                        binding.tvFirmwareDate.setText((bodyBytes[2] + 2000) + "." + (bodyBytes[3] < 10 ? ("0" + bodyBytes[3]) : bodyBytes[3]) + "." + (bodyBytes[4] < 10 ? ("0" + bodyBytes[4]) : bodyBytes[4]));
                        binding.tvFirmwareTime.setText((bodyBytes[5] < 10 ? ("0" + bodyBytes[5]) : bodyBytes[5]) + ":" + (bodyBytes[6] < 10 ? ("0" + bodyBytes[6]) : bodyBytes[6])+ ":" + (bodyBytes[7] < 10 ? ("0" + bodyBytes[7]) : bodyBytes[7]));
                        try {
                            SimpleDateFormat format = new SimpleDateFormat(strFormat);
                            // Parsing the shown text back with strFormat gives longTime, so the
                            // runnable keeps counting from the pump's clock.
                            Date date = format.parse(binding.tvFirmwareDate.getText().toString()+" "+binding.tvFirmwareTime.getText().toString());
                            longTime=date.getTime();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    } else if (originalData.getHeadBytes()[5] == 0x50 && originalData.getHeadBytes()[7] == 0x01 && originalData.getBodyBytes()[0] == 0x00) {
                        try {
                            SimpleDateFormat format = new SimpleDateFormat(strFormat);
                            Date date = format.parse(sysTime);
                            longTime=date.getTime();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        Utils.show(getString(R.string.success));
                    }
                    // Runs for every frame that parsed, whichever case matched.
                    dismissDelayDialog(1000);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }


    };
    private IMobileConnectListener connectListener = new IMobileConnectListener() {
        @Override
        public void onConnectStateChange(MobileConnectState mobileConnectState) {
            // State changes are only logged; no UI reacts to them.
            Utils.E("通道状态变化，state=" + mobileConnectState);
        }
    };
}
