/*
 * Starts the X5 web core asynchronously through one shared instance; both callbacks only log, so
 * nothing waits on them.
 */
package com.obsavex.clear.app.holder;

import android.app.Application;

import com.basic.core.util.LogcatUtil;
import com.tencent.smtt.sdk.QbSdk;

/**
 * Tencent X5 web core.
 */
public class QbSdkHolder {

    private static final QbSdkHolder sInstance = new QbSdkHolder();

    public static QbSdkHolder getInstance() {
        return sInstance;
    }

    public void init(Application application) {
        // Returns at once; the callbacks arrive later, when each stage finishes.
        QbSdk.initX5Environment(application, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
                LogcatUtil.d("x5 core init finished");
            }

            @Override
            public void onViewInitFinished(boolean isX5) {
                // isX5 tells whether the X5 core was loaded for web views.
                LogcatUtil.d("x5 view init finished: " + isX5);
            }
        });
    }
}
