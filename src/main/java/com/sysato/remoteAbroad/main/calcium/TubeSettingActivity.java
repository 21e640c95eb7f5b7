/*
 * Shows and edits a pump tube's rated life and accumulated use for the device held by
 * MyApplication. On setup it registers listeners on the MobileChannel long connection, then sends
 * a `/thing/properties/set` request asking the device to report usage. The device's answer arrives
 * later through the downstream listener, not in the HTTP response. That listener decodes the
 * framed `PumpSerialNumber` value and fills the life and used-time labels. Entering a life in
 * hours, or picking reset, sends another set request carrying seconds and a clear flag. `setUsed`
 * and `clear` carry state between these commands and the listener, and both listeners are removed
 * in `onDestroy`.
 */
package com.sysato.remoteAbroad.main.calcium;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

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
import com.sysato.remote.databinding.ActivityTubeSettingBinding;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.common.CommonDialog;
import com.sysato.remoteAbroad.common.CommonListDialog;
import com.sysato.remoteAbroad.holder.ViewHolder;
import com.sysato.remoteAbroad.model.CommonListModel;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.model.ProductKey;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TubeSettingActivity extends BaseActivity<ActivityTubeSettingBinding> {

    /**
     * Tube life in seconds, as last decoded from a device reply. Reset resends it with clear set
     * to 1, and the 90% warning divides by it. It stays 0 until a usage reply has been parsed.
     */
    private long setUsed;
    private DeviceInfoBean bean;
    private CommonDialog dialog;
    private CommonListDialog listDialog;
    /**
     * Set to 0 after a life is entered and to 1 after reset. The acknowledgement branches of the
     * listener read it to decide whether to show the used time as "0h" and restore the bar colour.
     */
    private int clear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after `super.onCreate` because `initEvents` reads `binding` straight away.
        initEvents();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tube_setting;
    }

    @Override
    protected void initEvents() {
        binding.title.setTitle(getString(R.string.tube_setting));
        // Must be non-null, because both request builders dereference it for the product key and
        // `iotId`.
        bean = MyApplication.getInstance().getDeviceInfo();
        binding.rlTube.setOnClickListener(this);
        binding.rlReset.setOnClickListener(this);
        // Registering before `getPumpUse` sends its request means the device's asynchronous reply
        // has a listener waiting for it.
        registerListener();
        // The progress dialog shown here is dismissed by the downstream listener when a reply is
        // parsed, or by the HTTP callback on failure or on a non-200 code.
        getPumpUse();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.rl_tube) {
            // The dialog is created once and reused; title, mode and listeners are applied again
            // on every open.
            if (dialog == null) {
                dialog = new CommonDialog(this);
            }
            dialog.setTitle(getString(R.string.tube_life)
                    + "(" + getString(R.string.eif_h) + ")");
            dialog.setOnInputClickListener();
            dialog.isNum(true);
            dialog.show();

            dialog.setOnCancelListener((View.OnClickListener) view -> dialog.dismiss());

            // Receives the entered text, which `accept` treats as hours.
            dialog.setInputListener(this::accept);
        } else if (id == R.id.rl_reset) {
            if (listDialog == null) {
                // The list dialog is built once with a single entry, so any item click means
                // reset. Every row is drawn in the `color_FF5753` colour.
                listDialog = new CommonListDialog<CommonListModel>(this) {

                    @Override
                    public void getData(ViewHolder holder, Object object) {
                        TextView tv = holder.getView(R.id.tv_content);
                        tv.setText(((CommonListModel) object).str);
                        tv.setTextColor(TubeSettingActivity.this.getResources().getColor(R.color.color_FF5753));
                    }
                };
                listDialog.setTitle(getString(R.string.reseting));
                List list = new ArrayList();
                list.add(new CommonListModel(0, getString(R.string.eif_reset)));
                listDialog.setData(list);
            }
            listDialog.show();

            listDialog.setOnItem(this::onItemClick);
        }
    }

    /**
     * Converts hours to seconds, for example "1.5" becomes 5400. Text that is not a number makes
     * `Float.valueOf` throw NumberFormatException. The label is updated before the device
     * confirms, and `setUsed` is left unchanged here.
     */
    private void accept(String s) {
        clear = 0;
        setPumpUse(Float.valueOf(s)*3600, clear);

        binding.tvTubeLife.setText(Utils.timeBy2((long) (Float.parseFloat(s)*3600)));
        dialog.dismiss();
    }

    /**
     * `pos` is ignored because the list has one entry. The current life is resent unchanged, with
     * the clear flag set.
     */
    private void onItemClick(int pos) {
        clear = 1;
        setPumpUse(setUsed, clear);
    }

    /**
     * Parses device messages of the form `items.PumpSerialNumber.value`. Head bytes 5 and 7 select
     * how the body is read, and the branches are tested in order, so 0x55 with 7 is taken before
     * the broader 0x55/0x56 test further down.
     */
    private IMobileDownstreamListener listener = new IMobileDownstreamListener() {
        @Override
        public void onCommand(String s, String s1) {
            Utils.E("接收到Topic = " + s + ", data=" + s1);
            if (s1 != null) {
                try {
                    // A missing `items` or `PumpSerialNumber` key throws JSONException. The catch
                    // only prints it, so the progress dialog stays shown.
                    JSONObject js = new JSONObject(s1);
                    JSONObject obj = js.getJSONObject("items");

                    JSONObject obje = obj.getJSONObject("PumpSerialNumber");
                    OriginalData originalDate = new OriginalData(obje.getString("value"));
                    byte[] head = originalDate.getHeadBytes();
                    // Indices 5 and 7 of the head are read below, so at least 8 head bytes and a
                    // body are required. Otherwise the dialog is closed and the message dropped.
                    if (head == null || head.length < 8 || originalDate.getBodyBytes() == null) {
                        dismissProgressDialog();
                        return;
                    }
                    // Multi-record usage reply. Body byte 2 is the record count, and record `a`
                    // holds life at bytes 4+12a..7+12a and used time at 8+12a..11+12a. With two
                    // records, a=1 reads bytes 16..23. The loop also stops when a record would run
                    // past the body. The count is a signed byte, so values above 127 give no
                    // iterations. The labels end up showing the last record read.
                    if (originalDate.getHeadBytes()[5] == 82 && originalDate.getHeadBytes()[7] == 6) {
                        byte[] data = originalDate.getBodyBytes();
                        byte acc1 = data.length > 2 ? data[2] : 0;

                        for (int a = 0; a < acc1 && 11 + a * 12 < data.length; a++) {
                            // Four bytes become hex text parsed in radix 16, a big-endian value;
                            // hex text 00000E10 gives 3600.
                            setUsed = Long.valueOf(Utils.bytesToHexFun2(new byte[]{data[4 + a * 12], data[5 + a * 12], data[6 + a * 12], data[7 + a * 12]}), 16);
                            binding.tvTubeLife.setText((Utils.timeBy2(setUsed)));
                            long used = Long.valueOf(Utils.bytesToHexFun2(new byte[]{data[8 + a * 12], data[9 + a * 12], data[10 + a * 12], data[11 + a * 12]}), 16);
                            binding.tvTubeTime.setText(Utils.timeBy2(used));
                            // Marks the bar once more than 90% of life is used. With life 36000
                            // and used 32400 the ratio is exactly 0.9, so nothing changes; 32401
                            // turns it. If `setUsed` is 0 and used is positive, the ratio is
                            // Infinity and the bar is marked.
                            if (used > 0 && (double)used / (double)setUsed > 0.90) {
                                findViewById(R.id.line_bg).setBackgroundColor(getResources().getColor(R.color.color_FF5753));
                            }
                        }
                        // 错误码
                    } else if (originalDate.getHeadBytes()[5] == 82 && originalDate.getHeadBytes()[7] == 5) {
                        // Acknowledgement reply: body byte 0 goes to `Utils.errorCode`. After a
                        // reset the used time is shown as zero and the bar goes back to
                        // `color_00AFFF`.
                        byte[] data = originalDate.getBodyBytes();
                        if (data.length > 0) {
                            byte status = data[0];
                            Utils.errorCode(status);
                        }
                        if (clear == 1) {
                            binding.tvTubeTime.setText("0h");
                            findViewById(R.id.line_bg).setBackgroundColor(getResources().getColor(R.color.color_00AFFF));
                        }
                    } else if (originalDate.getHeadBytes()[5] == 0x55 && originalDate.getHeadBytes()[7] == 7) {
                        // Single-record usage reply, needing at least 11 body bytes. Life sits at
                        // bytes 3..6 and used time at 7..10, one byte earlier than in the
                        // multi-record layout. Only here does the used-time format depend on
                        // whether the language equals "zh".
                        byte[] data = originalDate.getBodyBytes();

                        if (data.length >= 11) {
                            setUsed = Long.valueOf(Utils.bytesToHexFun2(new byte[]{data[3], data[4], data[5], data[6]}), 16);
                            binding.tvTubeLife.setText((Utils.timeBy2(setUsed)));

                            long used = Long.valueOf(Utils.bytesToHexFun2(new byte[]{data[7], data[8], data[9], data[10]}), 16);

                            if (Utils.getCurrentLanguage(TubeSettingActivity.this).equals("zh")) {
                                binding.tvTubeTime.setText(Utils.timeBy2(used));
                            } else {
                                binding.tvTubeTime.setText(Utils.timeBy(used));
                            }
                            if (used > 0 && (double)used / (double)setUsed > 0.90) {
                                findViewById(R.id.line_bg).setBackgroundColor(getResources().getColor(R.color.color_FF5753));
                            }
                        }
                        // 错误码
                    } else if ((originalDate.getHeadBytes()[5] == 0x55 || originalDate.getHeadBytes()[5] == 0x56) && (originalDate.getHeadBytes()[7] == 6 || originalDate.getHeadBytes()[7] == 4)) {
                        // Acknowledgement reply for head byte 5 equal to 0x55 or 0x56 with byte 7
                        // equal to 6 or 4, handled like the acknowledgement branch above.
                        byte[] data = originalDate.getBodyBytes();
                        if (data.length > 0) {
                            byte status = data[0];
                            Utils.errorCode(status);
                        }
                        if (clear == 1) {
                            binding.tvTubeTime.setText("0h");
                            findViewById(R.id.line_bg).setBackgroundColor(getResources().getColor(R.color.color_00AFFF));
                        }
                    } else if (originalDate.getHeadBytes()[5] == 0x56 && originalDate.getHeadBytes()[7] == 3) {
                        // Same multi-record layout as the first usage branch, for head bytes 0x56
                        // and 3.
                        byte[] data = originalDate.getBodyBytes();
                        byte acc = data.length > 2 ? data[2] : 0;
                        for (int a = 0; a < acc && 11 + a * 12 < data.length; a++) {
                            setUsed = Long.valueOf(Utils.bytesToHexFun2(new byte[]{data[4+a*12], data[5+a*12], data[6+a*12], data[7+a*12]}), 16);
                            binding.tvTubeLife.setText((Utils.timeBy2(setUsed)));

                            long used = Long.valueOf(Utils.bytesToHexFun2(new byte[]{data[8+a*12], data[9+a*12], data[10+a*12], data[11+a*12]}), 16);
                            binding.tvTubeTime.setText(Utils.timeBy2(used));

                            if (used > 0 && (double)used / (double)setUsed > 0.90) {
                                findViewById(R.id.line_bg).setBackgroundColor(getResources().getColor(R.color.color_FF5753));
                            }
                        }
                    }

                    // Reached for every message that parsed, including head values no branch
                    // matched, so any such message closes the dialog.
                    dismissProgressDialog();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public boolean shouldHandle(String s) {
            // Returning true means every topic on the channel reaches `onCommand`.
            return true;
        }
    };
    /**
     * Only logs state changes; connection loss has no effect on the screen.
     */
    private IMobileConnectListener connectListener = new IMobileConnectListener() {
        @Override
        public void onConnectStateChange(MobileConnectState mobileConnectState) {
            Utils.E("通道状态变化，state=" + mobileConnectState);
        }
    };

    /**
     * Paired with the unregister calls in `onDestroy`.
     */
    private void registerListener() {
        // 注册长连通道下行数据监听
        MobileChannel.getInstance().registerDownstreamListener(true, listener);
        // 注册长连通道状态变化监听
        MobileChannel.getInstance().registerConnectListener(true, connectListener);

    }

    /**
     * Requests a usage report, choosing the frame by product key: ELF keys send "05","07"; X1PRO_T
     * keys send "06","03"; all others send "02","06" followed by one byte of the device index. The
     * data comes back through the downstream listener.
     */
    private void getPumpUse() {
        showProgressDialog(this, 0);

        HashMap<String, Object> params = new HashMap<>();
        com.alibaba.fastjson.JSONObject obj = new com.alibaba.fastjson.JSONObject();
        try {
            if (bean.getProductKey().equals(ProductKey.ELF.key) || bean.getProductKey().equals(ProductKey.CHINA_ELF.key)) {
                //melf获取使用信息 0x05 0x7
                obj.put("PumpSerialNumber", Utils.sendData("05", "07", 1, "00"));
            } else if (bean.getProductKey().equals(ProductKey.X1PRO_T.key) || bean.getProductKey().equals(ProductKey.CHINA_X1PRO_T.key)) {
                obj.put("PumpSerialNumber", Utils.sendData("06", "03", 2, "01"));
            } else {
                // The index is cast to byte, so only its low 8 bits are sent.
                obj.put("PumpSerialNumber", Utils.sendData("02", "06", 2, "01") +
                        Utils.bytesToHexFun2(new byte[]{(byte) MyApplication.getInstance().getIndex()}));
            }


        } catch (com.alibaba.fastjson.JSONException e) {
            e.printStackTrace();

        }
        // `items` holds only `PumpSerialNumber`, whose value is the hex frame built above.
        params.put("iotId", bean.getIotId());
        params.put("items", obj);
        IoTRequest request = new IoTRequestBuilder()
                // 请求path
                .setPath("/thing/properties/set")
                // http协议
                .setScheme(Scheme.HTTPS)
                // API版本
                .setApiVersion("1.0.2")
                // 签名方式
                .setAuthType("iotAuth")
                // 入参
                .setParams(params).build();
        // A 200 response does nothing here; the dialog waits for the downstream reply. Any other
        // code closes it and shows the server message.
        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Utils.I("onFailure");
                // The work is posted to the main thread because it touches the dialog and shows a
                // message.
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    dismissProgressDialog();
                    Utils.show(e.toString());
                });
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    if (response.getCode() != 200) {
                        dismissProgressDialog();
                        // Languages starting with "zh" get the localized message, and all others
                        // get the plain message.
                        if (Utils.getCurrentLanguage(TubeSettingActivity.this).startsWith("zh")) {
                            Utils.show(response.getLocalizedMsg());
                        } else {
                            Utils.show(response.getMessage());
                        }
                    }
                });
            }
        });
    }

    /**
     * Sends a life value (seconds, as a float) and the clear flag. Each product variant appends
     * the 4 bytes from `Utils.intToBytes2(set)` and one clear byte to its header; non-ELF,
     * non-X1PRO_T devices also carry the index byte.
     */
    private void setPumpUse(float set, int clear) {
        showProgressDialog(this, 0);

        HashMap<String, Object> params = new HashMap<>();
        com.alibaba.fastjson.JSONObject obj = new com.alibaba.fastjson.JSONObject();

        try {
            if (bean.getProductKey().equals(ProductKey.ELF.key) || bean.getProductKey().equals(ProductKey.CHINA_ELF.key)) {
                // melf使用信息设置 0x05 0x06
                obj.put("PumpSerialNumber", Utils.sendData("05", "06", 6, "00") +
                        Utils.bytesToHexFun2(Utils.intToBytes2(set)) + Utils.bytesToHexFun2(new byte[]{(byte) clear}));
            } else if (bean.getProductKey().equals(ProductKey.X1PRO_T.key) || bean.getProductKey().equals(ProductKey.CHINA_X1PRO_T.key)) {
                obj.put("PumpSerialNumber", Utils.sendData("06", "04", 6, "00") + Utils.bytesToHexFun2(Utils.intToBytes2(set)) + Utils.bytesToHexFun2(new byte[]{(byte) clear}));
            } else {
                obj.put("PumpSerialNumber", Utils.sendData("02", "05", 6,
                        Utils.bytesToHexFun2(new byte[]{(byte) MyApplication.getInstance().getIndex()}))
                        + Utils.bytesToHexFun2(Utils.intToBytes2(set))
                        + Utils.bytesToHexFun2(new byte[]{(byte) clear}));
            }

        } catch (com.alibaba.fastjson.JSONException e) {
            e.printStackTrace();

        }
        // Same request shape as `getPumpUse`; only the frame in `PumpSerialNumber` differs.
        params.put("iotId", bean.getIotId());
        params.put("items", obj);
        IoTRequest request = new IoTRequestBuilder()
                // 请求path
                .setPath("/thing/properties/set")
                // http协议
                .setScheme(Scheme.HTTPS)
                // API版本
                .setApiVersion("1.0.2")
                // 签名方式
                .setAuthType("iotAuth")
                // 入参
                .setParams(params).build();
        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Utils.I("onFailure");
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    dismissProgressDialog();
                    Utils.show(e.toString());
                });
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse response) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    // On a non-200 code the dialog is closed through `dismissDelayDialog(1000)`
                    // rather than at once. On 200 the downstream acknowledgement closes it.
                    if (response.getCode() != 200) {
                        dismissDelayDialog(1000);
                        if (Utils.getCurrentLanguage(TubeSettingActivity.this).startsWith("zh")) {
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
        // Removing both listeners stops the channel from calling into this destroyed activity and
        // its views.
        super.onDestroy();
        MobileChannel.getInstance().unRegisterConnectListener(connectListener);
        MobileChannel.getInstance().unRegisterDownstreamListener(listener);
    }
}
