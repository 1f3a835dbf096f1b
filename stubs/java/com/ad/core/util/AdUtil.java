// Stand-in for the in-house ad module (com.ad.core): reports an ad shown, here to the log only.
package com.ad.core.util;

import android.util.Log;

public class AdUtil {

    public static void toShow(String adEventName) {
        Log.d("AdUtil", "ad shown: " + adEventName);
    }
}
