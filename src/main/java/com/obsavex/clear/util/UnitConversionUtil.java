/*
 * Formats byte counts in binary steps of 1024 up to TB; autoConversion2 only joins the two parts
 * that autoConversion3 returns.
 */
package com.obsavex.clear.util;

import java.util.Locale;

public class UnitConversionUtil {

    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    /**
     * Size in bytes as [number text, unit text], e.g. 1572864 -> ["1.5", "MB"].
     */
    public static String[] autoConversion3(long size) {
        double value = size;
        int unit = 0;
        // Stops at TB, so 1024 TB stays as "1024.0" TB; negative sizes never enter the loop and
        // print as plain bytes.
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        // Bytes keep the exact integer; other units get one decimal with a dot, so 1048575 stays
        // in KB (1023.999…) yet prints "1024.0".
        String number = unit == 0 ? String.valueOf(size) : String.format(Locale.US, "%.1f", value);
        return new String[]{number, UNITS[unit]};
    }

    /**
     * Size in bytes as one text, e.g. 1572864 -> "1.5MB".
     */
    public static String autoConversion2(long size) {
        String[] s = autoConversion3(size);
        return s[0] + s[1];
    }
}
