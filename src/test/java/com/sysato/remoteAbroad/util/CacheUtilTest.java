/*
 * Drives CacheUtil's background size and clear jobs, whose results arrive as Messages on a
 * main-looper Handler, and checks the size text with worked byte counts.
 */
package com.sysato.remoteAbroad.util;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CacheUtilTest {

    /**
     * Waits for the worker thread's message on the main looper.
     */
    private static Message await(Message[] box) throws InterruptedException {
        // The result is posted to the main looper from another thread, so each round sleeps 10 ms
        // and idles that looper itself; after 500 rounds, about five seconds, an empty box fails
        // the assertion.
        for (int i = 0; i < 500 && box[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("no message", box[0]);
        return box[0];
    }

    private static void write(File file, int bytes) throws IOException {
        // Makes the parent folders first, so nested paths such as img/b.bin can be written.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
    }

    @Test
    public void sizeCountsNestedFilesOfBothCacheFoldersAndClearingEmptiesThem() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        write(new File(app.getCacheDir(), "a.bin"), 1024);
        write(new File(app.getCacheDir(), "img/b.bin"), 512);
        write(new File(app.getExternalCacheDir(), "c.bin"), 512);

        Message[] size = new Message[1];
        CacheUtil.getTotalCacheSize(app, new Handler(Looper.getMainLooper(), msg -> {
            // Message.obtain takes a copy, because the looper recycles the handled message once
            // the callback returns.
            size[0] = Message.obtain(msg);
            return true;
        }));
        // The size job counts 1024 + 512 bytes in the internal cache, its img subfolder included,
        // plus 512 in the external one: 2048 bytes, which formats as 2.00KB.
        assertEquals(1001, await(size).what);
        assertEquals("2.00KB", size[0].obj);

        Message[] cleared = new Message[1];
        CacheUtil.clearAllCache(app, new Handler(Looper.getMainLooper(), msg -> {
            cleared[0] = Message.obtain(msg);
            return true;
        }));
        assertEquals(1001, await(cleared).what);
        // The folders themselves stay, only their content goes.
        assertTrue(app.getCacheDir().isDirectory());
        assertEquals(0, app.getCacheDir().list().length);
        assertEquals(0, app.getExternalCacheDir().list().length);
    }

    @Test
    public void sizeTextUsesTheLargestUnitKeepingTheNumberAtLeastOne() {
        // 1572864 is 1.5 × 1024 × 1024 bytes, so megabytes are the largest unit keeping it at
        // least one: 1.50MB.
        assertEquals("0.00B", CacheUtil.formatSize(0));
        assertEquals("1023.00B", CacheUtil.formatSize(1023));
        assertEquals("1.50MB", CacheUtil.formatSize(1572864));
        assertEquals("2.00GB", CacheUtil.formatSize(2L * 1024 * 1024 * 1024));
    }
}
