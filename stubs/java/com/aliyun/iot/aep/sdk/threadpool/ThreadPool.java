// Stand-in for the IoT SDK's thread pool; only its main-thread handler is used: posts work to the main looper.
package com.aliyun.iot.aep.sdk.threadpool;

import android.os.Handler;
import android.os.Looper;

public class ThreadPool {
    public static class MainThreadHandler {
        private static final MainThreadHandler INSTANCE = new MainThreadHandler();

        public static MainThreadHandler getInstance() {
            return INSTANCE;
        }

        public boolean post(Runnable runnable) {
            return post(runnable, 0);
        }

        public boolean post(Runnable runnable, long delayMillis) {
            return new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
        }
    }
}
