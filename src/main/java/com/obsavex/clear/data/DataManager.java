/*
 * Process-wide singleton that splits the server's Data response. Ad configs go into an in-memory
 * map and into MMKV as JSON, tracking and dw entries go to their own managers, and three int
 * switches stay in fields behind boolean getters. Ad lookups try the map first and fall back to
 * the stored JSON, so a config saved in an earlier process can still be read before setData runs
 * again.
 */
package com.obsavex.clear.data;

import android.util.ArrayMap;

import com.ad.core.AD;
import com.ad.core.ADConfig;
import com.ad.core.data.Tracking;
import com.ad.core.data.TrackingManager;
import com.basic.core.app.Config;
import com.basic.core.util.LogcatUtil;
import com.basic.core.util.MMKVUtil;
import com.basic.core.util.coreutil.GsonUtils;
import com.obsavex.clear.entity.http.Data;
import com.obsavex.clear.entity.http.DwData;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 数据管理器
 */
public class DataManager {

    private static volatile DataManager sInstance = null;

    private DataManager() {
    }

    /**
     * Double-checked locking: the volatile field makes the fully built instance visible to threads
     * that skip the lock.
     */
    public static DataManager getInstance() {
        if (sInstance == null) {
            synchronized (DataManager.class) {
                if (sInstance == null) {
                    sInstance = new DataManager();
                }
            }
        }
        return sInstance;
    }

    private int isrelease = 1;//是否是正式版  0：否  1：是
    private int iconon;//图标开关  1：显示  其他：隐藏
    private int bizhiopen;//壁纸开关  1：开启

    /**
     * data must not be null. As its last step, an empty string is written to MMKV under the name
     * of each field declared by AD.
     */
    public void setData(Data data) {
        putAds(data.ad);
        setModule(data.module);
        setHide(data.iconon);
        setTrackings(data.reyun);
        setBizhiopen(data.bizhiopen);
        setDwDatas(data.dw);
        DataManager.getInstance().clearADConfig();
    }

    public void setDwDatas(List<DwData> datas) {
        DwManager.getInstance().setDwDatas(datas);
    }

    public void setTrackings(List<Tracking> trackings) {
        TrackingManager.getInstance().setTrackings(trackings);
    }


    public boolean getBizhiopen() {
        return bizhiopen == 1;
    }

    public void setBizhiopen(int bizhiopen) {
        this.bizhiopen = bizhiopen;
    }


    private int module;

    /**
     * Only module value 1 counts as hidden.
     */
    public boolean moduleIsHide() {
        return module == 1;
    }

    public void setModule(int module) {
        this.module = module;
    }

    public void setHide(int hide) {
        this.iconon = hide;
        if (Config.DEBUG) {
            LogcatUtil.d("是否隐藏图标：" + getHideFlag());
        }
    }

    /**
     * Any value other than 1 means the icon is hidden, including the default 0 before setData has
     * run.
     */
    public boolean getHideFlag() {
        return iconon != 1;
    }

    private ArrayMap<String, ADConfig> adMap = new ArrayMap<>();

    public void clearADConfig() {
        // Reflection makes the key list follow every field AD declares, static or not.
        Field[] fields = AD.class.getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
            MMKVUtil.encode(fields[i].getName(), "");
        }
    }

    public ADConfig getAdConfigFormKey(String key) {
        ADConfig adConfig = adMap.get(key);
        if (adConfig == null) {
            // A map miss is answered by parsing the JSON stored by putAds; the result is not put
            // back into the map, so each later call parses it again.
            adConfig = GsonUtils.fromJson(MMKVUtil.decodeString(key), ADConfig.class);
        } else {
            LogcatUtil.d("获取广告配置：" + adConfig.toString());
        }
        if (Config.DEBUG && adConfig != null) {
            LogcatUtil.d(adConfig.toString());
            // In debug builds the caller gets the result of ADConfig.toAD instead of the stored
            // object.
            adConfig = ADConfig.toAD(adConfig);
            LogcatUtil.d(adConfig.toString());
        }
        return adConfig;
    }

    public List<ADConfig> getAdsFromSuffix(String ends) {
        List<ADConfig> list = new ArrayList<>();
        Iterator<String> iterator = adMap.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            // This is a substring test, so ends matches anywhere in a key: "_in" matches both
            // "a_in" and "a_in_b".
            if (key.indexOf(ends) != -1) {
                list.add(adMap.get(key));
            }
        }
        return list;
    }

    public void putAds(List<ADConfig> list) {
        // A null or empty list leaves both the map and MMKV unchanged. A later config with the
        // same keyad replaces the earlier one in both.
        if (list == null || list.size() == 0) {
            LogcatUtil.d("没有广告配置");
            return;
        }
        for (ADConfig adConfig : list) {
            adMap.put(adConfig.keyad, adConfig);
            MMKVUtil.encode(adConfig.keyad, GsonUtils.toJson(adConfig));
        }
    }

}
