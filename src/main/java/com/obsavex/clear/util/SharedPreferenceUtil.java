/*
 * Keeps app settings behind one singleton over a single SharedPreferences file. Typed getters fall
 * back to false, "" or 0 for missing keys. Writes use apply. isFirst alone reads MMKV instead of
 * this file.
 */
package com.obsavex.clear.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.basic.core.util.MMKVUtil;

/**
 * App settings in the SharedPreferences file "clear_sp". init must run first (the Application
 * does it).
 */
public class SharedPreferenceUtil {

    /**
     * Created when the class loads; sp stays null until init runs.
     */
    private static final SharedPreferenceUtil sInstance = new SharedPreferenceUtil();

    private SharedPreferences sp;

    public static SharedPreferenceUtil getInstance() {
        return sInstance;
    }

    /**
     * Any get or save before init throws NullPointerException on sp.
     */
    public void init(Context context) {
        sp = context.getSharedPreferences("clear_sp", Context.MODE_PRIVATE);
    }

    /**
     * Whether clear.db has been copied from the assets.
     */
    public boolean getDB() {
        return getBoolean("copy_db");
    }

    public void saveDB(boolean copied) {
        saveBoolean("copy_db", copied);
    }

    /**
     * True until the user agrees to the agreement (DialogActivity stores MMKV "is_first").
     */
    public boolean isFirst() {
        // A missing MMKV flag decodes as false, so a fresh install counts as first.
        return !MMKVUtil.decodeBoolean("is_first");
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void saveBoolean(String key, boolean value) {
        // apply saves in memory at once and writes to disk in the background, so the result is not
        // reported.
        sp.edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        // A missing key returns an empty string, never null.
        return sp.getString(key, "");
    }

    public void saveString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    /**
     * Same as saveString, under another name.
     */
    public void setString(String key, String value) {
        saveString(key, value);
    }

    public void saveAccessToken(String token) {
        saveString("access_token", token);
    }

    public long getLong(String key) {
        // A missing key returns 0.
        return sp.getLong(key, 0L);
    }

    public void saveLong(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }
}
