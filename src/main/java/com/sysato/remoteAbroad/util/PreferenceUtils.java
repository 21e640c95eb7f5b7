/*
 * Stores app settings in the private SharedPreferences file "saveInfo" through one shared
 * instance. getInstance builds the instance on its first call and creates a fresh Editor on every
 * call. Every setter writes through that static editor, so getInstance must have been called at
 * least once before any setter. Each setting is a typed get/set pair with its own key and default,
 * and each setter commits at once. Private helpers can also store a Serializable object as a
 * Base64 string of its Java serialized bytes.
 */
package com.sysato.remoteAbroad.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class PreferenceUtils {

    private static final String PREFERENCE_NAME = "saveInfo";
    /**
     * These fields are static, so every caller shares them and the constructor writes the shared
     * preferences handle.
     */
    private static SharedPreferences mSharedPreferences;
    private static PreferenceUtils mPreferenceUtils;
    private static SharedPreferences.Editor editor;

    /**
     * Only the context passed on the first getInstance call opens the file; contexts passed later
     * are ignored.
     */
    private PreferenceUtils(Context context) {
        mSharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static PreferenceUtils getInstance(Context context) {
        if (mPreferenceUtils == null) {
            mPreferenceUtils = new PreferenceUtils(context);
        }
        // Runs on every call, replacing the shared editor, so setters use the editor from the most
        // recent getInstance.
        editor = mSharedPreferences.edit();

        return mPreferenceUtils;
    }

    private static String DEVICE = "FLAG_DEVICE";

    public void setDevice(boolean board) {
        editor.putBoolean(DEVICE, board);
        editor.commit();
    }

    public boolean getDevice() {
        // Returns false while no device flag has been stored.
        return mSharedPreferences.getBoolean(DEVICE, false);
    }


    private static String HELP = "help";

    public void setHelp(boolean board) {
        editor.putBoolean(HELP, board);
        editor.commit();
    }

    public boolean getHelp() {
        // Help defaults to true, so it stays on until setHelp(false) is called, as
        // DialogUtil.promptDialog does.
        return mSharedPreferences.getBoolean(HELP, true);
    }


    private static String X1_AISLE = "X1_aisle";

    public void setX1Aisle(String aisle) {
        editor.putString(X1_AISLE, aisle);
        editor.commit();
    }

    public String getX1Aisle() {
        // The aisle getters return null when their key has never been written, so callers must
        // handle null.
        return mSharedPreferences.getString(X1_AISLE, null);
    }


    private static String F4_AISLE1 = "F4_AISLE1";

    public void setF4_AISLE1(String aisle) {
        editor.putString(F4_AISLE1, aisle);
        editor.commit();
    }

    public String getF4_AISLE1() {
        return mSharedPreferences.getString(F4_AISLE1, null);
    }


    private static String F4_AISLE2 = "F4_AISLE2";

    public void setF4_AISLE2(String aisle) {
        editor.putString(F4_AISLE2, aisle);
        editor.commit();
    }

    public String getF4_AISLE2() {
        return mSharedPreferences.getString(F4_AISLE2, null);
    }


    private static String F4_AISLE3 = "F4_AISLE3";

    public void setF4_AISLE3(String aisle) {
        editor.putString(F4_AISLE3, aisle);
        editor.commit();
    }

    public String getF4_AISLE3() {
        return mSharedPreferences.getString(F4_AISLE3, null);
    }


    private static String F4_AISLE4 = "F4_AISLE4";

    public void setF4_AISLE4(String aisle) {
        editor.putString(F4_AISLE4, aisle);
        editor.commit();
    }

    public String getF4_AISLE4() {
        return mSharedPreferences.getString(F4_AISLE4, null);
    }

    private static String X5_AISLE5 = "X5_AISLE5";

    public void setX5Aisle5(String aisle) {
        editor.putString(X5_AISLE5, aisle);
        editor.commit();
    }

    public String getX5Aisle5() {
        return mSharedPreferences.getString(X5_AISLE5, null);
    }


    private static String GUIDE = "guide";

    public void setGuide(boolean guide) {
        editor.putBoolean(GUIDE, guide);
        editor.commit();
    }

    public boolean getGuide() {
        return mSharedPreferences.getBoolean(GUIDE, false);
    }


    private static String MORE = "more";

    public void setMore(boolean more) {
        editor.putBoolean(MORE, more);
        editor.commit();
    }

    public boolean getMore() {
        return mSharedPreferences.getBoolean(MORE, false);
    }


    private static String X4_STATUS= "x4_status";

    public void setX4Status(boolean x4Status) {
        editor.putBoolean(X4_STATUS, x4Status);
        editor.commit();
    }

    public boolean getX4Status() {
        return mSharedPreferences.getBoolean(X4_STATUS, false);
    }


    private static String LocationCode = "LocationCode";

    public void setLocationCode(String locationCode) {
        editor.putString(LocationCode, locationCode);
        editor.commit();
    }

    public String getLocationCode() {
        // Returns "86" when no location code has been stored.
        return mSharedPreferences.getString(LocationCode, "86");
    }

    private static String PRIVACY = "privacy";
    public void setPrivacy(boolean privacy) {
        editor.putBoolean(PRIVACY, privacy);
        editor.commit();
    }

    public boolean getPrivacy() {
        // Privacy defaults to true until it is explicitly set.
        return mSharedPreferences.getBoolean(PRIVACY, true);
    }

    /*
     * 保存对象
     */
    private static <T extends Serializable> void putObject(String key, T clazz) {
        // Any serialization failure is printed and swallowed, so a failed write leaves the
        // previous value in place.
        try {
            put(key, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * 获取
     */
    private static <T extends Serializable> T getObject(String key) {
        try {
            // The cast is unchecked, so a mismatch between the stored type and T surfaces where
            // the caller uses the result, not here.
            return (T) get(key);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /*
     * 将对象进行base64编码后保存
     */

    private static void put(String key, Object obj) throws IOException {
        // A null object is not written at all, so an earlier value under the key survives and
        // there is no way to clear it through this path.
        if (obj == null) {
            return;
        }

        // 实例化一个ByteArrayOutputStream对象，用来装载字节数据。
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // 然后将得到的字符数据装载到ObjectOutputStream
        ObjectOutputStream oos = new ObjectOutputStream(bos);
        // writeObject 方法负责写入特定类的对象的状态，以便相应的 readObject 方法可以还原它
        oos.writeObject(obj);
        // 最后，用Base64.encode将字节数据转换成Base64编码保存在String中
        String putString = new String(Base64.encode(bos.toByteArray(), Base64.DEFAULT));
        // 关闭ByteArrayOutputStream
        bos.close();
        //关闭objectOutputStream
        oos.close();
        // 保存该Base64字符串
        putString(key, putString);
    }

    /*
     * 将保存的数据转成对象
     */
    private static Object get(String key) throws IOException, ClassNotFoundException {
        // getString defaults to "", so a missing key and an empty stored value both give null.
        // Otherwise the string is Base64-decoded and the bytes are deserialized.
        String getString = getString(key);
        if (TextUtils.isEmpty(getString)) {
            return null;
        } else {
            //利用Base64的decode方法将字符串解码成字节
            byte[] objectByte = Base64.decode(getString.getBytes(), Base64.DEFAULT);
            //实例化一个ByteArrayInputStream对象,用来装载该对象字节数据
            ByteArrayInputStream bis = new ByteArrayInputStream(objectByte);
            // 然后将得到的字符数据装载到ObjectInputStream当中
            ObjectInputStream ois = new ObjectInputStream(bis);
            // readObject方法负责从流中读取并恢复对象
            Object readObject = ois.readObject();
            //关闭bytearrayinputstream
            bis.close();
            //关闭objectinputstream
            ois.close();
            return readObject;
        }
    }

    /*
     * 写入数据
     */
    private static void putString(String key, String value) {
        // Shares the static editor, so getInstance must have run first.
        editor.putString(key, value);
        editor.commit();
    }

    /*
     * 获取保存的数据
     */
    private static String getString(String key) {
        // The "" default is what lets get treat a missing key as empty.
        return mSharedPreferences.getString(key, "");
    }
}
