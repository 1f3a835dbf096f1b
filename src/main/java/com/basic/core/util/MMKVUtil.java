/*
 * Wraps one default MMKV key-value store behind static encode and decode helpers. getInstance
 * builds the single instance, whose constructor initializes MMKV with the context and sets the
 * static mmkv field. Every static helper uses that field, so getInstance must run before any of
 * them. Most decode helpers return a fixed default (0, false, "" or an empty set) for a missing
 * key.
 */
package com.basic.core.util;

import android.content.Context;
import android.os.Parcelable;

import com.tencent.mmkv.MMKV;

import java.util.Collections;
import java.util.Set;

/**
 * 数据存储工具类
 */
public class MMKVUtil {

    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile MMKVUtil mInstance;
    /**
     * mmkv实例
     */
    private static MMKV mmkv;

    /**
     * Calling this public constructor directly initializes MMKV again and replaces the shared mmkv
     * field.
     */
    public MMKVUtil(Context ctx) {
        super();
        MMKV.initialize(ctx);
        mmkv = MMKV.defaultMMKV();
    }

    /**
     * Double-checked locking: ctx is used only on the first call, and later calls ignore it.
     */
    public static MMKVUtil getInstance(Context ctx) {
        if (mInstance == null) {
            synchronized (MMKVUtil.class) {
                if (mInstance == null) {
                    mInstance = new MMKVUtil(ctx);
                }
            }
        }
        return mInstance;
    }

    /**
     * Picks the typed MMKV encode from the value's runtime class, checked in this order.
     */
    public static boolean encode(String key, Object value) {
        if (value instanceof Integer) {
            return mmkv.encode(key, (Integer) value);
        } else if (value instanceof Float) {
            return mmkv.encode(key, (Float) value);
        } else if (value instanceof Long) {
            return mmkv.encode(key, (Long) value);
        } else if (value instanceof Double) {
            return mmkv.encode(key, (Double) value);
        } else if (value instanceof Boolean) {
            return mmkv.encode(key, (Boolean) value);
        } else if (value instanceof String) {
            return mmkv.encode(key, (String) value);
        } else if (value instanceof byte[]) {
            return mmkv.encode(key, (byte[]) value);
        }
        // Any other type is stored as its toString() text; for example, a Character 'a' is saved
        // as the string "a" and must be read back with decodeString.
        return mmkv.encode(key, value.toString());
    }

    public static void encodeSet(String key, Set<String> value) {
        mmkv.encode(key, value);
    }

    public static void encodeParcelable(String key, Parcelable obj) {
        mmkv.encode(key, obj);
    }

    public static Integer decodeInt(String key) {
        // The default of 0 makes a stored 0 indistinguishable from a missing key.
        return mmkv.decodeInt(key, 0);
    }

    public static Float decodeFloat(String key) {
        return mmkv.decodeFloat(key, 0f);
    }

    public static Long decodeLong(String key) {
        // TimeUtils relies on the 0 default: isNextDay treats it as "never saved", and isEightDays
        // as a very old time.
        return mmkv.decodeLong(key, 0L);
    }

    public static Double decodeDouble(String key) {
        return mmkv.decodeDouble(key, 0.0);
    }

    public static Boolean decodeBoolean(String key) {
        return decodeBoolean(key, false);
    }

    public static Boolean decodeBoolean(String key, boolean defaultValue) {
        return mmkv.decodeBool(key, defaultValue);
    }

    public static String decodeString(String key) {
        // The default "" lets callers test emptiness with TextUtils.isEmpty, with no separate null
        // check.
        return mmkv.decodeString(key, "");
    }

    public static byte[] decodeBytes(String key) {
        return mmkv.decodeBytes(key);
    }

    public static Set<String> decodeStringSet(String key) {
        return mmkv.decodeStringSet(key, Collections.<String>emptySet());
    }

    public static <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        return mmkv.decodeParcelable(key, tClass);
    }

    /**
     * 移除某个键值对
     *
     * @param key 键
     */
    public static void removeKey(String key) {
        mmkv.removeValueForKey(key);
    }

    /**
     * 清除所有键值对
     */
    public static void clearAll() {
        mmkv.clearAll();
    }
}
