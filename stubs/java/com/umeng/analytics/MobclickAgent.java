// Stand-in for Umeng analytics: the served jar fails the JVM's bytecode verifier, so events are only logged here.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {

    public enum PageMode { AUTO, MANUAL }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onEvent(Context context, String id) {
        Log.d("umeng", id);
    }

    public static void onEvent(Context context, String id, String label) {
        Log.d("umeng", id + " " + label);
    }
}
