// Stand-in for the IoT SDK's page router: records every URL asked for and hands it to the handler registered for
// it in RouterExternal (a page code is first turned into its URL); a URL with no handler opens nothing.
package com.aliyun.iot.aep.component.router;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.aliyun.iot.aep.routerexternal.RouterExternal;

import java.util.ArrayList;
import java.util.List;

public class Router {
    private static final Router INSTANCE = new Router();
    private final List<String> routedUrls = new ArrayList<>();

    public static Router getInstance() {
        return INSTANCE;
    }

    public void toUrl(Context context, String url) {
        toUrl(context, url, null);
    }

    public void toUrl(Context context, String url, Bundle data) {
        open(context, url, data, false, 0);
    }

    public void toUrlForResult(Activity activity, String url, int requestCode, Bundle data) {
        open(activity, url, data, true, requestCode);
    }

    /** The URLs asked for so far, oldest first. */
    public List<String> getRoutedUrls() {
        return new ArrayList<>(routedUrls);
    }

    private void open(Context context, String urlOrCode, Bundle data, boolean forResult, int requestCode) {
        routedUrls.add(urlOrCode);
        String url = RouterExternal.getInstance().urlOf(urlOrCode);
        IUrlHandler handler = RouterExternal.getInstance().handlerOf(url);
        if (handler != null) {
            handler.onUrlHandle(context, url, data, forResult, requestCode);
        }
    }
}
