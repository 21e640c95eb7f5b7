// Stand-in for the IoT SDK's set-up entry: init config (region type), the countries served, the account's country
// and the language of cloud messages.
package com.aliyun.iot.aep.sdk;

import android.text.TextUtils;

import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientImpl;
import com.aliyun.iot.aep.sdk.framework.config.GlobalConfig;

import java.util.ArrayList;
import java.util.List;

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

    /** The countries and regions the cloud serves: name, phone code, domain, ISO code. */
    public static List<Country> getCountryList() {
        String[][] rows = {{"United States", "1", "US", "USA"}, {"United Kingdom", "44", "GB", "GBR"},
                {"Germany", "49", "DE", "DEU"}, {"Australia", "61", "AU", "AUS"}, {"Japan", "81", "JP", "JPN"}};
        List<Country> list = new ArrayList<>();
        for (String[] row : rows) {
            Country item = new Country();
            item.areaName = row[0];
            item.code = row[1];
            item.domainAbbreviation = row[2];
            item.isoCode = row[3];
            list.add(item);
        }
        return list;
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
