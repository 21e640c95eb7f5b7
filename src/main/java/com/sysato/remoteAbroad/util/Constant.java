/*
 * Gathers shared constants in one interface: keys for passing and storing values, server request
 * paths, and a few fixed numbers.
 */
package com.sysato.remoteAbroad.util;

/**
 * Every field of an interface is implicitly public static final, so these are compile-time
 * constants read as Constant.NAME.
 */
public interface Constant {

    String ApiVersion = "1.0.2";
    /**
     * The request paths below each begin with a slash.
     */
    String url = "http://api.example/remote";

    //开关状态
    String SWITCH_STATES = "switch_states";
    /**
     * Key for the start time, paired with END_TIME below.
     */
    String START_TIME = "start_time";
    //结束时间
    String END_TIME = "end_time";
    //蠕动泵单次添加时间
    String SINGLE_ADD = "single_add";
    //蠕动泵总添加时间
    String TOTAL_ADD = "total_add";
    //蠕动泵全部总添加ml
    String ALL_VOLUME = "all_volume";
    //蠕动泵循环模式
    String CYCLE_MODE = "cycle_mode";
    //蠕动泵正反转
    String ANTI_TIME = "anti_time";
    /**
     * The key text is the plural "add_times", which differs from the constant's name.
     */
    String ADD_TIME = "add_times";

    int code = 200;

    /**
     * The values from here to DEVICE_BEAN are key names, so senders and readers must use the same
     * constant.
     */
    String iotId = "iotId";
    String iotAuth = "iotAuth";

    String pwd = "pwd";
    String ssid = "ssid";
    String deviceInfoBean = "DeviceInfoBean";

    String groupName = "groupName";
    String groupIndex = "groupIndex";
    String index = "index";
    String pumpSerialNumber = "PumpSerialNumber";
    String productKey = "productKey";
    String provinceCode = "ProvinceCode";
    String DEVICE_BEAN = "device_bean";

    /**
     * The paths from here on are request paths grouped by area: feedback, account bindings, device
     * info and OTA, properties, message records, binding and nicknames.
     */
    String feedback = "/feedback/add";

    String listBindingByAccount = "/uc/listBindingByAccount";

    String getInfo = "/thing/info/get";
    String updateInfo = "/thing/ota/progress/getByUser";
    String queryByUser = "/thing/ota/info/queryByUser";
    String batchUpgradeByUser = "/thing/ota/batchUpgradeByUser";

    String set = "/thing/properties/set";
    String get = "/thing/properties/get";
    String timeLine = "/thing/property/timeline/get";

    String getRecord = "/message/center/record/query";
    String modifyMsg = "/message/center/record/modify";
    String logicDelete = "/message/center/record/delete";

    String bindWIFI = "/awss/enrollee/user/bind";
    String UN_BIND = "/uc/unbindAccountAndDev";

    String setNickName = "/uc/setDeviceNickName";


    //滴液(目前显示最大支持12个)
    int DRIP_NUM = 12;

    int speed = 360;

    boolean test = true;

    //生产年代
    int year = 2000;

}
