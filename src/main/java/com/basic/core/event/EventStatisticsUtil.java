/*
 * Thin wrappers that forward an event id, and optionally a label, to MobclickAgent with the given
 * context.
 */
package com.basic.core.event;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * 友盟事件统计
 */
public class EventStatisticsUtil {

    public static void onEvent(Context context, String id) {
        MobclickAgent.onEvent(context, id);
    }

    public static void onEvent(Context context, String id, String label) {
        MobclickAgent.onEvent(context, id, label);
    }
}
