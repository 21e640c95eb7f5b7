package com.sysato.remoteAbroad.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.text.DecimalFormat;

/**
 * Size and clearing of the app's cache folders (the internal one and, when shared storage is
 * available, the external one). Both work on a worker thread and report to the handler: message
 * 1001 on success (the size text in obj for getTotalCacheSize), 1002 when clearing failed.
 */
public class CacheUtil {
    private static final int SUCCESS = 1001;
    private static final int FAILURE = 1002;

    public static void getTotalCacheSize(Context context, Handler handler) {
        new Thread(() -> {
            long size = 0;
            for (File dir : cacheDirs(context)) {
                size += folderSize(dir);
            }
            handler.sendMessage(Message.obtain(handler, SUCCESS, formatSize(size)));
        }).start();
    }

    public static void clearAllCache(Context context, Handler handler) {
        new Thread(() -> {
            boolean ok = true;
            for (File dir : cacheDirs(context)) {
                ok &= clearFolder(dir);
            }
            handler.sendEmptyMessage(ok ? SUCCESS : FAILURE);
        }).start();
    }

    private static File[] cacheDirs(Context context) {
        // The external folder is null while shared storage is not available.
        File external = context.getExternalCacheDir();
        return external == null ? new File[]{context.getCacheDir()} : new File[]{context.getCacheDir(), external};
    }

    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    /**
     * Deletes everything inside dir and keeps dir itself.
     */
    private static boolean clearFolder(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return true;
        }
        boolean ok = true;
        for (File child : children) {
            if (child.isDirectory()) {
                ok &= clearFolder(child);
            }
            ok &= child.delete();
        }
        return ok;
    }

    /**
     * Bytes as text with two decimals in the largest unit that keeps the number at least 1:
     * 512 gives "512.00B", 2048 gives "2.00KB", 1572864 gives "1.50MB".
     */
    static String formatSize(long size) {
        String[] units = {"B", "KB", "MB", "GB"};
        double value = size;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return new DecimalFormat("0.00").format(value) + units[unit];
    }
}
