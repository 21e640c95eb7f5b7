// Stand-in for the IoT SDK router's URL handler: opens the page registered for a URL.
package com.aliyun.iot.aep.component.router;

import android.content.Context;
import android.os.Bundle;

public interface IUrlHandler {
    void onUrlHandle(Context context, String url, Bundle data, boolean startActForResult, int requestCode);
}
