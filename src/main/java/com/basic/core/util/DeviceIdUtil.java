/*
 * Picks one device identifier: the IMEI when readable, else the Android id, with each failure
 * turned into an empty string.
 */
package com.basic.core.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

/**
 * 设备标识
 */
public class DeviceIdUtil {

    /**
     * The IMEI when it can be read, else the Android id; never null.
     */
    public static String getDeviceId(Context context) {
        String imei = getIMEI(context);
        // If both sources fail, the result is the empty string rather than null.
        return TextUtils.isEmpty(imei) ? getAndroidId(context) : imei;
    }

    /**
     * Empty when the IMEI cannot be read (no permission, or Android 10 and later).
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Settings may return null, which is mapped to empty so getDeviceId's emptiness check
        // covers it.
        return id == null ? "" : id;
    }
}
