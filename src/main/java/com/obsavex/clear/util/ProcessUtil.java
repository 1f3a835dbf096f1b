/*
 * Tells whether the code runs in the app's main process. It finds the current pid among the
 * running processes and compares that process's name with the package name.
 */
package com.obsavex.clear.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

public class ProcessUtil {

    public static boolean isAppMainProcess(Context context) {
        // A null name, when the pid is not listed, gives false.
        return context.getPackageName().equals(getCurrentProcessName(context));
    }

    /**
     * Null when the running process is not listed.
     */
    public static String getCurrentProcessName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            // Matched by pid, because only the pid of the current process is known here.
            if (info.pid == Process.myPid()) {
                return info.processName;
            }
        }
        return null;
    }
}
