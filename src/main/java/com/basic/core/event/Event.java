/*
 * Plain string ids for statistics events, passed as the id argument of
 * EventStatisticsUtil.onEvent. Each value is the recorded string itself, so changing a value
 * records the event under a new id, while renaming only the constant changes nothing that is
 * recorded.
 */
package com.basic.core.event;

/**
 * 统计事件id
 */
public class Event {
    public static final String ALIVE_START = "alive_start";
    public static final String HOME_JIASU = "home_jiasu";
    public static final String HOME_WX = "home_wx";
    public static final String HOME_COOLING = "home_cooling";
    public static final String HOME_POWER_SAVE = "home_power_save";
    public static final String HOME_NOTICE = "home_notice";
    public static final String HOME_ANTI = "home_anti";
    public static final String HOME_IMAGE = "home_image";
    public static final String IS_WIFI_SPEED_FS = "is_wifi_speed_fs";
    public static final String IS_CLEAR_ZERO = "is_clear_zero";
    public static final String IS_OPENSTORAGE_AUTH_CLOSE = "is_openstorage_auth_close";
    public static final String IS_CLEAR_AUTO = "is_clear_auto";
    public static final String IS_GET_CONFIG = "is_get_config";
    public static final String IS_GET_CONFIG_FAIL = "is_get_config_fail";
    public static final String WALLPAPER = "wallpaper";
    public static final String IS_WECHAT_DIALOG = "is_wechat_dialog";
    /**
     * The open and close ids are separate events, so each outcome is counted on its own.
     */
    public static final String IS_OPENSTORAGE_DIALOG_OPEN = "is_openstorage_dialog_open";
    public static final String IS_OPENSTORAGE_DIALOG_CLOSE = "is_openstorage_dialog_close";
    public static final String OUTSIDE_WIFI_SPEED = "outside_wifi_speed";
}
