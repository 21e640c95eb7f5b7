// Stand-in for the IoT SDK's page configuration of a bundle: the native pages it routes to.
package com.aliyun.iot.aep.sdk.framework.bundle;

import java.util.ArrayList;
import java.util.List;

public class PageConfigure {
    public List<NavigationConfigure> navigationConfigures = new ArrayList<>();

    public static class NavigationConfigure {
        public String navigationCode;
        public String navigationIntentUrl;
        public String navigationIntentAction;
        public String navigationIntentCategory;
    }
}
