/*
 * Configures Umeng analytics for the given channel in a lazily created singleton. init sets SDK
 * logging from Config.LOGCAT_DEBUG and logs test-device identifiers in debug builds. It then calls
 * UMConfigure.init with the app key and channel, writes the channel into the metadata of the
 * package's ApplicationInfo, and switches page statistics to automatic collection.
 */
package com.obsavex.clear.app.holder;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.basic.core.app.Config;
import com.basic.core.util.LogcatUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.statistics.common.DeviceConfig;

public class UmengHolder {

    private static volatile UmengHolder sInstance;

    public static UmengHolder getInstance() {
        if (sInstance == null) {
            synchronized (UmengHolder.class) {
                if (sInstance == null) {
                    sInstance = new UmengHolder();
                }
            }
        }
        return sInstance;
    }

    private UmengHolder() {

    }

    public String[] getTestDeviceInfo(Context context){
        // Index 0 holds the device id and index 1 the MAC. An entry stays null when context is
        // null or when its lookup, or the one before it, throws, and in that case only the message
        // is logged.
        String[] result = new String[2];
        if(context != null){
            try {
                result[0] = DeviceConfig.getDeviceIdForGeneral(context);
                result[1] = DeviceConfig.getMac(context);
                // Logs a JSON template with empty values, and the next line logs the actual
                // values.
                LogcatUtil.d(" {\"device_id\":\" \",\"mac\":\" \"}");
                LogcatUtil.d("device_id：" + result[0] + " mac：" + result[1]);
            }catch (Exception e){
                LogcatUtil.d(e.getMessage());
            }

        }
        return result;
    }

    public void init(Context context,String channel){
        LogcatUtil.d("友盟初始化");
        /**
         * 设置组件化的Log开关
         * 参数: boolean 默认为false，如需查看LOG设置为true
         */
        UMConfigure.setLogEnabled(Config.LOGCAT_DEBUG);
        /**
         * 此处获取deviceId 和 mac用来申请测试设备
         */
        if(Config.DEBUG){
            getTestDeviceInfo(context);
        }
        // Registers the device type as phone and passes an empty string as the last argument.
        UMConfigure.init(context, Config.UM_APP_KEY,channel, UMConfigure.DEVICE_TYPE_PHONE,"");
        ApplicationInfo appInfo = null;
        try {
            appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Metadata is written only when both the ApplicationInfo and its bundle exist. A failed
        // lookup leaves appInfo null, and this step is skipped.
        if (appInfo != null) {
            if (appInfo.metaData != null) {
                appInfo.metaData.putString("UMENG_CHANNEL", channel);
            }
        }

        /**
         * 页面统计使用自动采集模式
         */
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }
}
