// Stand-in for the link SDK's thread tools: the name of the process with a given pid.
package com.aliyun.alink.linksdk.tools;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class ThreadTools {
    public static String getProcessName(Context context, int pid) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == pid) {
                    return process.processName;
                }
            }
        }
        return null;
    }
}
