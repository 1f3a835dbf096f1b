/*
 * Singleton for the dw entries. setDwDatas replaces the in-memory list and stores it in MMKV as
 * JSON, and getDatas refills an empty list from that JSON. getKeysByType searches the entries by
 * keyad and checks their val.
 */
package com.obsavex.clear.data;

import com.basic.core.util.LogcatUtil;
import com.basic.core.util.MMKVUtil;
import com.basic.core.util.coreutil.GsonUtils;
import com.obsavex.clear.entity.http.DwData;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据管理器
 */
public class DwManager {

    private static volatile DwManager sInstance = null;

    private DwManager() {
    }

    public static DwManager getInstance() {
        if (sInstance == null) {
            synchronized (DwManager.class) {
                if (sInstance == null) {
                    sInstance = new DwManager();
                }
            }
        }
        return sInstance;
    }

    private List<DwData> datas = new ArrayList<>();

    public void setDwDatas(List<DwData> dwDatas) {
        if (dwDatas != null) {
            datas.clear();
            datas.addAll(dwDatas);
        }

        // A null list keeps the current in-memory entries but still overwrites the stored JSON,
        // which later reloads read.
        MMKVUtil.encode("DwData", GsonUtils.toJson(dwDatas));

    }

    public List<DwData> getDatas() {

        // An empty list, whether never loaded or set empty, is reloaded from MMKV on every call.
        if (datas.size() == 0) {
            List<DwData> stored = GsonUtils.fromJson(MMKVUtil.decodeString("DwData"),
                    new TypeToken<List<DwData>>() {
                    }.getType());
            if (stored != null) {
                datas.addAll(stored);
            }
        }
        // Returns the field itself, so any change a caller makes to the list shows in every later
        // call.
        return datas;
    }

    /**
     * 获得
     */
    public boolean getKeysByType(String key) {
        // The result is false only when an entry whose keyad equals key has val 1. No match, any
        // other val, or an exception all give true; an entry with a null keyad matches no key.
        boolean flag = true;
        try {
            List<DwData> datas = getDatas();
            for (int i = 0; i < datas.size(); i++) {
                DwData obj = datas.get(i);
                LogcatUtil.d("i.keyad : " + obj.keyad);
                LogcatUtil.d("i.isshow : " + obj.val);
                // A null key throws here and ends in the catch, giving true.
                if (key.equals(obj.keyad)) {
                    if (obj.val == 1) {
                        flag = false;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            flag = true;
        }
        return flag;
    }

}
