// Stand-in for the IoT SDK's global configuration: holds the InitConfig given to IoTSmart.init (region type 1 =
// China only).
package com.aliyun.iot.aep.sdk.framework.config;

import com.aliyun.iot.aep.sdk.IoTSmart;

public class GlobalConfig {
    private static final GlobalConfig INSTANCE = new GlobalConfig();
    private IoTSmart.InitConfig initConfig = new IoTSmart.InitConfig();

    public static GlobalConfig getInstance() {
        return INSTANCE;
    }

    public IoTSmart.InitConfig getInitConfig() {
        return initConfig;
    }

    public void setInitConfig(IoTSmart.InitConfig initConfig) {
        this.initConfig = initConfig;
    }
}
