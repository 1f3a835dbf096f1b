/*
 * Starts the notification listener service and, depending on two saved flags, creates the resident
 * notification. On the first launch, when "isPresentUser" is unset, the notification is created
 * and both flags are saved. On later launches it is recreated only while
 * "isResidentNotificationExist" is true. In both cases creation waits for the
 * getRomAvailableSizePercentage callback, while the flags are saved right away, before that
 * callback runs.
 */
package com.obsavex.clear.app.holder;

import android.app.Application;
import android.content.Intent;

import com.basic.core.app.AppContext;
import com.basic.core.util.LogcatUtil;
import com.obsavex.clear.app.OnAsyncListener;
import com.obsavex.clear.service.ZNotificationListenerService;
import com.obsavex.clear.util.SharedPreferenceUtil;
import com.obsavex.clear.util.SystemUtils;
import com.obsavex.clear.util.Utils;

public class ServiceHolder {

    private static volatile ServiceHolder sInstance;

    public static ServiceHolder getInstance() {
        if (sInstance == null) {
            synchronized (ServiceHolder.class) {
                if (sInstance == null) {
                    sInstance = new ServiceHolder();
                }
            }
        }
        return sInstance;
    }

    private ServiceHolder() {

    }

    public void init(Application application, String channel) {
        Intent intent = new Intent(application, ZNotificationListenerService.class);
        try {
            // A failure to start the service is logged and does not stop the notification setup
            // below.
            application.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
            LogcatUtil.d(e.getMessage());
        }
        // 新用户首次启动时创建常驻通知
        if (!SharedPreferenceUtil.getInstance().getBoolean("isPresentUser")) {
            LogcatUtil.d("getRomAvailableSizePercentage");
            SystemUtils.getRomAvailableSizePercentage(application, new OnAsyncListener() {
                @Override
                public void onAsyncListener(Object o) {
                    try {
                        // The callback result is cast to Double. Any other type throws
                        // ClassCastException, which the catch below logs, and then no notification
                        // is created.
                        double percentage = (Double) o;
                        Utils.createFixedNotification(AppContext.getAppContext());
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogcatUtil.d(e.getMessage());
                    }
                }
            });
            // The flag is set at once, so later launches take the else branch and recreate the
            // notification whether or not this callback has fired.
            SharedPreferenceUtil.getInstance().saveBoolean("isResidentNotificationExist", true);
            SharedPreferenceUtil.getInstance().saveBoolean("isPresentUser", true);
        } else {
            boolean isResidentNotificationExist = SharedPreferenceUtil.getInstance()
                    .getBoolean("isResidentNotificationExist");
            // 常驻通知开启时再次创建
            if (isResidentNotificationExist) {
                LogcatUtil.d("getRomAvailableSizePercentage");
                SystemUtils.getRomAvailableSizePercentage(application, new OnAsyncListener() {
                    @Override
                    public void onAsyncListener(Object o) {
                        LogcatUtil.d("...");
                        try {
                            // A null result logs "null" here. The unboxing on the next line then
                            // throws NullPointerException, which is caught below.
                            LogcatUtil.d( "" + (Double) o);
                            double percentage = (Double) o;
                            Utils.createFixedNotification(AppContext.getAppContext());
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogcatUtil.d(e.getMessage());
                        }
                    }
                });
            }
        }
    }
}
