/*
 * Forwards randomLong to the app's Utils so core code calls it through this class.
 */
package com.basic.core.util;

import com.obsavex.clear.util.Utils;

public class AppUtils {

    /**
     * A random value from min (inclusive) to max (exclusive).
     */
    public static long randomLong(long min, long max) {
        return Utils.randomLong(min, max);
    }
}
