/*
 * Shows the signed-in account's bound devices in a grid, opens a screen chosen by each device's
 * product key when a tile is tapped, unbinds a device after a long press and a confirmation, and
 * checks a remote manifest for a newer app version. onCreate builds the handler and the update
 * helper, then initEvents wires the clicks and calls initData, which starts the manifest fetch.
 * onResume calls listByAccount, which reloads the list from the cloud API and rebuilds the adapter
 * on the main thread. The fields deviceInfoBeanList and mAdapter are shared by listing, tapping
 * and removal, so a click position indexes whatever list the last successful listing stored.
 * MyHandler reads message 1 as the manifest JSON and treats message 2 as the end of a
 * pull-to-refresh, which triggers another listing.
 */
package com.sysato.remoteAbroad.main.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.openaccount.OpenAccountSDK;
import com.alibaba.sdk.android.openaccount.OpenAccountService;
import com.aliyun.iot.aep.component.router.Router;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClient;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientFactory;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.emuns.Scheme;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.aliyun.iot.aep.sdk.login.ILogoutCallback;
import com.aliyun.iot.aep.sdk.login.LoginBusiness;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;
import com.sysato.remote.R;
import com.sysato.remote.databinding.ActivityDeviceHomeBinding;
import com.sysato.remoteAbroad.base.BaseActivity;
import com.sysato.remoteAbroad.common.CommonAdapter;
import com.sysato.remoteAbroad.common.CommonDialog;
import com.sysato.remoteAbroad.common.MyHttpClient;
import com.sysato.remoteAbroad.holder.ViewHolder;
import com.sysato.remoteAbroad.main.DripActivity;
import com.sysato.remoteAbroad.main.FiveMainActivity;
import com.sysato.remoteAbroad.main.MainActivity;
import com.sysato.remoteAbroad.main.X1ProTActivity;
import com.sysato.remoteAbroad.main.X2sMainActivity;
import com.sysato.remoteAbroad.main.alarm.AlarmListActivity;
import com.sysato.remoteAbroad.main.calcium.CalciumActivity;
import com.sysato.remoteAbroad.main.elf.LiquidElfActivity;
import com.sysato.remoteAbroad.main.x2s.GuidePagesActivity;
import com.sysato.remoteAbroad.model.ProductKey;
import com.sysato.remoteAbroad.model.down.UpdateVersion;
import com.sysato.remoteAbroad.sdk.MyApplication;
import com.sysato.remoteAbroad.sdk.base.delegate.device.adddevice.NewAddDeviceActivity;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.util.DialogUtil;
import com.sysato.remoteAbroad.util.PreferenceUtils;
import com.sysato.remoteAbroad.util.Utils;
import com.sysato.remoteAbroad.view.PrivacyPolicyDialog;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Home screen for the device list. It is its own click, item-click and long-click listener, and
 * the base class supplies the data-binding object used throughout.
 */
public class DeviceHomeActivity extends BaseActivity<ActivityDeviceHomeBinding> implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    /**
     * Overlay menu frame found in initEvents. onPause hides it, and a click on the frame itself
     * reaches onClick's default case, which does nothing.
     */
    private FrameLayout mIlopMainMenu;
    /**
     * Created in onCreate before any fetch starts. MyHandler fills in its version, description and
     * download link and shows its dialog only when the manifest is newer than the installed app.
     */
    private UpdateVersion update;
    /**
     * Removal confirmation dialog. It is created on the first confirmed long press and reused
     * after that, and removeDevice's success path dismisses it.
     */
    private CommonDialog dialog;
    /**
     * Created once in onCreate. It receives the manifest reply and the refresh thread's end
     * signal.
     */
    private MyHandler myHandler;
    Context mContext;
    /**
     * Replaced by each successful listing and also handed to the application object. Removal
     * deletes the confirmed entry from it locally.
     */
    List<DeviceInfoBean> deviceInfoBeanList;
    /**
     * A new adapter is assigned on every listing, and removal calls notifyDataSetChanged on
     * whichever one is current.
     */
    CommonAdapter mAdapter;

    public static boolean isCheck = true;
    public static boolean isTimeSync = true;

    @Override
    public int getLayoutId() {
        // Layout that backs the generated ActivityDeviceHomeBinding.
        return R.layout.activity_device_home;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = DeviceHomeActivity.this;
        // The handler must exist before initEvents runs, because initData starts the manifest
        // fetch that reports back through it and the refresh thread posts to it.
        if (myHandler == null) {
            myHandler = new MyHandler(this);
        }
        // The update helper is built before initEvents for the same reason: the manifest reply may
        // use it as soon as it arrives.
        update = new UpdateVersion(this);
        initEvents();
        // If the session carries extra info, the "mobileLocationCode" entry of its
        // "openaccount_other_info" map is stored in preferences as a string. When that entry is
        // absent, the stored code is left unchanged.
        if (OpenAccountSDK.getService(OpenAccountService.class).getSession().getOtherInfo() != null) {
            Map mapInfo = (Map) OpenAccountSDK.getService(OpenAccountService.class).getSession().getOtherInfo().get("openaccount_other_info");
            if (mapInfo.get("mobileLocationCode") != null) {
                PreferenceUtils.getInstance(mContext).setLocationCode(mapInfo.get("mobileLocationCode").toString());
            }
        }
        // The privacy dialog appears only when the stored privacy flag is true and the current
        // language contains "zh". Choosing "later" clears the activity stack, finishes this screen
        // and kills the whole process.
        if (PreferenceUtils.getInstance(mContext).getPrivacy() && Utils.getCurrentLanguage(mContext).contains("zh")) {
            PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(DeviceHomeActivity.this);
            dialog.show();
            dialog.setOnLater(() -> {
                clearActivity();
                finish();
                android.os.Process.killProcess(android.os.Process.myPid());
            });
        }
    }

    @Override
    protected void initEvents() {
        binding.ivUser.setOnClickListener(this);
        binding.ivDeviceAlert.setOnClickListener(this);
        binding.ivAddDevice.setOnClickListener(this);
        // The menu frame and its two buttons are looked up directly rather than through binding,
        // and all of them route to onClick.
        mIlopMainMenu = (FrameLayout) findViewById(R.id.ilop_main_menu);
        mIlopMainMenu.setOnClickListener(this);
        findViewById(R.id.ilop_main_menu_scan_btn).setOnClickListener(this);
        findViewById(R.id.ilop_main_menu_add_device_btn).setOnClickListener(this);
        // initData runs here, so the order is: click wiring, then the grid listeners and the
        // update check, then the refresh styling.
        initData();
        //设置刷新时动画的颜色，可以设置4个
        binding.refresh.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.YELLOW, Color.RED);
        // The pull distance of 300 is in pixels, the unit SwipeRefreshLayout uses for this
        // setting.
        binding.refresh.setDistanceToTriggerSync(300);//设置手指在屏幕下拉多少距离会触发下拉刷新
        // A pull starts a plain thread that sleeps 3 seconds off the main thread and then sends
        // message 2. The handler then stops the spinner and reloads the list. An interrupted sleep
        // is only printed, and the message is still sent.
        binding.refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        try {
                            Thread.sleep(3000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        myHandler.sendEmptyMessage(2);
                    }
                }.start();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The count label reads "(0)" until the first listing returns.
        binding.setDeviceSize(getString(R.string.my_device) + "(0)");
        binding.gvDevice.setOnItemClickListener(this);
        binding.gvDevice.setOnItemLongClickListener(this);
        // The update check runs once per activity creation, not on each resume.
        sendHttpConnection();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list reloads on every resume, so the grid is refreshed after returning from add,
        // alarm, user or device screens.
        listByAccount();
    }

    @Override
    public void onClick(View view) {
        // The base class gets the click first, and the switch here handles the ids specific to
        // this screen.
        super.onClick(view);
        switch (view.getId()) {
            // The menu's add-device button opens a router page with an empty bundle, but only when
            // a network is available. Otherwise it shows a toast.
            case R.id.ilop_main_menu_add_device_btn:
                if (Utils.isNetwork(this)) {
                    Bundle bundle = new Bundle();
                    Router.getInstance().toUrl(this, "page/ilopadddevice", bundle);
                } else {
                    Utils.show(getString(R.string.no_network));
                }
                break;
            case R.id.ilop_main_menu_scan_btn:
                // Scanning is routed without a network check.
                Router.getInstance().toUrl(this, "page/scan");
                break;
            // The header add button opens the app's own add-device flow. It needs a network, as
            // the menu button does.
            case R.id.iv_add_device:
                if (Utils.isNetwork(this)) {
                    startActivity(new Intent(this, NewAddDeviceActivity.class));
                } else {
                    Utils.show(getString(R.string.no_network));
                }
                break;
            case R.id.iv_device_alert:
                startActivity(AlarmListActivity.class);
                break;
            case R.id.iv_user:
                startActivity(UserActivity.class);
                break;
            default:
                break;

        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Offline taps show a toast and open nothing.
        if (!isNetworkConnected()) {
            Utils.show(getString(R.string.no_network));
            return;
        }
        // Only devices with status 1 (shown as online) open a screen. Taps on other tiles are
        // ignored. The chosen bean is stored on the application object before any screen starts so
        // that the screen can read it.
        if (deviceInfoBeanList != null && deviceInfoBeanList.size() > 0 && deviceInfoBeanList.get(position).getStatus() == 1) {
            MyApplication.getInstance().setDeviceInfo(deviceInfoBeanList.get(position));
            // The product key picks the screen, and the first matching branch wins. Each product
            // is matched by both its regular key and its CHINA_ key.
            if (ProductKey.CALCIUM.key.equals(deviceInfoBeanList.get(position).getProductKey())
                    || ProductKey.CHINA_CALCIUM.key.equals(deviceInfoBeanList.get(position).getProductKey())) {
                startActivity(CalciumActivity.class);
            } else if (ProductKey.FIVE_PUMP.key.equals(deviceInfoBeanList.get(position).getProductKey())
                    || ProductKey.CHINA_FIVE_PUMP.key.equals(deviceInfoBeanList.get(position).getProductKey())) {
                startActivity(FiveMainActivity.class);
            } else if (ProductKey.CHINA_X2S.key.equals(deviceInfoBeanList.get(position).getProductKey()) || ProductKey.X2S.key.equals(deviceInfoBeanList.get(position).getProductKey())) {
                // X2S devices see the guide pages until the guide preference is set, and the X2S
                // main screen after that.
                if(!PreferenceUtils.getInstance(mContext).getGuide()){
                    startActivity(GuidePagesActivity.class);
                }else {
                    startActivity(X2sMainActivity.class);
                }
            } else if (ProductKey.CHINA_DRIPPING.key.equals(deviceInfoBeanList.get(position).getProductKey())
                    || ProductKey.DRIPPING.key.equals(deviceInfoBeanList.get(position).getProductKey())
                    || ProductKey.DRIP.key.equals(deviceInfoBeanList.get(position).getProductKey())
                    || ProductKey.CHINA_DRIP.key.equals(deviceInfoBeanList.get(position).getProductKey())) {
                startActivity(DripActivity.class);
            } else if (ProductKey.ELF.key.equals(deviceInfoBeanList.get(position).getProductKey())
                    || ProductKey.CHINA_ELF.key.equals(deviceInfoBeanList.get(position).getProductKey())) {
                startActivity(LiquidElfActivity.class);
            } else if (ProductKey.X1PRO_T.key.equals(deviceInfoBeanList.get(position).getProductKey())
                    || ProductKey.CHINA_X1PRO_T.key.equals(deviceInfoBeanList.get(position).getProductKey())) {
                startActivity(X1ProTActivity.class);
            } else if (ProductKey.X1.key.equals(deviceInfoBeanList.get(position).getProductKey())
                    || deviceInfoBeanList.get(position).getProductKey().equals(ProductKey.CHINA_X1.key)
                    || deviceInfoBeanList.get(position).getProductKey().equals(ProductKey.X1_PRO_MOULD.key)
                    || deviceInfoBeanList.get(position).getProductKey().equals(ProductKey.CHINA_X1_PRO_MOULD.key)
                    || deviceInfoBeanList.get(position).getProductKey().equals(ProductKey.DDP1_PRO.key)) {
                // MainActivity serves several families, which are told apart by two stored flags
                // passed as (device, X4 status): the X1 family and DDP1_PRO set (false, false), F4
                // Pro and DDP4 set (true, false), and X4 and X5 set (true, true). The bean also
                // travels as the "DeviceInfoBean" extra.
                PreferenceUtils.getInstance(this).setDevice(false);
                PreferenceUtils.getInstance(this).setX4Status(false);
                startActivity(new Intent(this, MainActivity.class).putExtra("DeviceInfoBean", deviceInfoBeanList.get(position)));
            } else if (deviceInfoBeanList.get(position).getProductKey().equals(ProductKey.F4_PRO.key)
                    || deviceInfoBeanList.get(position).getProductKey().equals(ProductKey.CHINA_F4_PRO.key)
                    || deviceInfoBeanList.get(position).getProductKey().equals(ProductKey.DDP4.key)
                    || deviceInfoBeanList.get(position).getProductKey().equals(ProductKey.DDP4_PRO.key)) {
                PreferenceUtils.getInstance(this).setDevice(true);
                PreferenceUtils.getInstance(this).setX4Status(false);
                startActivity(new Intent(this, MainActivity.class).putExtra("DeviceInfoBean", deviceInfoBeanList.get(position)));
            } else if (deviceInfoBeanList.get(position).getProductKey().equals(ProductKey.X4_PRO.key)
                    || deviceInfoBeanList.get(position).getProductKey().equals(ProductKey.CHINA_X4_PRO.key)
                    || deviceInfoBeanList.get(position).getProductKey().equals(ProductKey.X4_S.key)
                    || deviceInfoBeanList.get(position).getProductKey().equals(ProductKey.CHINA_X4_S.key)) {
                PreferenceUtils.getInstance(this).setDevice(true);
                PreferenceUtils.getInstance(this).setX4Status(true);
                startActivity(new Intent(this, MainActivity.class).putExtra("DeviceInfoBean", deviceInfoBeanList.get(position)));
            } else if (deviceInfoBeanList.get(position).getProductKey().equals(ProductKey.X5_S.key)
                    || deviceInfoBeanList.get(position).getProductKey().equals(ProductKey.CHINA_X5_S.key)
                    || deviceInfoBeanList.get(position).getProductKey().equals(ProductKey.X5_PRO.key)
                    || deviceInfoBeanList.get(position).getProductKey().equals(ProductKey.CHINA_X5_PRO.key)) {
                PreferenceUtils.getInstance(this).setDevice(true);
                PreferenceUtils.getInstance(this).setX4Status(true);
                startActivity(new Intent(this, MainActivity.class).putExtra("DeviceInfoBean", deviceInfoBeanList.get(position)));
            } else {
                // other products open the main page with the stored preferences unchanged
                startActivity(new Intent(this, MainActivity.class).putExtra("DeviceInfoBean", deviceInfoBeanList.get(position)));
            }
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // A long press works on any device, online or not, as long as the list is loaded.
        if (deviceInfoBeanList != null && deviceInfoBeanList.size() > 0) {
            DeviceInfoBean deviceInfoBean = deviceInfoBeanList.get(position);
            // Label rule shared with the grid: the nickname when it is non-empty, otherwise "DP_"
            // plus the first four characters of the device name. For example, "ABCDEFG" becomes
            // "DP_ABCD", and "ABC" (3 characters, not more than 3) stays whole as "DP_ABC".
            String deviceName = deviceInfoBean.getNickName() == null || TextUtils.isEmpty(deviceInfoBean.getNickName()) ? "DP_" + (deviceInfoBean.getDeviceName().length() > 3 ? deviceInfoBean.getDeviceName().substring(0, 4) : deviceInfoBean.getDeviceName()) : deviceInfoBean.getNickName();
            // The lambda handed to DialogUtil.removeDevice builds and shows the removal
            // confirmation, reusing the one dialog field.
            DialogUtil.removeDevice(mContext, deviceName, deviceInfoBean.getDeviceName(), () -> {
                if (dialog == null) {
                    dialog = new CommonDialog(mContext);
                }
                dialog.setTitle(getString(R.string.remove_the_device));
                dialog.setContent(getString(R.string.remove_device_help));
                dialog.setContentVis(View.VISIBLE);
                dialog.setInputVis(View.GONE);
                dialog.setOkTextColor(getResources().getColor(R.color.color_FF5753));
                dialog.setOkText(getString(R.string.remove));
                dialog.show();
                // The cast selects the View.OnClickListener overload of setOnCancelListener for
                // the lambda.
                dialog.setOnCancelListener((View.OnClickListener) v -> dialog.dismiss());
                // On confirmation the network is checked first, then the progress dialog opens and
                // the unbind request goes out. The entry is removed from the list and the grid is
                // notified at once, without waiting for the reply. The position captured at the
                // long press is the index that gets removed.
                dialog.setOnClickListener(v -> {
                    if (!isNetworkConnected()) {
                        Utils.show(getString(R.string.no_network));
                        return;
                    }
                    showProgressDialog(DeviceHomeActivity.this, 0);
                    removeDevice(deviceInfoBean.getIotId());
                    deviceInfoBeanList.remove(position);
                    mAdapter.notifyDataSetChanged();
                });
            });
        }
        // Returning true consumes the long press, so no item click follows it.
        return true;
    }

    /**
     * Fetches the account's bindings through the IoT API client: HTTPS, API version 1.0.2,
     * iotAuth, and no parameters.
     */
    private void listByAccount() {
        Map<String, Object> params = new HashMap<>();
        IoTRequest ioTRequest = new IoTRequestBuilder().setPath("/uc/listBindingByAccount")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(params)
                .build();
        IoTAPIClient ioTAPIClient = new IoTAPIClientFactory().getClient();
        // Reply handling is posted to the main thread because it writes the shared list field and
        // touches views.
        ioTAPIClient.send(ioTRequest, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception e) {
                // A transport failure only logs, so the grid keeps its previous contents.
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest request, final IoTResponse response) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    int code = response.getCode();
                    // On 200 the payload must be a JSONObject holding a "data" array. A null or
                    // differently typed payload returns quietly, leaving the old list in place.
                    if (code == 200) {
                        Object data = response.getData();
                        if (data == null) {
                            return;
                        }
                        if (!(data instanceof JSONObject)) {
                            return;
                        }
                        try {
                            JSONArray jsonArray = ((JSONObject) data).getJSONArray("data");
                            // fastjson maps the array into beans, and the same list is shared with
                            // the application object.
                            deviceInfoBeanList = JSON.parseArray(jsonArray.toString(), DeviceInfoBean.class);
                            MyApplication.getInstance().setDeviceInfoBeanList(deviceInfoBeanList);
                            // This post is already running on the main thread, so it queues the
                            // view update after the current task ends.
                            ThreadPool.MainThreadHandler.getInstance().post(new Runnable() {
                                @Override
                                public void run() {
                                    if (deviceInfoBeanList != null) {
                                        binding.setDeviceSize(getString(R.string.my_device) + "(" + deviceInfoBeanList.size() + ")");
                                    }
                                    // The adapter is rebuilt on every listing and kept in mAdapter
                                    // so that removal can notify it.
                                    binding.gvDevice.setAdapter(mAdapter = new CommonAdapter<DeviceInfoBean>(mContext, deviceInfoBeanList, R.layout.item_device_home) {
                                        @Override
                                        public void setData(ViewHolder holder, Object o) {
                                            DeviceInfoBean deviceInfoBean = (DeviceInfoBean) o;
                                            // Tiles whose thing type is "VIRTUAL"
                                            // (case-insensitive) skip all binding and keep
                                            // whatever the layout shows.
                                            if (!deviceInfoBean.getThingType().equalsIgnoreCase("VIRTUAL")) {
                                                TextView tvStatus = holder.getView(R.id.tv_status);
                                                ImageView ivDevice = holder.getView(R.id.iv_device);
                                                // Status 1 shows "online" in blue, and any other
                                                // value shows "offline" in orange.
                                                if (deviceInfoBean.getStatus() == 1) {
                                                    tvStatus.setTextColor(getResources().getColor(R.color.color_00AFFF));
                                                    tvStatus.setText(getString(R.string.online));
                                                } else {
                                                    tvStatus.setTextColor(getResources().getColor(R.color.color_FFA200));
                                                    tvStatus.setText(getString(R.string.offline));
                                                }
                                                if (deviceInfoBean.getNickName() != null && !TextUtils.isEmpty(deviceInfoBean.getNickName())) {
                                                    holder.setText(R.id.tv_device_name, deviceInfoBean.getNickName());
                                                } else {
                                                    holder.setText(R.id.tv_device_name, "DP_" + (deviceInfoBean.getDeviceName().length() > 3 ? deviceInfoBean.getDeviceName().substring(0, 4) : deviceInfoBean.getDeviceName()));
                                                }
                                                // Keys not listed here show the layout's default
                                                // image. DDP1_PRO shares the X1 Pro image, and
                                                // DDP4_PRO shares the F4 Pro image.
                                                ivDevice.setBackgroundResource(R.drawable.icon_device_default);
                                                // The default icon is set first, so any key not
                                                // matched below keeps it. X4_S and X5_PRO branches
                                                // also keep it because their branches set nothing.
                                                if (deviceInfoBean.getProductKey().equals(ProductKey.X1.key) || deviceInfoBean.getProductKey().equals(ProductKey.CHINA_X1.key)) {
                                                    ivDevice.setBackgroundResource(R.drawable.x1_icon);
                                                } else if (deviceInfoBean.getProductKey().equals(ProductKey.CHINA_X1_PRO_MOULD.key) || deviceInfoBean.getProductKey().equals(ProductKey.X1_PRO_MOULD.key)) {
                                                    ivDevice.setBackgroundResource(R.drawable.x1_pro2);
                                                } else if (deviceInfoBean.getProductKey().equals(ProductKey.F4_PRO.key) || deviceInfoBean.getProductKey().equals(ProductKey.CHINA_F4_PRO.key) || deviceInfoBean.getProductKey().equals(ProductKey.DDP4_PRO.key)) {
                                                    ivDevice.setBackgroundResource(R.drawable.f4_pro);
                                                } else if (deviceInfoBean.getProductKey().equals(ProductKey.CALCIUM.key) || deviceInfoBean.getProductKey().equals(ProductKey.CHINA_CALCIUM.key)
                                                        || deviceInfoBean.getProductKey().equals(ProductKey.ELF.key) || deviceInfoBean.getProductKey().equals(ProductKey.CHINA_ELF.key)) {
                                                    ivDevice.setBackgroundResource(R.drawable.icon_fx_stp);
                                                } else if (deviceInfoBean.getProductKey().equals(ProductKey.FIVE_PUMP.key) || deviceInfoBean.getProductKey().equals(ProductKey.CHINA_FIVE_PUMP.key)) {
                                                    ivDevice.setBackgroundResource(R.drawable.icon_t5);
                                                } else if (deviceInfoBean.getProductKey().equals(ProductKey.X2S.key) || deviceInfoBean.getProductKey().equals(ProductKey.CHINA_X2S.key)) {
                                                    ivDevice.setBackgroundResource(R.drawable.x2s);
                                                } else if (deviceInfoBean.getProductKey().equals(ProductKey.X4_PRO.key) || deviceInfoBean.getProductKey().equals(ProductKey.CHINA_X4_PRO.key)) {
                                                    ivDevice.setBackgroundResource(R.drawable.pic_add_device_x4_pro);
                                                } else if (deviceInfoBean.getProductKey().equals(ProductKey.X4_S.key) || deviceInfoBean.getProductKey().equals(ProductKey.CHINA_X4_S.key)) {
                                                    // keeps the layout's image
                                                } else if (deviceInfoBean.getProductKey().equals(ProductKey.X5_S.key) || deviceInfoBean.getProductKey().equals(ProductKey.CHINA_X5_S.key)) {
                                                    ivDevice.setBackgroundResource(R.drawable.pic_add_device_x5_s);
                                                } else if (deviceInfoBean.getProductKey().equals(ProductKey.X5_PRO.key) || deviceInfoBean.getProductKey().equals(ProductKey.CHINA_X5_PRO.key)) {
                                                    // keeps the layout's image
                                                } else if (deviceInfoBean.getProductKey().equals(ProductKey.DDP4.key)) {
                                                    ivDevice.setBackgroundResource(R.drawable.home_pho_ddp4);
                                                }else if (deviceInfoBean.getProductKey().equals(ProductKey.DDP1_PRO.key)){
                                                    ivDevice.setBackgroundResource(R.drawable.x1_pro2);
                                                }
                                            }
                                        }
                                    });
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (code == 401) {
                        LoginBusiness.logout(new ILogoutCallback() {
                            @Override
                            public void onLogoutSuccess() {
                                Utils.I("onLogoutSuccess");
                            }

                            @Override
                            public void onLogoutFailed(int code, String error) {
                                Utils.I("onLogoutFailed");
                            }
                        });
                    } else {
                        // Other codes show the server's localized message for Chinese UI languages
                        // and the plain message for all others.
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

    /**
     * 移除设备
     *
     * @param iotId 设备的 iotId
     */
    private void removeDevice(String iotId) {
        // The unbind call sends only the device's iotId, with the same scheme, version and auth as
        // the listing.
        Map<String, Object> params = new HashMap<>();
        params.put("iotId", iotId);
        IoTRequest ioTRequest = new IoTRequestBuilder().setPath("/uc/unbindAccountAndDev")
                .setScheme(Scheme.HTTPS)
                .setApiVersion("1.0.2")
                .setAuthType("iotAuth")
                .setParams(params)
                .build();
        IoTAPIClient ioTAPIClient = new IoTAPIClientFactory().getClient();
        ioTAPIClient.send(ioTRequest, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest request, Exception e) {
                Utils.I("onFailure");
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, final IoTResponse response) {
                ThreadPool.MainThreadHandler.getInstance().post(() -> {
                    int code = response.getCode();
                    if (code == 200) {
                        // The count label is refreshed from the list the confirmation already
                        // shortened, so it reads one fewer than before.
                        if (deviceInfoBeanList != null) {
                            binding.tvMyDevice.setText(getString(R.string.my_device) + "(" + deviceInfoBeanList.size() + ")");
                        }
                        // Success closes the confirmation dialog and closes the progress dialog
                        // after a 1000 ms delay.
                        dialog.dismiss();
                        dismissDelayDialog(1000);
                    } else {
                        // Any other code closes the progress dialog after the same delay and shows
                        // the server message in the UI language, while the confirmation dialog
                        // stays open.
                        dismissDelayDialog(1000);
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

    /**
     * 获取更新信息
     */
    private void sendHttpConnection() {
        String url;
        // The manifest location follows the app's process name: the English manifest for the
        // "remoteAbroad" process and the Chinese one for any other.
        if (Utils.getAppProcessName(mContext).equals("com.sysato.remoteAbroad")) {
            url = "https://updates.example/remote/android_apk/english/app.json";
        }else {
            url = "https://updates.example/remote/android_apk/chinese/app.json";
        }
        // The HTTP client is given myHandler, and handleMessage treats message 1 as the manifest
        // body.
        MyHttpClient.getInstance().getConn(url, myHandler);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The overlay menu is hidden on pause, so the screen does not come back with it open.
        mIlopMainMenu.setVisibility(View.INVISIBLE);
    }

    /**
     * Compares dotted version strings part by part, padding the shorter one with "0" parts, and
     * returns a negative, zero or positive result. Parts of 1 to 18 digits fit in a long and
     * compare numerically: "1.10" against "1.9" is positive because 10 > 9, and "1.2" against
     * "1.2.0" is 0. Any other part compares as text, so "2a" against "2" is positive.
     */
    private int compareVersion(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            String x = i < pa.length ? pa[i] : "0";
            String y = i < pb.length ? pb[i] : "0";
            int c = x.matches("\\d{1,18}") && y.matches("\\d{1,18}")
                    ? Long.compare(Long.parseLong(x), Long.parseLong(y)) : x.compareTo(y);
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    /**
     * A non-static inner handler that reaches the activity's fields directly. It holds the
     * activity through a WeakReference only to drop messages once the activity has been collected.
     */
    private class MyHandler extends Handler {
        final private WeakReference<DeviceHomeActivity> handlerActivity;

        private MyHandler(DeviceHomeActivity activity) {
            handlerActivity = new WeakReference<DeviceHomeActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (handlerActivity.get() == null) {
                return;
            }
            // Message 1 carries the manifest as text, which is parsed here. A missing "version",
            // "description" or "firmware" key throws a JSONException that is printed, and no
            // dialog appears.
            if (msg.what == 1) {
                try {
                    JSONObject data = new JSONObject(msg.obj.toString());
                    // Versions are compared part by part, numerically where both parts are digits.
                    // For example, an installed "1.2.3" against a manifest "1.2.4" shows the update
                    // dialog, and equal versions show nothing.
                    if (compareVersion(Utils.getVersion(mContext), data.getString("version")) < 0) {
                        update.setVersion(data.getString("version"));
                        update.setDescribe(data.getString("description"));
                        update.setUrl(data.getString("firmware"));
                        update.showUpdateDialog();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (msg.what == 2) {
                // Message 2 ends a pull-to-refresh: the spinner stops first, then the list reloads
                // from the server.
                binding.refresh.setRefreshing(false);
                listByAccount();
            }
        }
    }

}
