/*
 * Answers connectivity questions from ConnectivityManager's NetworkInfo; each call reads the
 * current state and nothing is cached.
 */
package com.basic.core.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.obsavex.clear.util.Utils;

/**
 * 网络状态
 */
public class NetworkUtil {

    public static boolean isConnected(Context context) {
        NetworkInfo info = connectivity(context).getActiveNetworkInfo();
        // No active network gives null, so this returns false in that case.
        return info != null && info.isConnected();
    }

    /**
     * Whether the active network is Wi-Fi.
     */
    public static boolean isWifi(Context context) {
        NetworkInfo info = connectivity(context).getActiveNetworkInfo();
        // Checks only the network type, not whether it is connected yet.
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Whether mobile data is connected, whichever network is active.
     */
    public static boolean isMobileConnected(Context context) {
        NetworkInfo info = connectivity(context).getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // Null when the device has no mobile network type, which also gives false.
        return info != null && info.isConnected();
    }

    /**
     * 1 China Mobile, 2 China Unicom, 3 China Telecom, 99 other, 0 no SIM operator.
     */
    public static int getOperatorType(Context context) {
        return Utils.getOperatorType(context);
    }

    private static ConnectivityManager connectivity(Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
