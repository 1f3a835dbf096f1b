/*
 * Forwards to EasyPermissions.requestPermissions, which shows the rationale when the system asks
 * for one.
 */
package com.obsavex.clear.util;

import android.app.Activity;

import pub.devrel.easypermissions.EasyPermissions;

public class PermissionsHelper {

    /**
     * Asks for perms through EasyPermissions; the result goes to the activity's
     * onRequestPermissionsResult.
     */
    public static void requestPermissions(Activity activity, String rationale, int requestCode, String... perms) {
        // requestCode comes back with the result, so the caller can tell its requests apart.
        EasyPermissions.requestPermissions(activity, rationale, requestCode, perms);
    }
}
