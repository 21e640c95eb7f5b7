// Stand-in for the IoT SDK's mobile channel (the long connection that carries device messages to the app): keeps the
// registered listeners and hands each device message to them on the main thread. deliver(topic, data) is the
// entry through which a run or a test delivers what a device sends; IoTCloud.post uses it too.
package com.aliyun.alink.linksdk.channel.mobile.api;

import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MobileChannel {
    private static final MobileChannel INSTANCE = new MobileChannel();
    private final List<IMobileDownstreamListener> downstreamListeners = new CopyOnWriteArrayList<>();
    private final List<IMobileConnectListener> connectListeners = new CopyOnWriteArrayList<>();

    public static MobileChannel getInstance() {
        return INSTANCE;
    }

    /** Every caller passes true (hand messages over on the main thread), which is what deliver does. */
    public void registerDownstreamListener(boolean mainThread, IMobileDownstreamListener listener) {
        if (!downstreamListeners.contains(listener)) {
            downstreamListeners.add(listener);
        }
    }

    public void unRegisterDownstreamListener(IMobileDownstreamListener listener) {
        downstreamListeners.remove(listener);
    }

    /** The stand-in's channel is always up, so a new listener is told CONNECTED. */
    public void registerConnectListener(boolean mainThread, IMobileConnectListener listener) {
        if (!connectListeners.contains(listener)) {
            connectListeners.add(listener);
            ThreadPool.MainThreadHandler.getInstance().post(() -> {
                if (connectListeners.contains(listener)) {
                    listener.onConnectStateChange(MobileConnectState.CONNECTED);
                }
            });
        }
    }

    public void unRegisterConnectListener(IMobileConnectListener listener) {
        connectListeners.remove(listener);
    }

    /** Drops every listener, as a new app process starts with none; a run or a test calls it before it starts. */
    public static void reset() {
        INSTANCE.downstreamListeners.clear();
        INSTANCE.connectListeners.clear();
    }

    /**
     * A device's message reaches the app: posted to the main thread, then given to every listener that
     * accepts the topic. data is the device's JSON, e.g. {"items":{"PumpSerialNumber":{"value":"<hex frame>"}}}.
     */
    public static void deliver(String topic, String data) {
        ThreadPool.MainThreadHandler.getInstance().post(() -> {
            for (IMobileDownstreamListener listener : INSTANCE.downstreamListeners) {
                if (listener.shouldHandle(topic)) {
                    listener.onCommand(topic, data);
                }
            }
        });
    }
}
