// Stand-in for the IoT SDK's scan manager: keeps the scan plug-ins by name; onScanned hands a scanned code to them
// in turn, as the scan page would, until one takes it.
package com.aliyun.iot.aep.component.scan;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public class ScanManager {
    private static final ScanManager INSTANCE = new ScanManager();
    private final Map<String, IScanPlugin> plugins = new LinkedHashMap<>();

    public static ScanManager getInstance() {
        return INSTANCE;
    }

    public void registerPlugin(String name, IScanPlugin plugin) {
        plugins.put(name, plugin);
    }

    public boolean onScanned(Context context, String code) {
        for (IScanPlugin plugin : plugins.values()) {
            if (plugin.executePlugin(context, code)) {
                return true;
            }
        }
        return false;
    }
}
