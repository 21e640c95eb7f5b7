/*
 * Shows a two-page pager of manual and cycle fragments for the current device and keeps it in step
 * with the device through the cloud IoT API. The flow runs like this: onStart registers the
 * channel listeners and sends a query frame through commParams. The device's report arrives in the
 * downstream listener's onCommand, which picks the page and the swipe lock from the body bytes.
 * Turning pages by hand writes the matching work mode back with setWorkModel. onCreate can also
 * start a firmware version check whose results come back through the Handler, and initEvents ends
 * by reading the device properties to compare the stored ProvinceCode with one chosen from the app
 * language.
 */
package com.sysato.remoteAbroad.main.elf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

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
import com.sysato.remote.databinding.ActivityLiquidElfBinding;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.base.BaseFragment;
import com.sysato.remoteAbroad.common.CommonDialog;
import com.sysato.remoteAbroad.main.calcium.CalciumSetActivity;
import com.sysato.remoteAbroad.main.elf.fragment.EifCycleFragment;
import com.sysato.remoteAbroad.main.elf.fragment.EifManualFragment;
import com.sysato.remoteAbroad.main.ui.DeviceHomeActivity;
import com.sysato.remoteAbroad.main.ui.FirmwareUpdateActivity;
import com.sysato.remoteAbroad.model.DeviceUpdate;
import com.sysato.remoteAbroad.model.OnAlphaListener;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.util.StatusBarUtil;
import com.sysato.remoteAbroad.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LiquidElfActivity extends BaseActivity<ActivityLiquidElfBinding> implements RadioGroup.OnCheckedChangeListener {

    /**
     * Page order matters: index 0 is the manual fragment and index 1 the cycle fragment. The
     * adapter, the radio buttons and the work-mode mapping (1 for page 0, anything else for page
     * 1) all rely on this order.
     */
    private List<Fragment> fragments;
    private EifManualFragment manualFragment;
    private EifCycleFragment eifCycleFragment;
    /**
     * True while the cycle page is shown. Each fragment's alpha callback checks it, so only the
     * visible page restyles the title bar.
     */
    private boolean modeFlag;
    public static boolean eifFlag;
    private Handler handler;
    private DeviceUpdate deviceUpdate;
    private String currentVersion;
    /**
     * Filled from body byte 4 of a device report.
     */
    private int workMode;//工作模式
    /**
     * Filled from body byte 5 of a device report; 0 allows paging and lets page changes write a
     * new work mode.
     */
    private int modeSwitch;//模式开关状态

    @Override
    public int getLayoutId() {
        return R.layout.activity_liquid_elf;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTranslucentStatus(this);
        addActivity(LiquidElfActivity.class.getSimpleName(), this);
        // initEvents must run first because it builds the fragments, pager and listeners that the
        // Handler and later callbacks touch.
        initEvents();

        // The Handler is created before DeviceUpdate, which is given it for its replies. Message 1
        // carries the version text in obj and opens the update prompt. Message 2 starts
        // FirmwareUpdateActivity with currentVersion, so it depends on a message 1 having stored
        // that value first.
        handler = new Handler(message -> {
            if (message.what == 1) {
                CommonDialog dialog = new CommonDialog(LiquidElfActivity.this);
                dialog.setTitle(getString(R.string.firmware_update));
                dialog.setContentVis(View.VISIBLE);
                dialog.setInputVis(View.GONE);
                currentVersion = message.obj.toString();
                dialog.setContent(getString(R.string.update_txt) + message.obj.toString() + getString(R.string.update_txt2));
                dialog.setOkText(getString(R.string.go_update));
                // Cancelling clears the shared static DeviceHomeActivity.isCheck, the same flag
                // onCreate reads before it starts a version check.
                dialog.setOnCancelListener((View.OnClickListener) view1 -> {
                    DeviceHomeActivity.isCheck = false;
                    dialog.dismiss();
                });
                dialog.setOnClickListener(view -> {
                    // Shows progress before deviceUpdate.update() runs; if no check was started,
                    // deviceUpdate is null and only the dialog is shown.
                    showProgressDialog(LiquidElfActivity.this, 0);
                    if (deviceUpdate != null) {
                        deviceUpdate.update();
                    }
                    dialog.dismiss();
                });
                dialog.show();

            } else if (message.what == 2) {
                startActivity(new Intent(LiquidElfActivity.this, FirmwareUpdateActivity.class)
                        .putExtra("version", currentVersion));
                if (BaseFragment.isFinish) {
                    finish();
                }
            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        });
        // The version check is only made when the static flag is set; otherwise deviceUpdate stays
        // null.
        if (DeviceHomeActivity.isCheck) {
            deviceUpdate = new DeviceUpdate(MyApplication.getInstance().getDeviceInfo().getIotId(), handler);
            deviceUpdate.getDeviceVersion();
        }
    }

    /**
     * Receives pushed device data. shouldHandle accepts every topic, so filtering happens in
     * onCommand through the header bytes.
     */
    private IMobileDownstreamListener listener = new IMobileDownstreamListener() {
        @Override
        public void onCommand(String topic, String data) {
            Utils.E("接收到Topic = " + topic + ", data=" + data);
            if (data == null) return;
            try {
                JSONObject jsonObject = new JSONObject(data);
                // Expects data shaped as items.PumpSerialNumber.value. A missing key throws
                // JSONException, which is caught below and only logged.
                JSONObject jsonObjectData = jsonObject.getJSONObject("items").getJSONObject("PumpSerialNumber");
                OriginalData originalData = new OriginalData(jsonObjectData.getString("value"));
                // Only a frame whose header byte 5 is 0x55 and byte 7 is 0x01 is applied; any
                // other frame is ignored and the listeners stay registered.
                if (originalData.getHeadBytes()[5] == (byte) 0x55 && originalData.getHeadBytes()[7] == (byte) 0x01) {

                    byte[] result = originalData.getBodyBytes();
                    Utils.errorCode(result[0]);
                    // Both fields are set before setCurrentItem, so onPageSelected already sees
                    // the device's switch state. For example, with a switch of 1 it will not send
                    // a work mode back.
                    workMode = result[4]; //取出模式
                    modeSwitch = result[5]; //取出开关
                    if (workMode == 1) { //取出工作模式
                        binding.viewPager.setCurrentItem(0);
                    } else {
                        binding.viewPager.setCurrentItem(1);
                    }
                    // Paging is allowed only while the device switch reads 0. For example, a body
                    // with byte 5 = 1 locks the pager on the page chosen above.
                    binding.viewPager.setScanScroll(modeSwitch == 0);
                    // Both listeners remove themselves after the first matching report. Later
                    // reports are handled only after the next onStart registers them again.
                    MobileChannel.getInstance().unRegisterConnectListener(connectListener);
                    MobileChannel.getInstance().unRegisterDownstreamListener(LiquidElfActivity.this.listener);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public boolean shouldHandle(String topic) {
            return true;
        }
    };
    private IMobileConnectListener connectListener = new IMobileConnectListener() {
        @Override
        public void onConnectStateChange(MobileConnectState mobileConnectState) {
            Utils.E("通道状态变化，state=" + mobileConnectState);
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        // The progress dialog stays up until a failed request dismisses it or the delayed dismiss
        // fires after 3000 ms.
        showProgressDialog(this, 0);//加载框
        dismissDelayDialog(3000);//加载框超时时间
        // Listeners are registered before the query is sent, so the device's reply is not missed.
        registerListener();
        commParams(Utils.sendData("05", "01", 1, "00"));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with registerListener in onStart, so each start/stop cycle registers and removes
        // the listeners once.
        MobileChannel.getInstance().unRegisterConnectListener(connectListener);
        MobileChannel.getInstance().unRegisterDownstreamListener(listener);
    }

    @Override
    protected void initEvents() {
        binding.ivBack.setOnClickListener(this);
        binding.ivSet.setOnClickListener(this);
        binding.rgBack.setOnCheckedChangeListener(this);
        // 120 of 255 gives the radio group background partial transparency.
        binding.rgBack.getBackground().setAlpha(120);

        fragments = new ArrayList<>();
        // The fields keep references to the same instances the list holds, so listeners and
        // onClick can reach them directly.
        fragments.add(manualFragment = new EifManualFragment());
        fragments.add(eifCycleFragment = new EifCycleFragment());
        binding.viewPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    modeFlag = false;
                    binding.rbManual.setChecked(true);
                    binding.rbCycle.setChecked(false);

                    if (modeSwitch == 0) {
                        setWorkModel(1);
                    }
                } else if (position == 1) {
                    modeFlag = true;
                    binding.rbManual.setChecked(false);
                    binding.rbCycle.setChecked(true);

                    if (modeSwitch == 0) {
                        setWorkModel(2);
                    }
                }
                binding.viewPager.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.lineTitle.setBackgroundResource(R.color.transparent);
        binding.lineBg.setBackgroundColor(getResources().getColor(R.color.color_4CC7FF));
        // The manual fragment reports a scroll alpha. Exactly 0 selects the light-on-dark header
        // with transparent title bar, and any other value selects the white title bar with dark
        // icons.
        manualFragment.setOnAlphaListener(new OnAlphaListener() {
            @Override
            public void alpha(float alpha) {
                if (!modeFlag) {
                    if (alpha == 0) {
                        binding.ivBack.setBackgroundResource(R.drawable.back_white);
                        binding.rgBack.setBackgroundResource(R.drawable.bg_corners16_solid_e5e5);
                        binding.rbManual.setBackgroundResource(R.drawable.selector_rb_left);
                        binding.rbCycle.setBackgroundResource(R.drawable.selector_rb_right);
                        binding.ivSet.setBackgroundResource(R.drawable.nav_btn_settings);
                        binding.lineBg.setBackgroundColor(getResources().getColor(R.color.color_4CC7FF));
                        binding.lineTitle.setBackgroundResource(R.color.transparent);
                    } else {
                        binding.ivBack.setBackgroundResource(R.drawable.back);
                        binding.rgBack.setBackgroundResource(R.drawable.bg_corners16_solid_white);
                        binding.rbManual.setBackgroundResource(R.drawable.selector_rb_left2);
                        binding.rbCycle.setBackgroundResource(R.drawable.selector_rb_right2);
                        binding.ivSet.setBackgroundResource(R.drawable.settings_active);
                        binding.lineTitle.setBackgroundResource(R.color.white);
                        binding.lineBg.setBackgroundColor(getResources().getColor(R.color.white));
                    }
                    // The new background drawable does not keep the alpha set earlier, so it is
                    // applied again after each swap.
                    binding.rgBack.getBackground().setAlpha(120);
                }
            }

            @Override
            public void isScroll(boolean isScroll) {
                binding.viewPager.setScanScroll(isScroll);
                if (isScroll) {
                    binding.rbManual.setEnabled(true);
                    binding.rbCycle.setEnabled(true);
                } else {
                    binding.rbManual.setEnabled(false);
                    binding.rbCycle.setEnabled(false);
                }
            }
        });
        //设置滚动监听事件
        eifCycleFragment.setOnAlphaListener(new OnAlphaListener() {
            @Override
            public void alpha(float alpha) {
                if (modeFlag) {
                    if (alpha == 0) {
                        binding.ivBack.setBackgroundResource(R.drawable.back_white);
                        binding.rgBack.setBackgroundResource(R.drawable.bg_corners16_solid_e5e5);
                        binding.rbManual.setBackgroundResource(R.drawable.selector_rb_left);
                        binding.rbCycle.setBackgroundResource(R.drawable.selector_rb_right);
                        binding.ivSet.setBackgroundResource(R.drawable.nav_btn_settings);
                        binding.lineBg.setBackgroundResource(R.drawable.bg12);
                        binding.lineTitle.setBackgroundResource(R.color.transparent);
                    } else {
                        binding.ivBack.setBackgroundResource(R.drawable.back);
                        binding.rgBack.setBackgroundResource(R.drawable.bg_corners16_solid_white);
                        binding.rbManual.setBackgroundResource(R.drawable.selector_rb_left2);
                        binding.rbCycle.setBackgroundResource(R.drawable.selector_rb_right2);
                        binding.ivSet.setBackgroundResource(R.drawable.settings_active);
                        binding.lineTitle.setBackgroundResource(R.color.white);
                        binding.lineBg.setBackgroundColor(getResources().getColor(R.color.white));
                    }
                    binding.rgBack.getBackground().setAlpha(120);
                }
            }

            @Override
            public void isScroll(boolean isScroll) {
                binding.viewPager.setScanScroll(isScroll);
                if (isScroll) {
                    binding.rbManual.setEnabled(true);
                    binding.rbCycle.setEnabled(true);
                } else {
                    binding.rbManual.setEnabled(false);
                    binding.rbCycle.setEnabled(false);
                }
            }
        });
        // Runs last in initEvents, so the province dialog, if shown, appears over a fully built
        // screen.
        getGroupName();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_set:
                // Settings do not open while either fragment reports a mode switch of 1.
                if (eifCycleFragment.getModeSwitch() == 1 || manualFragment.getModeSwitch() == 1) {
                    return;
                }
                startActivity(new Intent(LiquidElfActivity.this, CalciumSetActivity.class)
                        .putExtra("rpm", MyApplication.getInstance().getEifRpm()));
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        View radioButton = group.findViewById(checkedId);
        // isPressed separates real taps from the setChecked calls in onPageSelected, which would
        // otherwise trigger page changes and queries again.
        if (radioButton != null && radioButton.isPressed()) {
            switch (checkedId) {
                case R.id.rb_manual:
                    binding.viewPager.setCurrentItem(0);
                    modeFlag = false;
                    binding.lineBg.setBackgroundColor(getResources().getColor(R.color.color_4CC7FF));
                    binding.lineTitle.setBackgroundResource(R.color.transparent);
                    break;
                case R.id.rb_cycle:
                    binding.viewPager.setCurrentItem(1);
                    modeFlag = true;
                    binding.lineBg.setBackgroundResource(R.drawable.bg12);
                    binding.lineTitle.setBackgroundResource(R.color.transparent);
                    break;
                default:
                    break;
            }
            // Sends the same query frame as onStart after each tap, whichever tab was chosen.
            commParams(Utils.sendData("05", "01", 1, "00"));
        }
    }

    /**
     * Serves the fragments list directly, so its count and order decide the pages.
     */
    class MyAdapter extends FragmentPagerAdapter {
        private MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    private void registerListener() {
        MobileChannel.getInstance().registerDownstreamListener(true, listener);
        MobileChannel.getInstance().registerConnectListener(true, connectListener);
    }

    /**
     * Sends the work mode as a four-byte command whose third byte holds the mode. For example,
     * data 2 gives {00, 00, 02, 00}, which is hex-encoded and wrapped by Utils.sendData into the
     * PumpSerialNumber property.
     */
    private void setWorkModel(int data) {
        Map<String, Object> map = new HashMap<>();
        com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
        try {
            byte[] cmd = {0x00, 0x00, (byte) data, 0x00};
            object.put("PumpSerialNumber", Utils.sendData("05", "02", 0x03, Utils.bytesToHexFun2(cmd)));
        } catch (com.alibaba.fastjson.JSONException e) {
            e.printStackTrace();
        }
        // The property set request needs both items and iotId in its params.
        map.put("items", object);
        map.put("iotId", MyApplication.getInstance().getDeviceInfo().getIotId());
        IoTRequest request = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(map)
                .build();
        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                // Callbacks are posted to the main thread because they touch dialogs. A non-200
                // code closes the progress dialog at once; a 200 leaves it for the device report
                // or the delayed dismiss.
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    if (ioTResponse.getCode() != 200) {
                        dismissProgressDialog();
                    }
                });
            }
        });
    }

    /**
     * Writes an already built frame string as the PumpSerialNumber property. onStart and
     * onCheckedChanged both pass it the same query frame.
     */
    private void commParams(String paramData) {
        Map<String, Object> map = new HashMap<>();
        com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
        try {
            object.put("PumpSerialNumber",
                    paramData);
        } catch (com.alibaba.fastjson.JSONException e) {
            e.printStackTrace();
        }
        map.put("items", object);
        map.put("iotId", MyApplication.getInstance().getDeviceInfo().getIotId());
        IoTRequest request = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(map)
                .build();
        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                // Only a failure code closes the progress dialog here; onFailure only logs, so a
                // transport error leaves it to the delayed dismiss.
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    if (ioTResponse.getCode() != 200) {
                        dismissProgressDialog();
                    }
                });
            }
        });
    }

    /**
     * Reads all properties of the current device, then uses the ProvinceCode entry to check or set
     * the region code.
     */
    private void getGroupName() {
        Map<String, Object> map = new HashMap<>();
        map.put("iotId", MyApplication.getInstance().getDeviceInfo().getIotId());
        IoTRequest request = new IoTRequestBuilder()
                .setPath("/thing/properties/get")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(map)
                .build();
        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    if (ioTResponse.getCode() != 200) {
                        // A Chinese app language shows the localized message; any other language
                        // shows the plain message.
                        if (Utils.getCurrentLanguage(LiquidElfActivity.this).startsWith("zh")) {
                            Utils.show(ioTResponse.getLocalizedMsg());
                        } else {
                            Utils.show(ioTResponse.getMessage());
                        }
                        return;
                    }
                    Object data = ioTResponse.getData();
                    if (data == null) return;
                    // Only an org.json JSONObject result is inspected; any other data type ends
                    // the check silently.
                    if (!(data instanceof org.json.JSONObject)) return;
                    try {
                        JSONObject object = (JSONObject) data;
                        // The expected code depends only on the app language: 156 when it starts
                        // with "zh", 840 otherwise.
                        int province = 0;
                        if (Utils.getCurrentLanguage(LiquidElfActivity.this).startsWith("zh")) {
                            province = 156;
                        } else {
                            province = 840;
                        }
                        if (object.has("ProvinceCode")) {
                            JSONObject province_code = object.getJSONObject("ProvinceCode");
                            if (province_code.has("value") && !TextUtils.isEmpty(province_code.getString("value"))) {
                                if (!TextUtils.isEmpty(province_code.getString("value"))) {
                                    // The stored value must parse as an integer, because
                                    // Integer.valueOf sits outside what the JSONException catch
                                    // covers. For example, a stored "840" with a Chinese app
                                    // language fails the comparison and opens the dialog.
                                    if (province != Integer.valueOf(province_code.getString("value"))) {
                                        // The 200 ms delay posts the dialog after the current
                                        // callback. The dialog cannot be cancelled and has no
                                        // cancel button, so confirming it is the only way out and
                                        // it closes the activity.
                                        new Handler().postDelayed(() -> {
                                            CommonDialog dialog = new CommonDialog(LiquidElfActivity.this);
                                            dialog.setTitleVis(View.GONE);
                                            dialog.setInputVis(View.GONE);
                                            dialog.setContentVis(View.VISIBLE);
                                            dialog.setCancelable(false);
                                            dialog.show();
                                            dialog.setCancelVis(View.GONE);
                                            dialog.setContent(getString(R.string.province_code));
                                            dialog.setOnClickListener(view -> {
                                                dialog.dismiss();
                                                finish();
                                            });
                                        }, 200);
                                    }
                                }
                            } else {
                                // A missing or empty value is filled in with the language-derived
                                // code instead of showing the dialog.
                                provinceCode(province);
                            }
                        } else {
                            provinceCode(province);
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                });
            }

            // Both helpers write a fixed code, then close the dialog and the activity.
            private void onUsProvinceChoice(CommonDialog dialog, View view) {
                provinceCode(840);
                dialog.dismiss();
                finish();
            }

            private void onChinaProvinceChoice(CommonDialog dialog, View view) {
                provinceCode(156);
                dialog.dismiss();
                finish();
            }
        });

    }

    /**
     * Writes the code as a string value of the ProvinceCode property.
     */
    private void provinceCode(int code) {
        Map<String, Object> map = new HashMap<>();
        com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
        try {
            object.put("ProvinceCode", String.valueOf(code));
        } catch (com.alibaba.fastjson.JSONException e) {
            e.printStackTrace();
        }
        map.put("items", object);
        map.put("iotId", MyApplication.getInstance().getDeviceInfo().getIotId());
        IoTRequest request = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(map)
                .build();
        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    // Only failures give feedback, as a toast in the language chosen the same way
                    // as in getGroupName; success is silent.
                    if (ioTResponse.getCode() != 200) {
                        if (Utils.getCurrentLanguage(LiquidElfActivity.this).startsWith("zh")) {
                            Utils.show(ioTResponse.getLocalizedMsg());
                        } else {
                            Utils.show(ioTResponse.getMessage());
                        }
                    }
                });
            }
        });
    }
}
