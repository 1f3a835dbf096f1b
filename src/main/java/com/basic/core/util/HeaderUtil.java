/*
 * Builds the shared request headers and common request parameters from app version, channel, OAID
 * and device identifiers. Headers turn null or empty values into empty strings and add a Bearer
 * authorization entry only when MMKV holds a token. MMKVUtil.getInstance must already have run,
 * because the token read goes through its static store.
 */
package com.basic.core.util;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.basic.core.app.AppContext;

import java.util.HashMap;

/**
 * 请求头公共部分
 */
public class HeaderUtil {

    /**
     * 通用具体头部信息
     */
    public static ArrayMap<String, String> getHeaders() {
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        // decodeString returns "" for a missing key, so with no saved token the Authorization
        // header is left out entirely.
        String token = MMKVUtil.decodeString("token");
        // Each getter runs twice, once for the emptiness check and once for the value, so a null
        // or empty result is sent as "".
        arrayMap.put("version", TextUtils.isEmpty(SystemUtil.getVersionName()) ? "" : SystemUtil.getVersionName());
        arrayMap.put("channel", TextUtils.isEmpty(SystemUtil.getInstance().getChannel()) ? "" : SystemUtil.getInstance().getChannel());
        arrayMap.put("device", TextUtils.isEmpty(DeviceIdUtil.getDeviceId(AppContext.getAppContext())) ? "" : DeviceIdUtil.getDeviceId(AppContext.getAppContext()));
        arrayMap.put("imei", TextUtils.isEmpty(DeviceIdUtil.getIMEI(AppContext.getAppContext())) ? "" : DeviceIdUtil.getIMEI(AppContext.getAppContext()));
        arrayMap.put("oaid", TextUtils.isEmpty(SystemUtil.getInstance().getOaid()) ? "" : SystemUtil.getInstance().getOaid());
        if (!TextUtils.isEmpty(token)) {
            arrayMap.put("Authorization", "Bearer " + token);
        }
        return arrayMap;
    }

    /**
     * 初始化请求公共参数
     */
    public static HashMap<String, Object> getCommonParam() {
        // Unlike getHeaders, values go in exactly as returned, with no empty-string substitution.
        HashMap<String, Object> commonParams = new HashMap<>();
        commonParams.put("version", SystemUtil.getVersionName());
        commonParams.put("channel", SystemUtil.getInstance().getChannel());
        commonParams.put("firm", SystemUtil.manufacturer());
        commonParams.put("oaid", SystemUtil.getInstance().getOaid());
        commonParams.put("androdid", DeviceIdUtil.getAndroidId(AppContext.getAppContext()));
        return commonParams;
    }
}
