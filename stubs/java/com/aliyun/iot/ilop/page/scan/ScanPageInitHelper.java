// Stand-in for the SDK scan page's router set-up. The stand-in has no camera scan page to register: Router records
// "page/scan", and a scanned code reaches the plug-ins through ScanManager.onScanned.
package com.aliyun.iot.ilop.page.scan;

public class ScanPageInitHelper {
    public static void initPageScanRouterConfig() {
    }
}
