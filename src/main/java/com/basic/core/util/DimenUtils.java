/*
 * Converts dp to pixels through Utils.toPx for int or float input, and reports the current display
 * width in pixels, which follows orientation.
 */
package com.basic.core.util;

import android.content.Context;

import com.obsavex.clear.util.Utils;

public class DimenUtils {

    public static int dp2px(Context context, int dp) {
        return Utils.toPx(context, dp);
    }

    public static int dp2px(Context context, float dp) {
        return Utils.toPx(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
