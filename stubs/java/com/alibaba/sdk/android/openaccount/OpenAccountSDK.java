// Stand-in for the OpenAccount SDK entry point: hands out its one account service.
package com.alibaba.sdk.android.openaccount;

public class OpenAccountSDK {
    private static final OpenAccountService SERVICE = new OpenAccountService();

    public static <T> T getService(Class<T> type) {
        return type.cast(SERVICE);
    }
}
