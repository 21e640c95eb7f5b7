/*
 * Fetches a URL's body as text off the main thread and hands it to the caller's Handler, which
 * runs the message on its own looper. getInstance gives one shared client, but each getConn call
 * starts its own thread, so several calls run in parallel and their replies may arrive in any
 * order.
 */
package com.sysato.remoteAbroad.common;

import android.os.Handler;
import android.os.Message;

import com.sysato.remoteAbroad.util.Utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain HTTP GET on a worker thread. A 200 reply's body reaches the handler as message 1 with the
 * text in obj; any failure sends nothing, because the callers use other message numbers for their
 * own purposes.
 */
public class MyHttpClient {
    private static MyHttpClient instance;

    private MyHttpClient() {
    }

    /**
     * Lazy creation under the class lock, so concurrent first calls still get one instance.
     */
    public static synchronized MyHttpClient getInstance() {
        if (instance == null) {
            instance = new MyHttpClient();
        }
        return instance;
    }

    public void getConn(final String url, final Handler handler) {
        new Thread(() -> {
            HttpURLConnection conn = null;
            try {
                conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setRequestMethod("GET");
                // Connecting and each read wait at most ten seconds; a timeout throws into the
                // catch, so the handler gets nothing.
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);
                // Any other status, such as a redirect or 404, skips the body and sends no
                // message.
                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    InputStream in = conn.getInputStream();
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    int len;
                    // The whole body is gathered before decoding, so a UTF-8 character split
                    // across 4 KB chunks still decodes whole.
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                    in.close();
                    handler.sendMessage(Message.obtain(handler, 1, out.toString("UTF-8")));
                }
            } catch (Exception e) {
                Utils.E("getConn " + url + ": " + e);
            } finally {
                if (conn != null) {
                    // Runs on success and failure alike.
                    conn.disconnect();
                }
            }
        }).start();
    }
}
