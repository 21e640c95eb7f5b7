package com.sysato.remoteAbroad.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.sysato.remote.R;
import com.sysato.remoteAbroad.model.OriginalData;
import com.sysato.remoteAbroad.sdk.MyApplication;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Static helpers shared by the screens: toasts and logs, language, process, network and version
 * queries, the hex encodings of device frames, and date and time texts.
 */
public class Utils {
    private static final String TAG = "remote";
    private static final long DAY_MS = 24L * 60 * 60 * 1000;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static Context app() {
        return MyApplication.getInstance();
    }

    // ---- UI, logs and system ----

    /** Shows a short toast; safe from any thread. */
    public static void show(String msg) {
        MAIN.post(() -> Toast.makeText(app(), msg, Toast.LENGTH_SHORT).show());
    }

    /** Shows a short toast in the middle of the screen for a finished task; safe from any thread. */
    public static void showComplete(String msg) {
        MAIN.post(() -> {
            Toast toast = Toast.makeText(app(), msg, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        });
    }

    /** Reports the status byte of a device reply: 0 is success and shows nothing. */
    public static void errorCode(int code) {
        if (code != 0) {
            show(app().getString(R.string.device_error_code, code & 0xff));
        }
    }

    public static void I(String msg) {
        Log.i(TAG, msg);
    }

    public static void E(String msg) {
        Log.e(TAG, msg);
    }

    /**
     * The language of the configuration: exactly "zh" for simplified Chinese, "zh-" plus the
     * region (or script) for traditional Chinese, otherwise the language code, such as "en".
     */
    public static String getCurrentLanguage(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        if (!"zh".equals(language)) {
            return language;
        }
        String country = locale.getCountry();
        if ("Hant".equals(locale.getScript())) {
            return "zh-" + (country.isEmpty() ? "Hant" : country);
        }
        if ("TW".equals(country) || "HK".equals(country) || "MO".equals(country)) {
            return "zh-" + country;
        }
        return "zh";
    }

    public static String getAppProcessName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            if (info.pid == pid) {
                return info.processName;
            }
        }
        return null;
    }

    /** True when any network is connected. */
    public static boolean isNetwork(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /** True when Wi-Fi is the connected network. */
    public static boolean getNetWorkState(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager.getActiveNetworkInfo();
    }

    /** The app's versionName. */
    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- Hex and numbers of device frames ----

    /**
     * The head of a device command frame in OriginalData's layout (marker, body length, type,
     * command) followed by the given body parts, as lowercase hex. len counts every body byte,
     * including any the caller appends to the result.
     */
    public static String sendData(String type, String cmd, int len, String... parts) {
        StringBuilder frame = new StringBuilder(OriginalData.MARKER)
                .append(String.format(Locale.US, "%04x", len))
                .append("00").append(type.toLowerCase(Locale.US))
                .append("00").append(cmd.toLowerCase(Locale.US));
        for (String part : parts) {
            frame.append(part);
        }
        return frame.toString();
    }

    /** Two lowercase hex digits per byte. */
    public static String bytesToHexFun2(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format(Locale.US, "%02x", b & 0xff));
        }
        return hex.toString();
    }

    /** The 4-byte big-endian IEEE 754 float, as 8 lowercase hex digits. */
    public static String longToBytes4(float value) {
        return String.format(Locale.US, "%08x", Float.floatToIntBits(value));
    }

    /** Reads 4 bytes, most significant first, as an IEEE 754 float (the inverse of longToBytes4). */
    public static float getUnsigned32(byte b0, byte b1, byte b2, byte b3) {
        return Float.intBitsToFloat((b0 & 0xff) << 24 | (b1 & 0xff) << 16 | (b2 & 0xff) << 8 | (b3 & 0xff));
    }

    /** The whole part of the value as a 4-byte big-endian unsigned integer. */
    public static byte[] intToBytes2(double value) {
        long n = (long) value;
        return new byte[]{(byte) (n >> 24), (byte) (n >> 16), (byte) (n >> 8), (byte) n};
    }

    public static String intToHex(int value) {
        return Integer.toHexString(value);
    }

    /** Two decimals with a '.' whatever the locale, so the text parses back as a number. */
    public static String keep2(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    /** A stored number text with two decimals. */
    public static String changeFloat(String value) {
        return keep2(Double.parseDouble(value));
    }

    /** The value rounded to the given number of decimals, as a plain decimal text. */
    public static String getSensorValue(double value, int decimals) {
        return BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP).toPlainString();
    }

    public static String changeBase(int value) {
        return Integer.toBinaryString(value);
    }

    public static int changeBase(String value, int radix) {
        return Integer.parseInt(value, radix);
    }

    /** The characters in reverse order, joined by ",": "110" gives "0,1,1". */
    public static String reverseOutPut(String value) {
        StringBuilder out = new StringBuilder();
        for (int i = value.length() - 1; i >= 0; i--) {
            out.append(value.charAt(i));
            if (i > 0) {
                out.append(',');
            }
        }
        return out.toString();
    }

    /** The names of the weekdays set in the mask, bit 0 Monday, joined by "、". */
    public static String week(int mask) {
        String[] names = app().getResources().getStringArray(R.array.week);
        StringBuilder days = new StringBuilder();
        for (int i = 0; i < names.length; i++) {
            if ((mask >> i & 1) == 1) {
                days.append(days.length() > 0 ? "、" : "").append(names[i]);
            }
        }
        return days.toString();
    }

    public static String getWeekDays(int mask) {
        return week(mask);
    }

    // ---- Dates and times ----

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    /** Today as "yyyy-MM-dd". */
    public static String getDate() {
        return getDate(new Date());
    }

    public static String getDate(Date date) {
        return format("yyyy-MM-dd", date);
    }

    /** The "yyyy-MM-dd" date moved by the given number of days. */
    public static String setDate(int days, String date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dateToStamp(date + " 00:00:00"));
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return getDate(calendar.getTime());
    }

    /** Epoch milliseconds of a local "yyyy-MM-dd HH:mm:ss" (month and day may lack the leading 0). */
    public static long dateToStamp(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(time).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException(time, e);
        }
    }

    /** Epoch milliseconds as a local "yyyy-MM-dd HH:mm:ss". */
    public static String stampToDate(long ms) {
        return format("yyyy-MM-dd HH:mm:ss", new Date(ms));
    }

    public static String getCurrentTime(String pattern) {
        return format(pattern, new Date());
    }

    /** Now as "yyyy.MM.dd HH:mm:ss". */
    public static String getTime() {
        return getCurrentTime("yyyy.MM.dd HH:mm:ss");
    }

    /** Now as "HH:mm". */
    public static String getTime1() {
        return getCurrentTime("HH:mm");
    }

    /** A minute of the day as "HH:mm". */
    public static String getTimeHs(int minutes) {
        return String.format(Locale.US, "%02d:%02d", minutes / 60, minutes % 60);
    }

    /**
     * The 6 clock bytes of a device frame from "yyyy.MM.dd HH:mm:ss": year - 2000, month, day,
     * hour, minute, second, as 12 hex digits.
     */
    public static String getDateToHex(String time) {
        String[] fields = time.trim().split("\\D+");
        byte[] bytes = new byte[6];
        for (int i = 0; i < 6; i++) {
            bytes[i] = (byte) (Integer.parseInt(fields[i]) - (i == 0 ? 2000 : 0));
        }
        return bytesToHexFun2(bytes);
    }

    /** Seconds as "HH:mm:ss". */
    public static String secToTime(long seconds) {
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /** Seconds as hours and minutes: 9000 gives "2h30min". */
    public static String timeBy(long seconds) {
        return seconds / 3600 + "h" + seconds / 60 % 60 + "min";
    }

    /** Seconds as hours with up to two decimals: 9000 gives "2.5h", 0 gives "0h". */
    public static String timeBy2(long seconds) {
        BigDecimal hours = BigDecimal.valueOf(seconds).divide(BigDecimal.valueOf(3600), 2, RoundingMode.HALF_UP);
        return (hours.signum() == 0 ? BigDecimal.ZERO : hours.stripTrailingZeros()).toPlainString() + "h";
    }

    /** Whole days from the "yyyy-MM-dd" date to today; negative when the date is still ahead. */
    public static int getDays(String date) {
        long start = dateToStamp(date + " 00:00:00");
        long today = dateToStamp(getDate() + " 00:00:00");
        // Rounding absorbs a daylight-saving hour between the two midnights.
        return (int) Math.round((today - start) / (double) DAY_MS);
    }

    /** The days since a "yyyy-M-d" date (leading zeros optional), as text. */
    public static String timeDifference(String date) {
        return String.valueOf(getDays(date));
    }

    /**
     * Where now lies against the change-water slot that starts today at 2 * slot o'clock and runs
     * for durationMs: 0 inside it, -1 before it, 1 after it.
     */
    public static int verIsCurrentTime(int slot, long durationMs) {
        long start = dateToStamp(getDate() + " 00:00:00") + slot * 2 * 60 * 60 * 1000L;
        long now = System.currentTimeMillis();
        if (now < start) {
            return -1;
        }
        return now <= start + durationMs ? 0 : 1;
    }
}
