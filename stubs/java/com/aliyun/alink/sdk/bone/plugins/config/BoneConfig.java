// Stand-in for the Bone plug-in configuration: a key/value store.
package com.aliyun.alink.sdk.bone.plugins.config;

import java.util.HashMap;
import java.util.Map;

public class BoneConfig {
    private static final Map<String, String> VALUES = new HashMap<>();

    public static void set(String key, String value) {
        VALUES.put(key, value);
    }
}
