// Stand-in for the IoT SDK's router registry: page codes mapped to URLs and URLs mapped to the app's handlers.
package com.aliyun.iot.aep.routerexternal;

import com.aliyun.iot.aep.component.router.IUrlHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RouterExternal {
    private static final RouterExternal INSTANCE = new RouterExternal();
    private final Map<String, String> codeUrls = new HashMap<>();
    private final Map<String, IUrlHandler> handlers = new HashMap<>();

    public static RouterExternal getInstance() {
        return INSTANCE;
    }

    public void registerNativeCodeUrl(String code, String url) {
        codeUrls.put(code, url);
    }

    public void registerNativePages(List<String> urls, IUrlHandler handler) {
        for (String url : urls) {
            handlers.put(url, handler);
        }
    }

    /** The URL registered for a page code, or the argument itself when it is no code. */
    public String urlOf(String urlOrCode) {
        String url = codeUrls.get(urlOrCode);
        return url == null ? urlOrCode : url;
    }

    public IUrlHandler handlerOf(String url) {
        return handlers.get(url);
    }
}
