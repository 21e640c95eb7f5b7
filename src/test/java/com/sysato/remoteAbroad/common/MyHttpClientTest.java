/*
 * Tests MyHttpClient.getConn against a local HttpServer. A 200 reply must reach the Handler as
 * message 1 with the body as its obj. A 404 or a refused connection must post nothing. The test
 * polls by sleeping in small steps and draining the main looper between them. A fresh server
 * starts before each test and stops after it.
 */
package com.sysato.remoteAbroad.common;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyHttpClientTest {
    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and base is built from the port it chose.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app.json", exchange -> {
            byte[] body = "{\"version\":\"2.0.2\"}".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.createContext("/missing", exchange -> {
            // A length of -1 sends the 404 with no body.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        // A delay of 0 closes the server at once, without waiting for open exchanges.
        server.stop(0);
    }

    /**
     * Runs ms / 10 rounds, so 1000 ms is 100 sleeps of 10 ms, each followed by handling what the
     * main looper has queued.
     */
    private static void idleFor(long ms) throws InterruptedException {
        for (long i = 0; i < ms / 10; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void okBodyArrivesAsMessageOneAndFailuresSendNothing() throws Exception {
        List<Message> got = new ArrayList<>();
        // The looper recycles a Message after dispatch, so a copy is kept.
        Handler handler = new Handler(Looper.getMainLooper(), msg -> got.add(Message.obtain(msg)));

        MyHttpClient.getInstance().getConn(base + "/app.json", handler);
        // Waits at most 500 rounds, about 5 s, and stops as soon as a message arrives.
        for (int i = 0; i < 500 && got.isEmpty(); i++) {
            idleFor(10);
        }
        assertEquals(1, got.size());
        assertEquals(1, got.get(0).what);
        assertEquals("{\"version\":\"2.0.2\"}", got.get(0).obj);

        // StartActivity finishes on message 2, so a 404 or an unreachable host must send nothing.
        MyHttpClient.getInstance().getConn(base + "/missing", handler);
        // Port 1 is expected to refuse the connection, which exercises the unreachable-host case.
        MyHttpClient.getInstance().getConn("http://127.0.0.1:1/none", handler);
        // After a full second, the count must still be 1.
        idleFor(1000);
        assertEquals(1, got.size());
    }
}
