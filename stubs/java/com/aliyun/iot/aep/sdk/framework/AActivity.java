// Stand-in for the IoT SDK's activity base class (an AppCompat activity).
package com.aliyun.iot.aep.sdk.framework;

import android.support.v7.app.AppCompatActivity;

public class AActivity extends AppCompatActivity {
}
