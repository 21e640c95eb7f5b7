// Stand-in for the link SDK's logger; the app only sets its level.
package com.aliyun.alink.linksdk.tools;

public class ALog {
    private static byte level;

    public static void setLevel(byte newLevel) {
        level = newLevel;
    }
}
