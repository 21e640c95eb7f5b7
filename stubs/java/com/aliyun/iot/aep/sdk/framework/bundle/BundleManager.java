// Stand-in for the IoT SDK's bundle manager: hands the app the page configuration of the SDK's bundles. The
// stand-in ships no SDK page bundles, so the configuration it hands over lists no pages.
package com.aliyun.iot.aep.sdk.framework.bundle;

import android.app.Application;

public class BundleManager {
    public interface PageConfigureListener {
        void onPageConfigure(Application application, PageConfigure pageConfigure);
    }

    public static void init(Application application, PageConfigureListener listener) {
        listener.onPageConfigure(application, new PageConfigure());
    }
}
