/*
 * A singleton that parses JSON into the given class through GsonUtils.
 */
package com.obsavex.clear.util;

import com.basic.core.util.coreutil.GsonUtils;

public class JsonUtil {

    /**
     * Built when the class loads, so getInstance needs no locking.
     */
    private static final JsonUtil sInstance = new JsonUtil();

    public static JsonUtil getInstance() {
        return sInstance;
    }

    public <T> T fromJson(String json, Class<T> type) {
        return GsonUtils.fromJson(json, type);
    }
}
