/*
 * Shows the detail screen for one alarm message passed in through the intent, and asks the alarm's
 * device for live values to fill in. initEvents reads the model, registers the channel listeners,
 * marks the message read on the server, then picks labels and a device query by product key or
 * title and sends that query through common as a property write. The device's answer arrives later
 * on the downstream listener, which decodes the frame held in the PumpSerialNumber property,
 * writes the values into the title-value views and closes the progress dialog that common opened.
 * The model field is shared by all of these steps, and onDestroy removes both listeners again.
 */
package com.sysato.remoteAbroad.main.alarm;

import android.os.Bundle;
import android.view.View;

import com.aliyun.alink.linksdk.channel.mobile.api.IMobileConnectListener;
import com.aliyun.alink.linksdk.channel.mobile.api.IMobileDownstreamListener;
import com.aliyun.alink.linksdk.channel.mobile.api.MobileChannel;
import com.aliyun.alink.linksdk.channel.mobile.api.MobileConnectState;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;
import com.sysato.remote.R;
import com.sysato.remote.databinding.ActivityAlarmDetailBinding;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.model.AlarmModel;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.model.ProductKey;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.Utils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AlarmDetailActivity extends BaseActivity<ActivityAlarmDetailBinding> {

    /**
     * Alarm record from the "model" intent extra. initEvents, the downstream listener's labels and
     * common (for the iotId) all read it.
     */
    private AlarmModel model;

    @Override
    public int getLayoutId() {
        return R.layout.activity_alarm_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initEvents writes to binding at once, so it runs only after the base class has finished
        // onCreate.
        super.onCreate(savedInstanceState);
        initEvents();
    }

    @Override
    protected void initEvents() {
        model = (AlarmModel) getIntent().getSerializableExtra("model");

        // Registered before any query is sent, so the reply to common's write has a listener
        // waiting for it.
        registerListener();

        // Scans the cached device list and hides the offline line at the first device whose
        // product key matches the alarm and whose status is not 1. It stops there; further matches
        // are not checked.
        if (MyApplication.getInstance().getDeviceInfoBeanList() != null) {
            for (DeviceInfoBean deviceInfoBean : MyApplication.getInstance().getDeviceInfoBeanList()) {
                if (deviceInfoBean.getProductKey().equals(model.getProductKey()) && deviceInfoBean.getStatus() != 1) {
                    binding.lineOffline.setVisibility(View.GONE);
                    break;
                }
            }
        }

        if (model != null) {
            // Marks this message as read on the server before the view is filled. The result does
            // not affect the screen.
            modifyMsg(model.getId());

            // Branches are tested in this order, so product-key checks win over the title checks
            // below them. For example, a model whose key is X1 takes this branch even if its title
            // is the liquid-level title. Only the X1-style branch, the calcium and elf branch and
            // the X4/X5 branch send a device query. The liquid-level, over-temperature and X2S
            // branches only set labels.
            if (this.model.getProductKey() != null &&
                    (this.model.getProductKey().equals(ProductKey.X1.key) ||
                    this.model.getProductKey().equals(ProductKey.CHINA_X1.key)||
                    this.model.getProductKey().equals(ProductKey.X1_PRO_MOULD.key)||
                    this.model.getProductKey().equals(ProductKey.CHINA_X1_PRO_MOULD.key)||
                    this.model.getProductKey().equals(ProductKey.DDP1_PRO.key)||
                    this.model.getProductKey().equals(ProductKey.DRIPPING.key)||
                            this.model.getProductKey().equals(ProductKey.CHINA_DRIPPING.key))) {
                binding.title.setTitle(this.model.getTitle());
                binding.tvAlert.setText(getString(R.string.alert_value));
                binding.tvTitle1.setText(getString(R.string.current_volume));
                binding.tvTitle2.setText(getString(R.string.total_volume));
                binding.lineAlarm3.setVisibility(View.GONE);
                binding.tvDetailContent.setText(getString(R.string.bottle_empty_content));
                // Opens the progress dialog and asks the device for volume data. The reply is
                // handled in onCommand's 0x51/0x01 case.
                common(Utils.sendData("01", "01", 1, "00"));
            } else if (this.model.getTitle().equals(getString(R.string.liquid_level_alarm))) {
                binding.title.setTitle(getString(R.string.liquid_level_alarm));
                binding.tvAlert.setText(getString(R.string.status));
                binding.tvDetailContent.setText(getString(R.string.liquid_level_alarm_content));
                binding.lineAlarm1.setVisibility(View.GONE);
                binding.lineAlarm2.setVisibility(View.GONE);
                binding.lineAlarm3.setVisibility(View.GONE);
            } else if (this.model.getProductKey() != null && (this.model.getProductKey().equals(ProductKey.CHINA_CALCIUM.key) ||
                    this.model.getProductKey().equals(ProductKey.CALCIUM.key) ||
                    this.model.getProductKey().equals(ProductKey.ELF.key) ||
                    this.model.getProductKey().equals(ProductKey.CHINA_ELF.key))) {
                binding.title.setTitle(this.model.getTitle());
                binding.tvAlert.setText(getString(R.string.alert_value));
                binding.tvDetailContent.setText(getString(R.string.no_tube_time_content));
                binding.tvTitle1.setText(getString(R.string.current_life));
                binding.tvTitle2.setText(getString(R.string.tube_life));
                binding.lineAlarm3.setVisibility(View.GONE);
                // Elf keys send one query and calcium keys another. Both replies are shown as
                // times, through onCommand's 0x55/0x07 and 0x52/0x06 cases.
                if (this.model.getProductKey().equals(ProductKey.ELF.key) || this.model.getProductKey().equals(ProductKey.CHINA_ELF.key)) {
                    common(Utils.sendData("05", "07", 1, "00"));
                } else {
                    // The calcium query declares length 2: a "01" payload followed by the hex text
                    // of one zero byte.
                    common(Utils.sendData("02", "06", 2, "01") + Utils.bytesToHexFun2(new byte[]{0}));
                }


            } else if (this.model.getTitle().equals(getString(R.string.excessive_temperature))) {
                binding.title.setTitle(getString(R.string.excessive_temperature));
                binding.tvAlert.setText(getString(R.string.alert_value));
                binding.tvDetailContent.setText(getString(R.string.excessive_temperature_content));
            } else if (this.model.getProductKey() != null && ((this.model.getProductKey().equals(ProductKey.X2S.key)) || (this.model.getProductKey().equals(ProductKey.CHINA_X2S.key)))) {
                binding.title.setTitle(this.model.getTitle());
                binding.tvAlert.setText(getString(R.string.status));
                binding.lineAlarm1.setVisibility(View.GONE);
                binding.lineAlarm2.setVisibility(View.GONE);
                binding.lineAlarm3.setVisibility(View.GONE);
                // X2S shows the alarm body text as its detail, with all three value lines hidden.
                binding.tvDetailContent.setText(this.model.getBody());
            } else if (this.model.getProductKey() != null && ((this.model.getProductKey().equals(ProductKey.X4_PRO.key)) ||
                    (this.model.getProductKey().equals(ProductKey.CHINA_X4_PRO.key)) ||
                    (this.model.getProductKey().equals(ProductKey.X4_S.key)) ||
                    (this.model.getProductKey().equals(ProductKey.CHINA_X4_S.key)) ||
                    (this.model.getProductKey().equals(ProductKey.X5_S.key)) ||
                    (this.model.getProductKey().equals(ProductKey.CHINA_X5_S.key)) ||
                    (this.model.getProductKey().equals(ProductKey.X5_PRO.key)) ||
                    (this.model.getProductKey().equals(ProductKey.CHINA_X5_PRO.key)))) {


                // Stays 0 for non-bottle titles. In the bottle case it is replaced by the parsed
                // bottle number minus one.
                int code = 0;
                binding.title.setTitle(this.model.getTitle());
                binding.tvAlert.setText(getString(R.string.alert_value));

                // Bottle alarms and sensor alarms share these product keys. Only the localized
                // "bottle" word in the title tells them apart.
                if (this.model.getTitle().contains(getString(R.string.bottle))) {
                    binding.tvTitle1.setText(getString(R.string.current_volume));
                    binding.tvTitle2.setText(getString(R.string.total_volume));
                    binding.lineAlarm3.setVisibility(View.GONE);
                    // How the bottle number is read depends on the process name. In
                    // "com.sysato.remote" it is the first character of the title, so "2..." gives
                    // code 1. Otherwise it is the second space-separated word, so "Bottle 3" gives
                    // code 2, and a one-word title gives code 0.
                    if (Utils.getAppProcessName(AlarmDetailActivity.this).equals("com.sysato.remote")) {

                        code = Integer.parseInt(this.model.getTitle().substring(0, 1)) - 1;
                    } else {
                        if (this.model.getTitle().split(" ").length <= 1) {
                            code = 0;
                        } else {
                            code = Integer.parseInt(this.model.getTitle().split(" ")[1]) - 1;
                        }
                    }

                    binding.tvDetailContent.setText(getString(R.string.bottle_empty_content));
                    // The zero-based bottle index is prefixed with "0" to make the payload, so
                    // code 2 sends "02".
                    common(Utils.sendData("01", "01", 1, "0" + code));
                } else {
                    // Three labels are set here because the temperature reply (0x54/0x02) fills
                    // all three value views: current, high threshold and low threshold.
                    binding.tvTitle1.setText(getString(R.string.current_value));
                    binding.tvTitle2.setText(getString(R.string.high_threshold));
                    binding.tvTitle3.setText(getString(R.string.low_threshold));
                    binding.tvDetailContent.setText(getString(R.string.sensor_alarm));
                    common(Utils.sendData("04", "02", 1, "00"));
                }
            }

            // Fills the main value from the alarm body, separately from the live values the device
            // sends back later.
            if (model.getProductKey() != null && (this.model.getProductKey().equals(ProductKey.X2S.key) || (this.model.getProductKey().equals(ProductKey.CHINA_X2S.key)))) {
                binding.tvValue.setText(getString(R.string.x2s_alert));
            } else if (model.getProductKey() != null && ((this.model.getProductKey().equals(ProductKey.X4_PRO.key)) || (this.model.getProductKey().equals(ProductKey.CHINA_X4_PRO.key)) ||
                    (this.model.getProductKey().equals(ProductKey.X4_S.key)) ||
                    (this.model.getProductKey().equals(ProductKey.CHINA_X4_S.key)) ||
                    (this.model.getProductKey().equals(ProductKey.X5_S.key)) ||
                    (this.model.getProductKey().equals(ProductKey.CHINA_X5_S.key)) ||
                    (this.model.getProductKey().equals(ProductKey.X5_PRO.key)) ||
                    (this.model.getProductKey().equals(ProductKey.CHINA_X5_PRO.key)))) {
                if (this.model.getTitle().contains(getString(R.string.bottle))) {
                    // Takes the word just before the first "ml". For body "Bottle 1 has 12.5ml
                    // left", split[0] is "Bottle 1 has 12.5" and its last word "12.5" goes through
                    // keep2. If "ml" ends the body, split drops the trailing empty piece, length
                    // is 1, and "0.0ml" is shown.
                    String[] split = this.model.getBody().split("ml");
                    if (split.length > 1) {
                        String[] split2 = split[0].split(" ");
                        binding.tvValue.setText(Utils.keep2(Float.parseFloat(split2[split2.length - 1])) + "ml");
                    } else {
                        binding.tvValue.setText("0.0ml");
                    }
                } else {
                    // Same extraction as above, keyed on the degree sign. A body such as "Sensor
                    // at 41.3℃ now" gives "41.3" before rounding.
                    String[] split = this.model.getBody().split("℃");
                    if (split.length > 1) {
                        String[] split2 = split[0].split(" ");
                        binding.tvValue.setText(Utils.keep2(Float.parseFloat(split2[split2.length - 1])) + "℃");

                    } else {
                        binding.tvValue.setText("0.0℃");
                    }
                }
            } else {
                // Here no length check guards split[0]. Body "Level 30ml" gives split2 ["Level",
                // "30"] and shows "30". A single-word first piece shows the normal-state string
                // instead.
                String[] split = this.model.getBody().split("ml");
                String[] split2 = split[0].split(" ");
                if (split2.length > 1) {
                    binding.tvValue.setText(split2[split2.length - 1]);
                } else {
                    binding.tvValue.setText(getString(R.string.x2s_normal));
                }
            }

            // A nickname on the alarm wins. Otherwise a fixed model label is chosen by product
            // key, and keys not listed leave tvFrom unchanged.
            if (this.model.getNickName() != null) {
                binding.tvFrom.setText(getString(R.string.from) + "\"" + this.model.getNickName() + "\"");
            } else if (this.model.getProductKey() != null && (ProductKey.X1.key.equals(this.model.getProductKey()) || ProductKey.CHINA_X1.key.equals(this.model.getProductKey()) ||
                    ProductKey.X1_PRO_MOULD.key.equals(this.model.getProductKey()) ||
                    ProductKey.CHINA_X1_PRO_MOULD.key.equals(this.model.getProductKey())) || ProductKey.DDP1_PRO.key.equals(this.model.getProductKey())) {
                binding.tvFrom.setText(getString(R.string.from) + "\"X1 PRO\"");
            } else if (this.model.getProductKey() != null && (ProductKey.F4_PRO.key.equals(this.model.getProductKey()) || ProductKey.CHINA_F4_PRO.key.equals(this.model.getProductKey()) ||
                    ProductKey.DDP4.key.equals(this.model.getProductKey()) || ProductKey.DDP4_PRO.key.equals(this.model.getProductKey()))) {
                binding.tvFrom.setText(getString(R.string.from) + "\"F4 PRO\"");
            } else if (this.model.getProductKey() != null &&
                    (ProductKey.CALCIUM.key.equals(this.model.getProductKey()) ||
                            ProductKey.CHINA_CALCIUM.key.equals(this.model.getProductKey()))) {
                binding.tvFrom.setText(getString(R.string.from) + "\"FX-STP\"");
            } else if (this.model.getProductKey() != null && (ProductKey.X2S.key.equals(this.model.getProductKey()) || ProductKey.CHINA_X2S.key.equals(this.model.getProductKey()))) {
                binding.tvFrom.setText(getString(R.string.from) + "\"X2S\"");
            } else if (this.model.getProductKey() != null && (ProductKey.X4_PRO.key.equals(this.model.getProductKey()) || ProductKey.CHINA_X4_PRO.key.equals(this.model.getProductKey()))) {
                binding.tvFrom.setText(getString(R.string.from) + "\"X4 PRO\"");
            } else if (this.model.getProductKey() != null && (this.model.getProductKey().equals(ProductKey.X4_S.key) ||
                    (this.model.getProductKey().equals(ProductKey.CHINA_X4_S.key)))) {
                binding.tvFrom.setText(getString(R.string.from) + "\"X4 S\"");
            } else if (this.model.getProductKey() != null && (this.model.getProductKey().equals(ProductKey.X5_S.key) ||
                    (this.model.getProductKey().equals(ProductKey.CHINA_X5_S.key)))) {
                binding.tvFrom.setText(getString(R.string.from) + "\"X5 S\"");
            } else if (this.model.getProductKey() != null && (this.model.getProductKey().equals(ProductKey.X5_PRO.key) ||
                    (this.model.getProductKey().equals(ProductKey.CHINA_X5_PRO.key)))) {
                binding.tvFrom.setText(getString(R.string.from) + "\"X5 PRO\"");
            }

            // stampToDate's result is split on a space. When its first piece equals
            // Utils.getDate(), the "today" label plus the second piece is shown; otherwise the
            // full converted stamp is shown.
            String[] split2 = Utils.stampToDate(this.model.getCreateTime()).split(" ");
            if (split2[0].equals(Utils.getDate())) {
                binding.tvDay.setText(getString(R.string.alarm_today) + " " + split2[1]);
            } else {
                binding.tvDay.setText(Utils.stampToDate(this.model.getCreateTime()));
            }

        }
    }

    /**
     * Sends the message id with type MESSAGE and isRead 1 to the message-center modify API. A
     * failure is only logged, and the response is not used.
     */
    private void modifyMsg(String id) {

        HashMap<String, Object> map = new HashMap<>();
        try {
            com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
            jsonObject.put("type", "MESSAGE");
            jsonObject.put("id", id);
            jsonObject.put("isRead", 1);
            map.put("requestDTO", jsonObject);
        } catch (com.alibaba.fastjson.JSONException e) {
            e.printStackTrace();
        }
        // Request body is the requestDTO map entry built above, sent over HTTPS with IoT auth.
        IoTRequest request = new IoTRequestBuilder()
                .setPath("/message/center/record/modify")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.6")
                .setAuthType("iotAuth")
                .setParams(map)
                .build();

        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception e) {
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {

                if (response.getCode() != 200) {

                }
            }
        });
    }

    /**
     * Handles device replies that common's writes cause. Frames are told apart by header bytes 5
     * and 7 from OriginalData.
     */
    private IMobileDownstreamListener listener = new IMobileDownstreamListener() {
        /**
         * 处理下行指令
         *
         * @param topic   下行指令topic
         * @param message 下行指令内容
         */
        @Override
        public void onCommand(String topic, String message) {
            Utils.E("接收到Topic = " + topic + ", data=" + message);

            try {
                if (message != null) {
                    // The frame is read from items.PumpSerialNumber.value. A reply without these
                    // keys raises JSONException and is only printed, so the dialog stays open.
                    JSONObject dataJson = new JSONObject(message);
                    JSONObject itemsJson = dataJson.getJSONObject("items");
                    JSONObject item = itemsJson.getJSONObject("PumpSerialNumber");
                    OriginalData originalData = new OriginalData(item.getString("value"));

                    if (originalData.getHeadBytes()[5] == 0x52 && originalData.getHeadBytes()[7] == 0x06) {
                        long time1;
                        long time2;
                        byte[] bodyBytes = originalData.getBodyBytes();
                        // Reply needs at least one 12-byte record after a 4-byte prefix. Byte 2
                        // gives the record count.
                        if (bodyBytes.length < 12) {
                            return;
                        }
                        byte count = bodyBytes[2];
                        // Record i spans body bytes 4+12i to 11+12i, so record 1 uses bytes 16–27.
                        // Each pass overwrites the same two views, so the last record is what
                        // stays on screen.
                        for (int i = 0; i < count; i++) {
                            byte[] timeByte = new byte[4];
                            timeByte[0] = bodyBytes[4 + i * 12];
                            timeByte[1] = bodyBytes[5 + i * 12];
                            timeByte[2] = bodyBytes[6 + i * 12];
                            timeByte[3] = bodyBytes[7 + i * 12];
                            // The four bytes become hex text parsed base 16, so if the helper
                            // yields "00000E10" the value is 3600.
                            time1 = Long.valueOf(Utils.bytesToHexFun2(timeByte), 16);
                            binding.tvTitleValue2.setText(Utils.timeBy(time1));

                            timeByte[0] = bodyBytes[8 + i * 12];
                            timeByte[1] = bodyBytes[9 + i * 12];
                            timeByte[2] = bodyBytes[10 + i * 12];
                            timeByte[3] = bodyBytes[11 + i * 12];
                            time2 = Long.valueOf(Utils.bytesToHexFun2(timeByte), 16);

                            binding.tvTitleValue1.setText(Utils.timeBy(time2));
                        }
                    } else if (originalData.getHeadBytes()[5] == 0x51 && originalData.getHeadBytes()[7] == 0x01) {
                        byte[] bodyBytes = originalData.getBodyBytes();
                        // Byte 0 is checked by Utils.errorCode before the volumes are read. Bytes
                        // 17–20 fill the second value view and bytes 21–24 the first.
                        Utils.errorCode(bodyBytes[0]);
                        // keep2's text is parsed back to a float before "ml" is appended, so a
                        // result of "12.50" prints as "12.5ml".
                        binding.tvTitleValue2.setText(Float.parseFloat(Utils.keep2(Utils.getUnsigned32(bodyBytes[17], bodyBytes[18], bodyBytes[19], bodyBytes[20]))) + "ml");
                        float surplus = Float.parseFloat(Utils.keep2(Utils.getUnsigned32(bodyBytes[21], bodyBytes[22], bodyBytes[23], bodyBytes[24])));
                        binding.tvTitleValue1.setText(surplus + "ml");

                    } else if (originalData.getHeadBytes()[5] == 0x54 && originalData.getHeadBytes()[7] == 0x02) {
                        byte[] bodyBytes = originalData.getBodyBytes();
                        // Current value comes from bytes 15–18, the high threshold from 7–10 and
                        // the low threshold from 11–14. This matches the label order set in the
                        // sensor branch of initEvents.
                        binding.tvTitleValue1.setText(Utils.keep2(Utils.getUnsigned32(bodyBytes[15], bodyBytes[16], bodyBytes[17], bodyBytes[18])) + "℃");
                        binding.tvTitleValue2.setText(Utils.keep2(Utils.getUnsigned32(bodyBytes[7], bodyBytes[8], bodyBytes[9], bodyBytes[10])) + "℃");
                        binding.tvTitleValue3.setText(Utils.keep2(Utils.getUnsigned32(bodyBytes[11], bodyBytes[12], bodyBytes[13], bodyBytes[14])) + "℃");
                    } else if (originalData.getHeadBytes()[5] == 0x55 && originalData.getHeadBytes()[7] == 0x07) {
                        byte[] bodyBytes = originalData.getBodyBytes();
                        // Same base-16 reading as the 0x52 case. Bytes 3–6 feed the second view
                        // and bytes 7–10 the first.
                        long l1 = Long.valueOf(Utils.bytesToHexFun2(new byte[]{bodyBytes[3], bodyBytes[4], bodyBytes[5], bodyBytes[6]}), 16);
                        binding.tvTitleValue2.setText(Utils.timeBy(l1));
                        long l2 = Long.valueOf(Utils.bytesToHexFun2(new byte[]{bodyBytes[7], bodyBytes[8], bodyBytes[9], bodyBytes[10]}), 16);
                        binding.tvTitleValue1.setText(Utils.timeBy(l2));
                    }
                    // Closes the dialog that common opened, for every non-null message that
                    // parses, whether or not its header matched a case.
                    dismissProgressDialog();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * 过滤下行指令
         *
         * @param topic 下行指令topic
         * @return true
         */
        @Override
        public boolean shouldHandle(String topic) {
            // Accepts every topic, so any downstream message reaches onCommand and is parsed
            // there.
            return true;
        }
    };

    /**
     * Only logs channel state changes. The screen does not react to them.
     */
    private IMobileConnectListener connectListener = new IMobileConnectListener() {
        @Override
        public void onConnectStateChange(MobileConnectState mobileConnectState) {
            Utils.E("通道状态变化，state=" + mobileConnectState);
        }
    };

    private void registerListener() {
        MobileChannel.getInstance().registerDownstreamListener(true, listener);
        MobileChannel.getInstance().registerConnectListener(true, connectListener);
    }
    private void common(String data) {
        // Dialog stays open after a successful write. Only onCommand closes it once the device
        // replies, or the failure paths below.
        showProgressDialog(this, 0);
        HashMap<String, Object> map = new HashMap<>();
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        try {
            // Query text goes into the PumpSerialNumber property, the same property onCommand
            // reads the reply from.
            jsonObject.put("PumpSerialNumber", data);
        } catch (com.alibaba.fastjson.JSONException e) {
            e.printStackTrace();
        }
        // Targets the alarm's device by its iotId.
        map.put("iotId", model.getIotId());
        map.put("items", jsonObject);

        IoTRequest request = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(map)
                .build();

        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception e) {
                Utils.I("onFailure");
                // Callbacks are posted to the main thread before touching the dialog or showing a
                // message.
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    dismissProgressDialog();
                    // Shows the exception message, or its toString when the message is null.
                    Utils.show(e.getMessage() != null ? e.getMessage() : e.toString());
                });
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    if (response.getCode() != 200) {
                        dismissProgressDialog();
                        // Chinese locales get the localized error message; all others get the
                        // plain message.
                        if (Utils.getCurrentLanguage(AlarmDetailActivity.this).startsWith("zh")) {
                            Utils.show(response.getLocalizedMsg());
                        } else {
                            Utils.show(response.getMessage());
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both listeners are removed so the channel stops calling into this finished screen.
        MobileChannel.getInstance().unRegisterConnectListener(connectListener);
        MobileChannel.getInstance().unRegisterDownstreamListener(listener);
    }
}
