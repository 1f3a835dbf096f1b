/*
 * Keeps one process-wide Application so code without its own Context can reach resources and
 * services; getAppContext returns null until init has run.
 */
package com.basic.core.app;

import android.app.Application;
import android.content.Context;

/**
 * Holds the Application; set once by the Application's onCreate.
 */
public class AppContext {

    private static Application sApplication;

    public static void init(Application application) {
        sApplication = application;
    }

    public static Context getAppContext() {
        return sApplication;
    }
}
