/*
 * Forwards to Utils.getAndroidData, so file-browser code reaches that path here.
 */
package com.obsavex.clear.ui.filebrowser;

import android.content.Context;

import com.obsavex.clear.util.Utils;

public class FileHelper {

    /**
     * The external Android/data directory.
     */
    public static String getAndroidData(Context context) {
        return Utils.getAndroidData(context);
    }
}
