/*
 * Reports the free share of the internal data partition as a percentage, either directly or
 * asynchronously. The async overload runs the same synchronous computation on a new thread and
 * posts the result through a main-looper Handler, so the listener always runs on the main thread.
 */
package com.obsavex.clear.util;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;

import com.obsavex.clear.app.OnAsyncListener;

public class SystemUtils {

    /**
     * Free share of the internal storage, in percent (0 to 100).
     */
    public static double getRomAvailableSizePercentage(Context context) {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        // Multiplying by 100.0 first makes the division floating point; a total of 0 gives NaN
        // rather than throwing.
        return statFs.getAvailableBytes() * 100.0 / statFs.getTotalBytes();
    }

    /**
     * Computes it on a worker thread and hands the Double to the listener on the main thread.
     */
    public static void getRomAvailableSizePercentage(final Context context, final OnAsyncListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Double percentage = getRomAvailableSizePercentage(context);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onAsyncListener(percentage);
                    }
                });
            }
        }).start();
    }
}
