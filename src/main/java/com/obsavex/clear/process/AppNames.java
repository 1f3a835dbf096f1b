/*
 * Turns a PackageInfo into its display label.
 */
package com.obsavex.clear.process;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppNames {

    public static String getLabel(PackageManager pm, PackageInfo packageInfo) {
        // applicationInfo must be non-null, or this call throws.
        return packageInfo.applicationInfo.loadLabel(pm).toString();
    }
}
