/*
 * Ties a navigation item id to the fragment it shows. The title and icon are given as resource
 * ids, not as text or drawables.
 */
package com.obsavex.clear.entity;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

/**
 * A page of the main screen's navigation.
 */
public class MainBottomNavigationItem {

    public int itemId;
    public Fragment fragment;
    public int title;
    public int icon;

    public MainBottomNavigationItem(int itemId, Fragment fragment, @StringRes int title, @DrawableRes int icon) {
        this.itemId = itemId;
        // The same Fragment object is kept for the item's whole life.
        this.fragment = fragment;
        this.title = title;
        this.icon = icon;
    }
}
