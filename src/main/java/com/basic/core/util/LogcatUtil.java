/*
 * Every message goes out under one tag, and String.valueOf lets any object, even null, be passed.
 */
package com.basic.core.util;

import android.util.Log;

import com.basic.core.app.Config;

/**
 * Debug log, switched by Config.LOGCAT_DEBUG.
 */
public class LogcatUtil {

    private static final String TAG = "clear";

    public static void d(Object msg) {
        if (Config.LOGCAT_DEBUG) {
            Log.d(TAG, String.valueOf(msg));
        }
    }
}
