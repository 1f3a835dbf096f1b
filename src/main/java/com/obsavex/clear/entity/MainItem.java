/*
 * Pairs a drawable resource id with a plain name string. Both are public and set by the
 * constructor.
 */
package com.obsavex.clear.entity;

import androidx.annotation.DrawableRes;

/**
 * A home function entry; iconname is compared with the function titles.
 */
public class MainItem {

    public int icon;
    public String iconname;

    public MainItem(@DrawableRes int icon, String iconname) {
        this.icon = icon;
        this.iconname = iconname;
    }
}
