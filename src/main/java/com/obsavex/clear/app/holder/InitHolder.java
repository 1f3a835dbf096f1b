/*
 * Runs the app's startup initialisation in order. Preferences and the App singleton are set up in
 * every process. Only the main process continues to analytics, crash reporting, the optional
 * identifier lookup, the database, QbSdkHolder and a start event. The two-argument init passes no
 * identifier listener, so MdidHolder is skipped.
 */
package com.obsavex.clear.app.holder;

import android.app.Application;

import com.basic.core.app.AppContext;
import com.basic.core.app.holder.MdidHolder;
import com.basic.core.event.Event;
import com.basic.core.event.EventStatisticsUtil;
import com.basic.core.util.LogcatUtil;
import com.obsavex.clear.app.App;
import com.obsavex.clear.util.ProcessUtil;
import com.obsavex.clear.util.SharedPreferenceUtil;

public class InitHolder {

    private static volatile InitHolder sInstance;

    public static InitHolder getInstance() {
        if (sInstance == null) {
            synchronized (InitHolder.class) {
                if (sInstance == null) {
                    sInstance = new InitHolder();
                }
            }
        }
        return sInstance;
    }

    private InitHolder() {

    }

    public void init(Application application,String channel){
        init(application,channel,null);
    }

    public void init(Application application,String channel, MdidHolder.IIdentifierListener iIdentifierListener){
        // Preferences must be ready first because GreenDaoHolder.init later reads its copy flag
        // from them.
        SharedPreferenceUtil.getInstance().init(application);
        App.getInstance().init((Application) AppContext.getAppContext());
        if (ProcessUtil.isAppMainProcess(application)){
            UmengHolder.getInstance().init(application,channel);
            BuglyHolder.getInstance().init(application,channel);

            if (iIdentifierListener != null){
                LogcatUtil.d("22222222222222222222");
                MdidHolder.getInstance().init(application,iIdentifierListener);
            }
            LogcatUtil.d(ProcessUtil.getCurrentProcessName(application));

            // This can return before any session exists, since the asset copy runs on a background
            // thread.
            GreenDaoHolder.getInstance().init(application,channel);
            LogcatUtil.d("初始化");
            QbSdkHolder.getInstance().init(application);
            EventStatisticsUtil.onEvent(application, Event.ALIVE_START,"alive_start");
        }
    }
}
