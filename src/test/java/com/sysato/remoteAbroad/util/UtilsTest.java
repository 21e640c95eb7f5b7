/*
 * Pins down the Utils helpers that build device frames, turn floats, integers and dates into hex
 * and back, lay out weekday masks and name the UI language, each by a round trip or a hand-worked
 * value.
 */
package com.sysato.remoteAbroad.util;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.sysato.remoteAbroad.model.OriginalData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.Locale;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

// These rules need no app start-up, so a plain Application hosts them.
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    private static byte[] bytes(String hex) {
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            // Each pair of hex digits becomes one byte; values above 0x7f wrap to negative bytes
            // through the cast.
            out[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return out;
    }

    @Test
    public void sendDataFrameParsesBackThroughOriginalData() {
        // ManualFragment's shape: index, switch, then an appended float and four zero bytes.
        String frame = Utils.sendData("01", "0E", 10, "02", "01") + Utils.longToBytes4(1.5f) + "00000000";
        assertEquals(frame.toLowerCase(Locale.US), frame);
        assertEquals(OriginalData.MARKER, frame.substring(0, 4));
        // The frame is the head, whose first two bytes are the marker, plus the ten body bytes the
        // length names, at two hex digits a byte.
        assertEquals(2 * (OriginalData.HEAD_LENGTH + 10), frame.length());

        OriginalData data = new OriginalData(frame);
        byte[] head = data.getHeadBytes();
        // Head bytes 2 and 3 hold the body length big-endian: 0x00, 0x0a gives 10.
        assertEquals(10, (head[2] & 0xff) << 8 | (head[3] & 0xff));
        assertEquals(0x01, head[5]);
        assertEquals(0x0e, head[7]);
        // The body is 02 and 01 from sendData, then 1.5f as 3fc00000 and the four zero bytes: ten
        // bytes, matching the declared length.
        assertArrayEquals(bytes("02013fc0000000000000"), data.getBodyBytes());

        assertEquals(0x0006, new OriginalData(Utils.sendData("00", "01", 6) + Utils.getDateToHex("2024.03.05 10:20:30")).getBodyBytes().length);
    }

    @Test
    public void floatsAndIntegersRoundTrip() {
        assertEquals("00000000", Utils.longToBytes4(0.0F));
        // 360.0f in IEEE 754 single precision is 0x43b40000, written big-endian as lower-case hex.
        assertEquals("43b40000", Utils.longToBytes4(360.0F));
        for (float value : new float[]{0f, 1.5f, 25.75f, 0.35f, 360f, 4.2e3f}) {
            byte[] b = bytes(Utils.longToBytes4(value));
            assertEquals(value, Utils.getUnsigned32(b[0], b[1], b[2], b[3]), 0f);
        }
        // 4-byte big-endian integers, read back the way the screens do.
        assertEquals(86_400_000L, (long) Long.valueOf(Utils.bytesToHexFun2(Utils.intToBytes2(86_400_000L)), 16));
        // The float 12345.9 is cut to 12345, not rounded to 12346.
        assertEquals(12345L, (long) Long.valueOf(Utils.bytesToHexFun2(Utils.intToBytes2(12345.9f)), 16));
        assertEquals("ffffffff", Utils.bytesToHexFun2(Utils.intToBytes2(0xFFFFFFFFL)));
        assertEquals("00ab0e", Utils.bytesToHexFun2(new byte[]{0x00, (byte) 0xAB, 0x0e}));

        Locale before = Locale.getDefault();
        // German formatting would write 1,50; the check needs a dot, so that the text still parses
        // with Float.parseFloat.
        Locale.setDefault(Locale.GERMANY);
        try {
            assertEquals("1.50", Utils.keep2(1.5f));
            assertEquals(50f, Float.parseFloat(Utils.keep2(50)), 0f);
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void dateRules() {
        Calendar expected = Calendar.getInstance();
        expected.clear();
        expected.set(2024, Calendar.MARCH, 5, 10, 20, 30);
        assertEquals(expected.getTimeInMillis(), Utils.dateToStamp("2024-03-05 10:20:30"));
        assertEquals(10_000L, Utils.dateToStamp("2024-03-05 00:00:10") - Utils.dateToStamp("2024-03-05 00:00:00"));
        assertEquals("2024-03-05 10:20:30", Utils.stampToDate(expected.getTimeInMillis()));

        // 24 (2024 - 2000), 3, 5, 10, 20 and 30 as one byte each give 18 03 05 0a 14 1e.
        assertEquals("1803050a141e", Utils.getDateToHex("2024.03.05 10:20:30"));
        // One day after the leap day 2024-02-29 is March 1.
        assertEquals("2024-03-01", Utils.setDate(1, "2024-02-29"));

        Calendar threeDaysAgo = Calendar.getInstance();
        threeDaysAgo.add(Calendar.DAY_OF_MONTH, -3);
        // Month and day without leading zeros, as in 2024-3-5, must still parse; the answer is the
        // whole-day count as text.
        String unpadded = threeDaysAgo.get(Calendar.YEAR) + "-" + (threeDaysAgo.get(Calendar.MONTH) + 1) + "-" + threeDaysAgo.get(Calendar.DAY_OF_MONTH);
        assertEquals("3", Utils.timeDifference(unpadded));

        // Weekday masks: bit i pairs with weekday i after the reversal.
        assertEquals("0,1,1", Utils.reverseOutPut("110"));
        // 0b1000101 prints as 1000101 and reverses to 1010001, setting weekdays 0, 2 and 6.
        assertEquals("1,0,1,0,0,0,1", Utils.reverseOutPut(Integer.toBinaryString(0b1000101)));
    }

    private static String language(Locale locale) {
        Configuration configuration = new Configuration();
        configuration.setLocale(locale);
        Context context = RuntimeEnvironment.getApplication().createConfigurationContext(configuration);
        return Utils.getCurrentLanguage(context);
    }

    @Test
    public void currentLanguageTellsSimplifiedFromTraditionalChinese() {
        assertEquals("zh", language(Locale.SIMPLIFIED_CHINESE));
        // Traditional Chinese keeps its region in the code, zh-TW or zh-HK, while simplified
        // Chinese gives plain zh.
        assertEquals("zh-TW", language(Locale.TRADITIONAL_CHINESE));
        assertEquals("zh-HK", language(Locale.forLanguageTag("zh-Hant-HK")));
        assertEquals("en", language(Locale.US));
    }
}
