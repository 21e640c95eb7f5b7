// Stand-in for the IoT SDK's logger: debug lines go to android.util.Log when the level allows them.
package com.aliyun.iot.aep.sdk.log;

import android.util.Log;

public class ALog {
    private static byte level = Log.DEBUG;

    public static void setLevel(byte newLevel) {
        level = newLevel;
    }

    public static void d(String tag, String message) {
        if (level <= Log.DEBUG) {
            Log.d(tag, message);
        }
    }
}
