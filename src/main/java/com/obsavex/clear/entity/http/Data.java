/*
 * Response payload of the config request, decoded from JSON by Gson by field name, so each public
 * field must match its key.
 */
package com.obsavex.clear.entity.http;

import com.ad.core.ADConfig;
import com.ad.core.data.Tracking;

import java.util.List;

public class Data {

    public List<ADConfig> ad;
    public List<Tracking> reyun;
    public List<DwData> dw;
    public String pauseurl;
    public int iconon;
    public String url;
    public int module;
    public String day;
    public String pangolinappid;
    public Up up;
    public int isusesm;
    public String murl;
    public String clearurl;
    public String redurl;
    public String farmurl;
    public int istask;
    public String svideourl;
    public String qqappid;
    public int kantime;
    public int bizhiopen;
    public int hxtaobao;
    public String payurl;
    public int notice;
    public int ishttp;
    public NewRuleDwt new_dwtchuan;
    public View view;

    /**
     * True when isusesm equals 1; any other value, including the default 0 when the key is absent,
     * gives false.
     */
    public boolean notUseSM() {
        return isusesm == 1;
    }

    public boolean isHttp() {
        return ishttp == 1;
    }

    /**
     * Prints only url and clearurl, leaving the other fields out of logs.
     */
    @Override
    public String toString() {
        return "Data{" +
                "url='" + url + '\'' +
                ", clearurl='" + clearurl + '\'' +
                '}';
    }
}
