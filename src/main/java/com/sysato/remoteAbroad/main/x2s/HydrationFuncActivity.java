/*
 * Shows and changes the refill-pump settings of the device held in MyApplication, and reports its
 * pump, sensor and status readings. Each request is a hex frame that Utils.sendData builds; common
 * sends it as the PumpSerialNumber property through the IoT API client. Device replies come back
 * through the MobileChannel downstream listener, which is registered before the first request and
 * removed in onDestroy. That listener picks a branch by head byte 7 and updates the views and the
 * sensor and pump fields, which onClick later reads to fill its popups. Opening the screen starts
 * a chain of requests: 2d leads to 2c or 2f, and the 2c reply then asks for 23.
 */
package com.sysato.remoteAbroad.main.x2s;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;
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
import com.sysato.remote.databinding.ActivityHydrationFuncBinding;
import com.sysato.remoteAbroad.adapter.HydrationFuncAdapter;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.PreferenceUtils;
import com.sysato.remoteAbroad.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 加液功能
 */
public class HydrationFuncActivity extends BaseActivity<ActivityHydrationFuncBinding> implements TextWatcher {

    /**
     * Created once in initListPopupWindow and shown by showListPopupWindow, anchored to
     * lineSelect.
     */
    private ListPopupWindow listPopupWindow = null;//下拉列表
    /**
     * The item index doubles as the mode byte sent with command 2c. Index 0 is the refill pump and
     * index 1 is evaporation, matching the position check in the 2d reply branch, so the order of
     * entries matters.
     */
    private List<String> list = new ArrayList<>();//下拉列表资源
    private HydrationFuncAdapter mAdapter;//下拉列表适配器
    private DeviceInfoBean bean;//设备基本信息
    /**
     * Body byte 5 of a 23 reply. The popup reads 0 as normal, 1 as alert and 2 as lost touch. It
     * stays 0 until the first reply arrives.
     */
    private int hydrationSensor;//liquid level sensor
    /**
     * Body byte 6 of a 23 reply, with the same 0, 1 and 2 meanings. A value of 1 also changes how
     * the liquid sensor is shown.
     */
    private int overflowSensor;//overflow sensor
    private int hydrationSwitch;//加液功能是否打开
    /**
     * Body byte 4 of a 23 reply. Only 1 counts as running; any other value is shown as off.
     */
    private int pumpStatus;//泵是否运行
    /**
     * Tracks the last switch position set from the switch or from a status reply. The 24 reply
     * branch copies it into MyApplication.checkSwitch.
     */
    private boolean isCheck;//加液功能开关状态

    /**
     * initEvents reads binding, so it has to run after super.onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initEvents();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hydration_func;
    }

    /**
     * Sets up the whole screen in order: device info and drop-down first, then the progress dialog
     * and listeners, then the first 2d request, then the click and refresh handlers.
     */
    @Override
    protected void initEvents() {
        binding.tvTitle.setText(getString(R.string.x2s_refill_pump));

        // common reads bean.getIotId(), so bean has to be set before the first request below. A
        // null bean would throw on that call.
        bean = MyApplication.getInstance().getDeviceInfo();
        initListPopupWindow();

        // The flag becomes true once the hint link is tapped (see the tvMore click handler), so
        // the hint stays hidden on later visits.
        boolean more = PreferenceUtils.getInstance(this).getMore();
        if (more) {
            findViewById(R.id.line_more).setVisibility(View.GONE);
        } else {
            findViewById(R.id.line_more).setVisibility(View.VISIBLE);
        }

        // The three-second timed dismiss closes the dialog even if the device never replies.
        showProgressDialog(HydrationFuncActivity.this,0);
        dismissDelayDialog(3000);

        // Listeners are registered before the 2d request below, so its reply cannot arrive
        // unheard. The 2d reply then drives the rest of the loading.
        registerListener();
        //获取当前页面数据
        common(Utils.sendData("08","2d",0));

        // Shows or hides the alarm and help rows and sends command 24 with one data byte of 0x01
        // or 0x00. A status reply that calls setChecked with a new state also runs this listener,
        // so it sends a 24 command too.
        binding.tbSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked){
                binding.lineAlarm.setVisibility(View.VISIBLE);
                binding.lineHelp.setVisibility(View.VISIBLE);
                isCheck = true;
                common(Utils.sendData("08","24",1,Utils.bytesToHexFun2(new byte[]{0x01})));
            }else {
                binding.lineAlarm.setVisibility(View.GONE);
                binding.lineHelp.setVisibility(View.GONE);
                isCheck = false;
                common(Utils.sendData("08","24",1,Utils.bytesToHexFun2(new byte[]{0x00})));
            }
            // No delayed dismiss is set here. The dialog is closed by the device reply, by a
            // non-200 response or by a failed request.
            showProgressDialog(HydrationFuncActivity.this,0);
        });
        //设置刷新进度条的颜色变化
        binding.refresh.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.YELLOW, Color.RED);
        //用来标记开始刷新的距离与结束刷新的距离的
        //distanceToTriggerSync：拉伸到这个高度之后松手会隐藏圆圈
        //ProgressViewEndTarget：往下拉最大的一个高度
        //throwProgressViewoffset:拉伸到这个高度的时候圆圈开始逐渐显示出来
        binding.refresh.setDistanceToTriggerSync(300);
        binding.refresh.setProgressViewEndTarget(true, 100);
        binding.refresh.setProgressViewOffset(false,0,100);
        //设置手势下滑刷新控件的监听事件
        binding.refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            // Refresh waits three seconds on a background thread, then posts message 1 to
            // mHandler. mHandler resends the 23 status request and stops the spinner on the main
            // thread.
            @Override
            public void onRefresh() {
                //延时3秒后再重新请求数据
                new Thread(){
                    // The sleep runs off the main thread so the UI keeps responding during the
                    // wait.
                    public void run() {
                        super.run();
                        try {
                            sleep(3000);//睡眠3秒钟
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        //利用Handler来刷新主界面UI(必须这样做)
                        mHandler.sendEmptyMessage(1);
                    }

                }.start();
            }
        });

        // Sends command 25 with no data and shows no progress dialog. Its reply matches no branch
        // and only reaches the final dismissProgressDialog.
        binding.lineAlarm.setOnClickListener(view -> {
            common(Utils.sendData("08","25",0));
        });

        // Entries are added after initListPopupWindow has given the adapter this list.
        list.add(getString(R.string.x2s_refill_pump));
        list.add(getString(R.string.x2s_evaporation));

        // These clicks go to onClick, which opens a status popup or the mode drop-down.
        binding.ivSensor1.setOnClickListener(this);
        binding.ivSensor2.setOnClickListener(this);
        binding.ivWaterPump.setOnClickListener(this);
        binding.lineSelect.setOnClickListener(this);
        binding.tvMore.setOnClickListener(this);

        binding.tvMore.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.tvMore.getPaint().setAntiAlias(true);//抗锯齿
        // Hides the hint and saves the flag, so the visibility check near the top of initEvents
        // hides it on the next visit.
        binding.tvMore.setOnClickListener(view -> {
            binding.lineMore.setVisibility(View.GONE);
            PreferenceUtils.getInstance(this).setMore(true);
        });

        binding.tvAttention.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.tvAttention.getPaint().setAntiAlias(true);//抗锯齿
        // onTextChanged enables tvOk only while the field has text.
        binding.etEvaporation.addTextChangedListener(this);
        binding.tvAttention.setOnClickListener(view -> {
            startActivity(X2sEvaporationDetailActivity.class);
        });
        // Checks the evaporation value and sends command 2e with four data bytes appended to the
        // frame. The 2e reply shows success and closes the screen.
        binding.tvOk.setOnClickListener(view -> {
            String forcedOn = "";
            try {
                // Empty or non-numeric text throws NumberFormatException here, so the user sees a
                // message and nothing is sent.
                Float.parseFloat(binding.etEvaporation.getText().toString());
            } catch (NumberFormatException e) {
                Utils.show(getString(R.string.value_is_null));
                return;
            }
            // Any input that parses to zero, such as "0" or "0.0", sends eight zero hex
            // characters. Other values go through Utils.longToBytes4.
            if (Float.parseFloat(binding.etEvaporation.getText().toString()) == 0){
                forcedOn = "00000000";
            }else {
                forcedOn = Utils.longToBytes4(Float.parseFloat(binding.etEvaporation.getText().toString()));
            }
            // The data hex is appended to the sendData output rather than passed as an argument,
            // as the 24 and 2c commands do.
            common(Utils.sendData("08","2e",4)+forcedOn);
        });
    }

    /**
     * Builds a new popup on each sensor or pump click. The popup is placed at the icon's top edge
     * and shifted left by the icon width plus 100 px. For example, an icon at x=900 that is 80 px
     * wide gives x=720.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        //显示传感器及泵的状态
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_pump_status,null, false);
        TextView tvSensorTitle = popView.findViewById(R.id.tv_sensor_title);
        TextView tvSensorStatus = popView.findViewById(R.id.tv_sensor_status);
        //创建弹出窗口以及宽高
        PopupWindow window = new PopupWindow(popView);
        // 0x33000000 is black at about 20% opacity. A background drawable is what lets
        // setOutsideTouchable dismiss the popup on a touch outside it.
        window.setBackgroundDrawable(new ColorDrawable(0x33000000));
        window.setOutsideTouchable(true);   //设置是否允许在外点击使其消失
        window.setTouchable(true);          //设置是否可触摸PopupWindow内容
        window.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        window.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        //给pop内的组件设置高宽以及边距
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The margins apply to both text views, because they share this params object.
        params.leftMargin =16;
        params.rightMargin =16;
        params.topMargin = 10;
        tvSensorTitle.setLayoutParams(params);
        tvSensorStatus.setLayoutParams(params);
        //设置背景
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(20f);
        int[] location;
        drawable.setColor(getResources().getColor(R.color.white));
        // The stroke color matches the status text color. A sensor value outside 0 to 2 leaves the
        // layout's text and a stroke-less white background.
        switch(view.getId()){
            case R.id.iv_sensor1:
                tvSensorTitle.setText(getString(R.string.x2s_anti));
                location = new int[2];
                binding.ivSensor1.getLocationOnScreen(location);
                // Anti-overflow sensor: 0 is normal (blue), 1 is alert (red), 2 is lost touch
                // (orange).
                if (overflowSensor == 0){
                    tvSensorStatus.setText(getString(R.string.x2s_normal));
                    tvSensorStatus.setTextColor(getResources().getColor(R.color.color_00AFFF));
                    drawable.setStroke(4,getResources().getColor(R.color.color_00AFFF));//边框宽度，边框颜色参数
                }else if (overflowSensor == 1){
                    tvSensorStatus.setText(getString(R.string.x2s_alert));
                    tvSensorStatus.setTextColor(getResources().getColor(R.color.color_ff7673));
                    drawable.setStroke(4,getResources().getColor(R.color.color_ff7673));//边框宽度，边框颜色参数
                }else if (overflowSensor ==2){
                    tvSensorStatus.setText(getString(R.string.x2s_lost_touch));
                    tvSensorStatus.setTextColor(getResources().getColor(R.color.color_FFA200));
                    drawable.setStroke(4,getResources().getColor(R.color.color_FFA200));//边框宽度，边框颜色参数
                }
                popView.setBackground(drawable);
                window.showAtLocation(binding.ivSensor1, Gravity.NO_GRAVITY, location[0]-(binding.ivSensor1.getWidth()+100), location[1]);
                break;
            case R.id.iv_sensor2:
                tvSensorTitle.setText(getString(R.string.x2s_liquid));
                location = new int[2];
                binding.ivSensor2.getLocationOnScreen(location);
                // While the overflow sensor reads 1, the liquid sensor is shown as normal whatever
                // its own value. This matches the icon rule in the status reply.
                if (overflowSensor == 1){
                    tvSensorStatus.setText(getString(R.string.x2s_normal));
                    tvSensorStatus.setTextColor(getResources().getColor(R.color.color_00AFFF));
                    drawable.setStroke(4,getResources().getColor(R.color.color_00AFFF));//边框宽度，边框颜色参数
                }else {
                    if (hydrationSensor == 0){
                        tvSensorStatus.setText(getString(R.string.x2s_normal));
                        tvSensorStatus.setTextColor(getResources().getColor(R.color.color_00AFFF));
                        drawable.setStroke(4,getResources().getColor(R.color.color_00AFFF));//边框宽度，边框颜色参数
                    }else if (hydrationSensor == 1){
                        tvSensorStatus.setText(getString(R.string.x2s_alert));
                        tvSensorStatus.setTextColor(getResources().getColor(R.color.color_ff7673));
                        drawable.setStroke(4,getResources().getColor(R.color.color_ff7673));//边框宽度，边框颜色参数
                    }else if (hydrationSensor ==2){
                        tvSensorStatus.setText(getString(R.string.x2s_lost_touch));
                        tvSensorStatus.setTextColor(getResources().getColor(R.color.color_FFA200));
                        drawable.setStroke(4,getResources().getColor(R.color.color_FFA200));//边框宽度，边框颜色参数
                    }
                }

                popView.setBackground(drawable);
                window.showAtLocation(binding.ivSensor2, Gravity.NO_GRAVITY, location[0]-(binding.ivSensor2.getWidth()+100), location[1]);
                break;
            case R.id.iv_water_pump:
                tvSensorTitle.setText(getString(R.string.x2s_pump));
                location = new int[2];
                binding.ivWaterPump.getLocationOnScreen(location);
                // Only 1 shows as running. Every other value shows as off, in grey.
                if (pumpStatus == 1){
                    tvSensorStatus.setText(getString(R.string.x2s_pump_on));
                    tvSensorStatus.setTextColor(getResources().getColor(R.color.color_00AFFF));
                    drawable.setStroke(4,getResources().getColor(R.color.color_00AFFF));//边框宽度，边框颜色参数
                }else {
                    tvSensorStatus.setText(getString(R.string.x2s_pump_off));
                    tvSensorStatus.setTextColor(getResources().getColor(R.color.color_b2b2b2));
                    drawable.setStroke(4,getResources().getColor(R.color.color_b2b2b2));//边框宽度，边框颜色参数
                }
                popView.setBackground(drawable);
                window.showAtLocation(binding.ivWaterPump, Gravity.NO_GRAVITY, location[0]-(binding.ivWaterPump.getWidth()+100), location[1]);
                break;
            // Opens the mode drop-down instead of a status popup.
            case R.id.line_select:
                showListPopupWindow(binding.lineSelect);
                break;
            default:break;
        }
    }

    /**
     * 点击下拉展开菜单
     */
    private void initListPopupWindow() {
        // Both objects are created only when null, so a second call reuses them and just sets the
        // listeners again.
        if (listPopupWindow == null)
            listPopupWindow = new ListPopupWindow(this);

        if (mAdapter == null) {
            mAdapter = new HydrationFuncAdapter(this, R.layout.list_popup_window_item, list);
        }
        listPopupWindow.setAdapter(mAdapter);

        // Picking a mode updates the title and the adapter selection, then sends 2c with the index
        // as its one byte. The 2c reply shows the matching section and asks for 23 or 2f data.
        listPopupWindow.setOnItemClickListener((adapterView, view, i, l) -> {
            binding.tvTitle.setText(list.get(i));
            mAdapter.ids(i);
            listPopupWindow.dismiss();

            showProgressDialog(HydrationFuncActivity.this,0);
            dismissDelayDialog(3000);
            common(Utils.sendData("08","2c",1,Utils.bytesToHexFun2(new byte[]{(byte) i})));
        });

        // Turns the arrow back to 0 degrees, undoing the 180-degree turn in showListPopupWindow.
        listPopupWindow.setOnDismissListener(() -> binding.arrow.animate().setDuration(500).rotation(0).start());
    }

    private void showListPopupWindow(View v) {
        listPopupWindow.setAnchorView(v);
        listPopupWindow.setBackgroundDrawable(null);
        listPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        listPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Modal makes the list take touch focus, so a tap outside dismisses it and runs the arrow
        // reset.
        listPopupWindow.setModal(true);
        listPopupWindow.show();
        binding.arrow.animate().setDuration(500).rotation(180).start();
    }

    /**
     * Created in a field initializer on the main thread, so messages from the refresh thread run
     * on the main thread. Only what == 1 is handled.
     */
    private Handler mHandler = new Handler(msg -> {
        if(msg.what==1){
            //更新界面
            common(Utils.sendData("08","23",0));
            // Resends the 23 request and then ends the pull-to-refresh animation.
            if (binding.refresh != null){
                //设置刷新动画结束
                binding.refresh.setRefreshing(false);
            }
        }
        return false;
    });
    /**
     * 注册监听
     */
    private void registerListener() {
        // Both listeners are removed in onDestroy.
        MobileChannel.getInstance().registerDownstreamListener(true, listener);
        MobileChannel.getInstance().registerConnectListener(true, connectListener);
    }

    /**
     * 发送数据
     * @param value
     */
    private void common(String value){
        // Wraps the frame as items.PumpSerialNumber and sets it on the device by iotId through
        // /thing/properties/set. Device data never comes from this response; it arrives later
        // through the downstream listener.
        HashMap<String, Object> params = new HashMap<>();
        com.alibaba.fastjson.JSONObject object=new com.alibaba.fastjson.JSONObject();
        try {
            object.put("PumpSerialNumber",value);
        } catch (com.alibaba.fastjson.JSONException e) {
            e.printStackTrace();
        }

        params.put("items", object);
        params.put("iotId",bean.getIotId());
        IoTRequest request = new IoTRequestBuilder()
                .setPath("/thing/properties/set")
                .setScheme(Scheme.HTTPS).setApiVersion("1.0.2")
                .setAuthType("iotAuth").setParams(params)
                .build();
        new IoTAPIClientFactory().getClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                // A failure is logged, and the progress dialog is closed on the main thread.
                Utils.I("onFailure");
                // The callback posts to the main thread before touching the dialog.
                ThreadPool.MainThreadHandler.getInstance().post(() -> dismissProgressDialog());
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    // A 200 leaves the dialog open for the device reply or the timed dismiss to
                    // close. Any other code closes it now.
                    if (ioTResponse.getCode() != 200){
                        dismissProgressDialog();
                    }
                });
            }
        });

    }

    /**
     * Parses every downstream message as items.PumpSerialNumber.value. It branches only when head
     * byte 5 is 0x58, choosing the branch by head byte 7.
     */
    private IMobileDownstreamListener listener = new IMobileDownstreamListener() {

        @Override
        public boolean shouldHandle(String topic) {
            // Accepts every topic, so the filtering is done by the JSON keys and head bytes below.
            return true;
        }

        @Override
        public void onCommand(String s, String s1) {
            Utils.E("接收到Topic = " + s + ", data=" + s1);
            if (s1 != null){
                try {
                    // A missing key throws JSONException. The catch below skips
                    // dismissProgressDialog, so only a timed dismiss closes the dialog in that
                    // case.
                    JSONObject jsonObject = new JSONObject(s1).getJSONObject("items");
                    JSONObject serialNumber = jsonObject.getJSONObject("PumpSerialNumber");
                    OriginalData data = new OriginalData(serialNumber.getString("value"));
                    byte[] bytes = data.getBodyBytes();
                    //获取当前页面数据
                    if (data.getHeadBytes()[5] == 0x58 && data.getHeadBytes()[7] == 0x23) {
                        if (bytes.length < 7){
                            return;
                        }
                        // Body byte 2 is the switch state: 0 unchecks it, 1 checks it, and any
                        // other value only hides the help row.
                        hydrationSwitch = bytes[2];
                        if (hydrationSwitch == 0){
                            binding.tbSwitch.setChecked(false);
                            hydrationSwitch = 1;
                            binding.lineHelp.setVisibility(View.GONE);
                        }else if (hydrationSwitch == 1){
                            binding.tbSwitch.setChecked(true);
                            isCheck = true;
                            hydrationSwitch = 0;
                            binding.lineHelp.setVisibility(View.VISIBLE);
                        }else {
                            hydrationSwitch = 1;
                            binding.lineHelp.setVisibility(View.GONE);
                        }
                        String status = "";
                        // Body byte 3 is the status code. Codes 0 to 5 set the status text,
                        // colors, icon and row visibility. Codes 0, 1 and 2 also set the gauge to
                        // 60, 90 or 30, while codes 3 to 5 leave the gauge as it was. Any other
                        // code sets only the over-time text.
                        switch (bytes[3]){
                            case 0:
                                status = getString(R.string.x2s_normal);//未溢出
                                binding.wvTimeOut.setProgress(60);
                                binding.tvContent.setText(getString(R.string.abnormal_water));
                                binding.tvContent.setTextColor(getResources().getColor(R.color.color_333333));
                                binding.tvStatus.setTextColor(getResources().getColor(R.color.color_00cbbf));
                                binding.ivStatus.setBackgroundResource(R.drawable.icon_normal);
                                binding.tvTimeOut.setVisibility(View.GONE);
                                binding.lineCommonProblem.setVisibility(View.GONE);
                                break;
                            case 1:
                                status = getString(R.string.x2s_overflow);//以溢出
                                binding.wvTimeOut.setProgress(90);
                                binding.lineCommonProblem.setVisibility(View.VISIBLE);
                                binding.tvTimeOut.setVisibility(View.GONE);
                                binding.tvContent.setTextColor(getResources().getColor(R.color.color_333333));
                                binding.tvContent.setText(getString(R.string.x2s_anti_overflow));
                                binding.tvStatus.setTextColor(getResources().getColor(R.color.color_FFA200));
                                binding.ivStatus.setBackgroundResource(R.drawable.icon_abnormal);
                                break;
                            case 2:
                                status = getString(R.string.x2s_over_time);//加液超时
                                binding.wvTimeOut.setProgress(30);
                                binding.tvContent.setText(getString(R.string.x2s_check_problem));
                                binding.tvContent.setTextColor(getResources().getColor(R.color.color_b2b2b2));
                                binding.tvStatus.setTextColor(getResources().getColor(R.color.color_FFA200));
                                binding.tvTimeOut.setVisibility(View.VISIBLE);
                                binding.lineCommonProblem.setVisibility(View.GONE);
                                binding.ivStatus.setBackgroundResource(R.drawable.icon_abnormal);
                                break;
                            case 3:
                                status = getString(R.string.x2s_not_touch);//未触液，泵启动但未抽到液位
                                binding.tvContent.setText(getString(R.string.x2s_check_whether));
                                binding.tvContent.setTextColor(getResources().getColor(R.color.color_333333));
                                binding.tvStatus.setTextColor(getResources().getColor(R.color.color_FFA200));
                                binding.ivStatus.setBackgroundResource(R.drawable.icon_abnormal);
                                binding.tvTimeOut.setVisibility(View.GONE);
                                binding.lineCommonProblem.setVisibility(View.GONE);
                                break;
                            case 4:
                                status = getString(R.string.x2s_not_overflow);//防溢传感器未接触，
                                binding.tvContent.setText(getString(R.string.x2s_overflow_sensor));
                                binding.tvStatus.setTextColor(getResources().getColor(R.color.color_FFA200));
                                binding.ivStatus.setBackgroundResource(R.drawable.icon_abnormal);
                                binding.tvTimeOut.setVisibility(View.GONE);
                                binding.lineCommonProblem.setVisibility(View.GONE);
                                break;
                            case 5:
                                status = getString(R.string.x2s_sensors_touch);//防溢传感器和液位传感器未触液
                                binding.tvContent.setText(getString(R.string.x2s_check_anti_overflow));
                                binding.tvStatus.setTextColor(getResources().getColor(R.color.color_FFA200));
                                binding.ivStatus.setBackgroundResource(R.drawable.icon_abnormal);
                                binding.tvTimeOut.setVisibility(View.GONE);
                                binding.lineCommonProblem.setVisibility(View.GONE);
                                break;
                            default: status = getString(R.string.x2s_over_time);break;
                        }
                        binding.tvStatus.setText(status);
                        // Body byte 4 picks the pump icon, and the same value drives the pump
                        // popup.
                        pumpStatus = bytes[4];
                        if (pumpStatus == 1){
                            binding.ivWaterPump.setBackgroundResource(R.drawable.icon_pump_run);
                        }else {
                            binding.ivWaterPump.setBackgroundResource(R.drawable.icon_pump_not_run);
                        }
                        hydrationSensor = bytes[5];
                        overflowSensor = bytes[6];
                        // Anti-overflow icon: 0 is normal, 1 is alarm, and anything else is not
                        // connected.
                        if (overflowSensor == 0){
                            binding.ivSensor1.setBackgroundResource(R.drawable.icon_normal_sensor);
                        }else if (overflowSensor == 1){
                            binding.ivSensor1.setBackgroundResource(R.drawable.icon_alarm_sensor);
                        }else {
                            binding.ivSensor1.setBackgroundResource(R.drawable.icon_not_conn_sensor);
                        }
                        if (hydrationSensor == 0){
                            binding.ivSensor2.setBackgroundResource(R.drawable.icon_normal_sensor);
                        }else if (hydrationSensor == 1){
                            // With the overflow sensor at 1, a liquid sensor alert still shows the
                            // normal icon, just as the liquid sensor popup shows it.
                            if (overflowSensor == 1){
                                binding.ivSensor2.setBackgroundResource(R.drawable.icon_normal_sensor);
                            }else {
                                binding.ivSensor2.setBackgroundResource(R.drawable.icon_alarm_sensor);
                            }
                        }else {
                            binding.ivSensor2.setBackgroundResource(R.drawable.icon_not_conn_sensor);
                        }

                        // Runs after the switch on purpose. When the status code is 0 but the
                        // overflow sensor reads 1, this replaces the normal display with the
                        // other-overflow text, a gauge of 90 and the common-problem row.
                        if (bytes[3] == 0 && overflowSensor == 1) {
                            binding.tvStatus.setText(getString(R.string.x2s_other_overflow));
                            binding.wvTimeOut.setProgress(90);
                            binding.lineCommonProblem.setVisibility(View.VISIBLE);
                            binding.tvTimeOut.setVisibility(View.GONE);
                            binding.tvContent.setTextColor(getResources().getColor(R.color.color_333333));
                            binding.tvContent.setText(getString(R.string.x2s_other_overflow_content));
                            binding.tvStatus.setTextColor(getResources().getColor(R.color.color_FFA200));
                            binding.ivStatus.setBackgroundResource(R.drawable.icon_abnormal);
                        }
                    }
                    //设置加液开关
                    else if (data.getHeadBytes()[5] == 0x58 && data.getHeadBytes()[7] == 0x24) {
                        if (isCheck){
                            MyApplication.checkSwitch = 1;
                        }else {
                            MyApplication.checkSwitch = 0;
                        }
                    }
                    //设置加液功能
                    else if (data.getHeadBytes()[5] == 0x58 && data.getHeadBytes()[7] == 0x2c) {
                        if (bytes[2] == 0){
                            binding.lineRefillPump.setVisibility(View.VISIBLE);
                            binding.lineEvaporation.setVisibility(View.GONE);
                            common(Utils.sendData("08","23",0));
                        }else {
                            binding.lineRefillPump.setVisibility(View.GONE);
                            binding.lineEvaporation.setVisibility(View.VISIBLE);
                            common(Utils.sendData("08","2f",0));
                        }
                    }
                    //获取加液功能
                    else if (data.getHeadBytes()[5] == 0x58 && data.getHeadBytes()[7] == 0x2d) {
                        int position = (int) bytes[2];
                        showProgressDialog(HydrationFuncActivity.this,0);
                        dismissDelayDialog(3000);
                        if (position == 0){
                            binding.lineRefillPump.setVisibility(View.VISIBLE);
                            binding.lineEvaporation.setVisibility(View.GONE);
                            binding.tvTitle.setText(getString(R.string.x2s_refill_pump));
                            common(Utils.sendData("08","2c",1, Utils.bytesToHexFun2(new byte[]{(byte) position})));
                        }else {
                            binding.lineRefillPump.setVisibility(View.GONE);
                            binding.lineEvaporation.setVisibility(View.VISIBLE);
                            binding.tvTitle.setText(getString(R.string.x2s_evaporation));
                            common(Utils.sendData("08","2f",0));
                        }
                        // Keeps the drop-down selection in step with the device mode.
                        mAdapter.ids(position);
                    }
                    //设置补液成功
                    else if (data.getHeadBytes()[5] == 0x58 && data.getHeadBytes()[7] == 0x2e) {
                        Utils.show(getString(R.string.success));
                        finish();
                    }
                    //获取补液值
                    else if (data.getHeadBytes()[5] == 0x58 && data.getHeadBytes()[7] == 0x2f) {
                        // Body bytes 2 to 5 go to Utils.getUnsigned32 and the result is shown as
                        // text. Setting the text also runs onTextChanged, which enables tvOk.
                        binding.etEvaporation.setText("" + Utils.getUnsigned32(bytes[2],bytes[3],bytes[4],bytes[5]));

                    }
                    // Every reply that parses closes the dialog here, including 25 and unmatched
                    // commands, but not the short-status early return.
                    dismissProgressDialog();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Connection changes are only logged; nothing on the screen reacts to them.
     */
    private IMobileConnectListener connectListener = new IMobileConnectListener() {
        @Override
        public void onConnectStateChange(MobileConnectState mobileConnectState) {
            Utils.E("通道状态变化，state=" + mobileConnectState);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both listeners use this activity's binding, so they are removed together when it is
        // destroyed.
        MobileChannel.getInstance().unRegisterConnectListener(connectListener);
        MobileChannel.getInstance().unRegisterDownstreamListener(listener);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence text, int start, int count, int after) {
        // An empty field disables tvOk. The parse check in the tvOk handler still rejects text
        // that is present but not a number.
        if (text.length() == 0){
            binding.tvOk.setEnabled(false);
        }else {
            binding.tvOk.setEnabled(true);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
