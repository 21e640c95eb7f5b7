/*
 * Sets up the app process and serves as an app-wide holder of device and channel data. onCreate
 * stores the running instance, sets the environment and log levels, and stops there in any process
 * other than the main one. In the main process it initializes the SDKs and gives each native page
 * in the bundle page configuration a route and a NativeUrlHandler. That handler turns a routed URL
 * into an Intent and launches it. Finally it registers scan handling and picks Chinese or English
 * for the SDK.
 */
package com.sysato.remoteAbroad.sdk;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;

import com.alibaba.sdk.android.openaccount.ConfigManager;
import com.aliyun.alink.linksdk.tools.ALog;
import com.aliyun.alink.linksdk.tools.ThreadTools;
import com.aliyun.alink.sdk.bone.plugins.config.BoneConfig;
import com.aliyun.iot.aep.component.router.IUrlHandler;
import com.aliyun.iot.aep.component.scan.ScanManager;
import com.aliyun.iot.aep.routerexternal.RouterExternal;
import com.aliyun.iot.aep.sdk.IoTSmart;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientImpl;
import com.aliyun.iot.aep.sdk.contant.EnvConfigure;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.aliyun.iot.aep.sdk.framework.bundle.BundleManager;
import com.aliyun.iot.aep.sdk.framework.bundle.PageConfigure;
import com.aliyun.iot.ilop.page.scan.ScanPageInitHelper;
import com.sysato.remoteAbroad.device.BoneMobileScanPlugin;
import com.sysato.remoteAbroad.model.F4ProGroupName;
import com.sysato.remoteAbroad.model.FiveChannel;
import com.sysato.remoteAbroad.sdk.base.delegate.device.bean.DeviceInfoBean;
import com.sysato.remoteAbroad.sdk.debug.Env;
import com.sysato.remoteAbroad.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Other code reaches the shared getters and setters below through getInstance, so those values are
 * held for the whole process.
 */
public class MyApplication extends AApplication {
  public static int checkSwitch;
  public static boolean isLogin;

  private DeviceInfoBean deviceInfo;
  public static int MSG_NUMBER; // 消息条数
  private int index;

  private List<F4ProGroupName> channelName;
  private float flowRatio;

  private List<FiveChannel> channels;
  private float eifRpm;
  private List<DeviceInfoBean> deviceInfoBeanList;

  private static MyApplication instance;

  public MyApplication() {

  }

  /**
   * Bound to one navigation entry. It adds that entry's action and category to every Intent it
   * builds for a routed URL.
   */
  private  static final class NativeUrlHandler implements IUrlHandler {
    private final String TAG = "NativeUrlHandler";
    private final PageConfigure.NavigationConfigure navigationConfigure;

    NativeUrlHandler(PageConfigure.NavigationConfigure navigationConfigure) {
      this.navigationConfigure = navigationConfigure;
    }

    @Override
    public void onUrlHandle(Context context, String urlOrPageId, Bundle data, boolean startActForResult,
                            int reqCode) {
      com.aliyun.iot.aep.sdk.log.ALog.d(TAG, "onUrlHandle: url: " + urlOrPageId);

      // A missing context or an empty URL is dropped without a launch or an error.
      if (context == null || urlOrPageId == null || urlOrPageId.isEmpty()) {
        return;
      }
      Intent intent = new Intent();
      Uri uri = Uri.parse(urlOrPageId);
      intent.setData(uri);
      if (navigationConfigure.navigationIntentAction != null){
        intent.setAction(navigationConfigure.navigationIntentAction);
      }
      if (navigationConfigure.navigationIntentCategory != null){
        intent.addCategory(navigationConfigure.navigationIntentCategory);
      }
      // On API 26 and above the Intent is limited to this app's own package, so only its own
      // activities can resolve it.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        intent.setPackage(context.getPackageName());
      }

      com.aliyun.iot.aep.sdk.log.ALog.d(TAG, "startActivity(): url: " + navigationConfigure.navigationIntentUrl +
              ", startActForResult: " + startActForResult + ", reqCode: " + reqCode);
      // The caller's Bundle, result flag and request code are passed through unchanged.
      startActivity(context, intent, data, startActForResult, reqCode);
    }

    /**
     * 启动 Activity
     * @param context 上下文
     * @param intent 意图
     * @param bundle 数据包
     * @param startActForResult 是否获取返回数据
     * @param reqCode 本次请求码
     */
    private void startActivity(Context context, Intent intent, Bundle bundle,
                               boolean startActForResult, int reqCode) {
      if (context == null) {
        return;
      }
      if (intent == null) {
        return;
      }


      if (bundle != null) {
        intent.putExtras(bundle);
      }
      // A result can only come back to an Activity. From any other context the request is dropped
      // rather than sent as a plain start.
      if (startActForResult) {
        if (!(context instanceof Activity)) {
          return;
        }
        Activity activity = (Activity) context;
        activity.startActivityForResult(intent, reqCode);
        return;
      } else {
        // An Application context has no task of its own, so Android needs FLAG_ACTIVITY_NEW_TASK
        // to start an activity from it.
        if (context instanceof Application) {
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          context.startActivity(intent);
        } else if (context instanceof Activity || context instanceof Service) {
          context.startActivity(intent);
        }
      }

    }

  }

  Env mEnv;
  @Override
  public void onCreate() {
    super.onCreate();
    // Stored before anything else so that getInstance returns this object during the rest of the
    // setup.
    instance = this;//生成实例
    // Set before the process check, so every process of the app gets these environment values.
    mEnv = Env.getInstance();
    mEnv.setProductEnv("develop");
    mEnv.setApiEnv("release");
    mEnv.setBoneEnv("release");
    /*
     * ALog初始化
     */
    ALog.setLevel((byte) 4);
    com.aliyun.iot.aep.sdk.log.ALog.setLevel((byte) 5);
    String processName = ThreadTools.getProcessName(this, android.os.Process.myPid());
    // Only the main process, whose name equals the package name, goes on. Other processes keep log
    // levels 4 and 5 and skip all SDK, routing and scan setup.
    if (!this.getPackageName().equals(processName)) {
      return;
    }
    com.aliyun.iot.aep.sdk.log.ALog.setLevel((byte) 2);
    ALog.setLevel((byte) 1);

    SDKInitHelper.init(this);
    // 初始化BundleManager
    BundleManager.init(this, (application, pageConfigure) -> {
      // The callback may run with no configuration or no entries, and then no routes are
      // registered.
      if (pageConfigure == null || pageConfigure.navigationConfigures == null) {
        return;
      }


      ArrayList<PageConfigure.NavigationConfigure> navigationConfigures = new ArrayList<>();
      for (PageConfigure.NavigationConfigure navigationConfigure : pageConfigure.navigationConfigures) {
        // An entry needs both a code and a URL. For example, a code with an empty URL is skipped
        // and gets no route.
        if (navigationConfigure.navigationCode == null || navigationConfigure.navigationCode.isEmpty() ||
                navigationConfigure.navigationIntentUrl == null  ||
                navigationConfigure.navigationIntentUrl.isEmpty()) {
          continue;
        }

        // The registered route holds its own copy of the entry's code, URL, action and category,
        // and only its own URL goes to its handler.
        ArrayList<String> nativeUrlList = new ArrayList<>();
        PageConfigure.NavigationConfigure nativeNavigationConfigure = new PageConfigure.NavigationConfigure();
        nativeNavigationConfigure.navigationCode = navigationConfigure.navigationCode;
        nativeNavigationConfigure.navigationIntentUrl = navigationConfigure.navigationIntentUrl;
        nativeNavigationConfigure.navigationIntentAction = navigationConfigure.navigationIntentAction;
        nativeNavigationConfigure.navigationIntentCategory = navigationConfigure.navigationIntentCategory;
        navigationConfigures.add(nativeNavigationConfigure);
        nativeUrlList.add(nativeNavigationConfigure.navigationIntentUrl);
        com.aliyun.iot.aep.sdk.log.ALog.d("BundleManager", "register-native-page: " + navigationConfigure.navigationCode + ", " + navigationConfigure.navigationIntentUrl);
        //注册路由
        RouterExternal.getInstance().registerNativeCodeUrl(nativeNavigationConfigure.navigationCode, nativeNavigationConfigure.navigationIntentUrl);
        // 注册给默认的urlhandler
        RouterExternal.getInstance().registerNativePages(nativeUrlList, new NativeUrlHandler(nativeNavigationConfigure));
      }
    });

    /* **Bone扫码插件注册** */
    ScanManager.getInstance().registerPlugin("boneMobile", new BoneMobileScanPlugin());
    // 初始化认证/绑定的扫码注册
    ScanPageInitHelper.initPageScanRouterConfig();

    // 设置空的 VmPolicy，不再检测 file:// Uri 暴露
    StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
    StrictMode.setVmPolicy(builder.build());
    if (Build.VERSION.SDK_INT >= 24) {
      builder.detectFileUriExposure();
    }

    // Any language tag not starting with "zh" switches to English. "fr" and "en-GB" both give
    // en-US, while "zh-TW" gives zh-CN.
    if (!Utils.getCurrentLanguage(this).startsWith("zh")){
      EnvConfigure.putEnvArg("language", "en-US");
      // 设置语言
      //切换至英文环境
      ConfigManager.getInstance().setLanguageCode("en_US");
      IoTSmart.setLanguage("en-US");

    }else {
      IoTSmart.setLanguage("zh-CN");
    }

  }

  /**
   * 中英文切换
   * 中文对应的语言类型为zh-CN，英文对应的语言类型为en-US。
   */
  private void switchLanguage(String language) {
    //设置语言环境，根据实际语言设置zh-CN或者en-US
    IoTAPIClientImpl.getInstance().setLanguage(language);
    BoneConfig.set("language", language);

  }

  /**
   * Returns the object stored by onCreate. If it is called before onCreate, it creates and caches
   * a new MyApplication that has not been through onCreate, so its fields hold default values.
   */
  public static MyApplication getInstance(){
    if (instance ==null){
      instance = new MyApplication();
    }
    return instance;
  }

  public DeviceInfoBean getDeviceInfo() {
    return deviceInfo;
  }

  public void setDeviceInfo(DeviceInfoBean deviceInfo) {
    this.deviceInfo = deviceInfo;
  }

  public int getIndex() {
    return index;
  }

  public void setIndex(int index) {
    this.index = index;
  }

  public List<F4ProGroupName> getChannelName() {
    return channelName;
  }

  public void setChannelName(List<F4ProGroupName> channelName) {
    this.channelName = channelName;
  }

  public float getFlowRatio() {
    return flowRatio;
  }

  public void setFlowRatio(float flowRatio) {
    this.flowRatio = flowRatio;
  }

  public List<FiveChannel> getChannels() {
    return channels;
  }

  public void setChannels(List<FiveChannel> channels) {
    this.channels = channels;
  }

  public float getEifRpm() {
    return eifRpm;
  }

  public void setEifRpm(float eifRpm) {
    this.eifRpm = eifRpm;
  }

  public List<DeviceInfoBean> getDeviceInfoBeanList() {
    return deviceInfoBeanList;
  }

  public void setDeviceInfoBeanList(List<DeviceInfoBean> deviceInfoBeanList) {
    this.deviceInfoBeanList = deviceInfoBeanList;
  }
}
