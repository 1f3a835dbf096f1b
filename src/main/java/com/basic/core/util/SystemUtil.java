/*
 * Supplies app and device facts: version name and code from the PackageManager, Build fields, and
 * a lazily created singleton that holds the channel and OAID. The channel lives only in memory and
 * falls back to a fixed default when unset. The OAID is written through to MMKV when set and
 * reloaded from it when the in-memory value is empty, so it survives restarts. The static version
 * lookups go through AppContext and need the app context to be available.
 */
package com.basic.core.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.basic.core.app.AppContext;

/**
 * 系统相关信息辅助类
 */
public class SystemUtil {

    /**
     * volatile so the double-checked lock in getInstance publishes a fully constructed instance.
     */
    private static volatile SystemUtil sInstance;
    /**
     * 渠道名称
     */
    private String mChannel;

    /**
     * oaid
     */
    private String mOaid;

    public static SystemUtil getInstance() {
        if (sInstance == null) {
            synchronized (SystemUtil.class) {
                if (sInstance == null) {
                    sInstance = new SystemUtil();
                }
            }
        }
        return sInstance;
    }

    private SystemUtil() {

    }

    /**
     * Return the application's version name.
     *
     * @return the application's version name
     */
    public static synchronized String getVersionName() {
        // If the package lookup throws NameNotFoundException, the stack trace is printed and "" is
        // returned instead.
        try {
            PackageInfo pi = AppContext.getAppContext().getPackageManager().getPackageInfo(AppContext.getAppContext().getPackageName(), 0);
            return pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Return the application's version code.
     *
     * @return the application's version code
     */
    public static synchronized int getVersionCode() {
        PackageManager manager = AppContext.getAppContext().getPackageManager();
        try {
            // Only the int versionCode is returned; the API-level branch below affects logging
            // alone.
            PackageInfo info = manager.getPackageInfo(AppContext.getAppContext().getPackageName(), PackageManager.GET_ACTIVITIES);

            // getLongVersionCode exists only from API 28 (P), so older devices log the int field
            // instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                LogcatUtil.d("longVersionCode:" + info.getLongVersionCode());
            } else {
                LogcatUtil.d("longVersionCode:" + info.versionCode);
            }

            return info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (NoSuchMethodError err) {
            err.printStackTrace();
        }
        return 0;
    }


    /**
     * 设置渠道名称
     */
    public void setChannel(String channel) {
        this.mChannel = channel;
    }

    /**
     * 设置oaid
     */
    public void setOaid(String oaid) {
        this.mOaid = oaid;
        // Persisting the value lets getOaid recover it after the in-memory singleton is lost.
        MMKVUtil.encode("oaid", mOaid);
    }

    /**
     * 获取oaid
     */
    public String getOaid() {
        // An empty value also triggers the reload, so setting "" just falls back to the stored
        // copy.
        if (TextUtils.isEmpty(mOaid)) {
            mOaid = MMKVUtil.decodeString("oaid");
        }
        return mOaid;
    }

    /**
     * 获取渠道名称
     */
    public String getChannel() {
        // Only null gets the default; an empty string passed to setChannel is kept and returned.
        if (mChannel == null) {
            mChannel = "bugly";
        }
        return mChannel;
    }

    /**
     * 获取设备型号
     */
    public static String model() {
        return Build.MODEL;
    }

    /**
     * 设备品牌
     */
    public static String brand() {
        return Build.BRAND;
    }

    /**
     * 设备制造商
     */
    public static String manufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * 当前系统版本Release
     */
    public static String release() {
        return Build.VERSION.RELEASE;
    }
}
