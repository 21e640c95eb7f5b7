// Stand-in for the IoT SDK's scan plug-in interface: a plug-in takes a scanned code it knows (returns true).
package com.aliyun.iot.aep.component.scan;

import android.content.Context;

public interface IScanPlugin {
    boolean executePlugin(Context context, String code);
}
