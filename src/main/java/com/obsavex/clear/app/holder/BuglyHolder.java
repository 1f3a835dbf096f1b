/*
 * Shared instance that starts crash reporting with the app channel attached.
 */
package com.obsavex.clear.app.holder;

import android.app.Application;

import com.basic.core.app.Config;
import com.tencent.bugly.crashreport.CrashReport;

/**
 * Tencent Bugly crash reporting.
 */
public class BuglyHolder {

    private static final String APP_ID = "";

    private static final BuglyHolder sInstance = new BuglyHolder();

    public static BuglyHolder getInstance() {
        return sInstance;
    }

    public void init(Application application, String channel) {
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(application);
        // Set before init so reports carry the channel from the start.
        strategy.setAppChannel(channel);
        // Config.DEBUG is passed as the SDK's debug flag.
        CrashReport.initCrashReport(application, APP_ID, Config.DEBUG, strategy);
    }
}
