// Stand-in for the IoT SDK's set-up entry: init config (region type), the account's country and the language
// of cloud messages.
package com.aliyun.iot.aep.sdk;

import android.text.TextUtils;

import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientImpl;
import com.aliyun.iot.aep.sdk.framework.config.GlobalConfig;

public class IoTSmart {
    private static Country country;

    public static class Country {
        public String areaName;
        public String code;
        public String domainAbbreviation;
        public String isoCode;
        public String pinyin;
    }

    public interface ICountrySetCallBack {
        void onCountrySet(boolean needRestart);
    }

    public interface ICountrySelectCallBack {
        void onCountrySelect(Country country);
    }

    /** regionType 1 means the app serves China only (no country choice). */
    public static class InitConfig {
        private int regionType;

        public InitConfig setRegionType(int regionType) {
            this.regionType = regionType;
            return this;
        }

        public int getRegionType() {
            return regionType;
        }
    }

    public static void init(InitConfig config) {
        GlobalConfig.getInstance().setInitConfig(config);
    }

    /** Changing to another country than the one already set needs an app restart. */
    public static void setCountry(Country newCountry, ICountrySetCallBack callBack) {
        boolean needRestart = country != null && !TextUtils.equals(country.code, newCountry.code);
        country = newCountry;
        callBack.onCountrySet(needRestart);
    }

    public static void setLanguage(String language) {
        IoTAPIClientImpl.getInstance().setLanguage(language);
    }
}
