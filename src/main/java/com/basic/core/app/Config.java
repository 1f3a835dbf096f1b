/*
 * Compile-time switches and keys shared by logging, SDK setup and networking; only the backend URL
 * is read at run time.
 */
package com.basic.core.app;

/**
 * Build settings.
 */
public class Config {

    public static final boolean DEBUG = false;

    public static final boolean LOGCAT_DEBUG = true;

    public static final String UM_APP_KEY = "";

    public static final String TOPON_APPID = "";

    /**
     * Backend base URL, ending with '/'. Set it with the system property clear.url
     * (e.g. -Dclear.url=http://127.0.0.1:9090/).
     */
    public static String getUrl() {
        // The property is read on every call, so setting it later changes the URL from then on.
        return System.getProperty("clear.url", "http://127.0.0.1:8080/");
    }
}
