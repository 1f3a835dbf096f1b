/*
 * Converts dp to pixels by forwarding to Utils.toPx.
 */
package com.obsavex.clear.util;

import android.content.Context;

public class DisplayUtils {

    public static int dp2px(Context context, int dp) {
        return Utils.toPx(context, dp);
    }
}
