// Stand-in for the in-house ad module (com.ad.core): one ad slot's configuration, as the server's "ad" list holds it (Gson model).
package com.ad.core;

import java.io.Serializable;

public class ADConfig implements Serializable {

    public String keyad;
    public String name;
    public String ab_type;
    public String app_id;
    public String zoneid;
    public String bak_ab_type;
    public String bak_app_id;
    public String bak_zoneid;

    /** A copy of the given config. */
    public static ADConfig toAD(ADConfig config) {
        ADConfig ad = new ADConfig();
        ad.keyad = config.keyad;
        ad.name = config.name;
        ad.ab_type = config.ab_type;
        ad.app_id = config.app_id;
        ad.zoneid = config.zoneid;
        ad.bak_ab_type = config.bak_ab_type;
        ad.bak_app_id = config.bak_app_id;
        ad.bak_zoneid = config.bak_zoneid;
        return ad;
    }

    @Override
    public String toString() {
        return "ADConfig{keyad='" + keyad + "', name='" + name + "', ab_type='" + ab_type + "', app_id='" + app_id
                + "', zoneid='" + zoneid + "', bak_ab_type='" + bak_ab_type + "', bak_app_id='" + bak_app_id
                + "', bak_zoneid='" + bak_zoneid + "'}";
    }
}
