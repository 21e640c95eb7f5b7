// Stand-in for the OpenAccount configuration: keeps the language code of the sign-in pages.
package com.alibaba.sdk.android.openaccount;

public class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();
    private String languageCode;

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }
}
