// Stand-in for the IoT SDK's environment arguments (package name "contant" as the SDK spells it): a key/value store.
package com.aliyun.iot.aep.sdk.contant;

import java.util.HashMap;
import java.util.Map;

public class EnvConfigure {
    private static final Map<String, String> ARGS = new HashMap<>();

    public static void putEnvArg(String key, String value) {
        ARGS.put(key, value);
    }
}
