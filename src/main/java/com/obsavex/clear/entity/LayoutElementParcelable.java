/*
 * Holds the data for one list row, filled by whichever constructor matches the row's kind: a text
 * title and size, resource ids for title, description and icons, or a file entry. Fields a
 * constructor does not set keep Java defaults (0, false or null), so readers must know which
 * constructor built the row.
 */
package com.obsavex.clear.entity;

import android.graphics.drawable.Drawable;

public class LayoutElementParcelable {

    public long date;
    public String title;
    public long longSize;
    public String rightDesc;
    public int leftIcon;
    public int type;
    public int descId;
    public String desc;
    public int id;
    public int titleId;
    public int rightIcon;
    public boolean isChecked;
    /**
     * transient keeps the drawable out of Java serialization, and Gson skips transient fields by
     * default.
     */
    public transient Drawable icon;

    public LayoutElementParcelable(String title, String size, int leftIcon) {
        this.title = title;
        this.rightDesc = size;
        this.leftIcon = leftIcon;
    }

    public LayoutElementParcelable(int id, int titleId, int descId, int leftIcon, int rightIcon) {
        this.id = id;
        this.titleId = titleId;
        this.descId = descId;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }

    public LayoutElementParcelable(int id, int titleId, String desc, int leftIcon, int rightIcon) {
        this.id = id;
        this.titleId = titleId;
        this.desc = desc;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }

    /**
     * Unlike the five-argument constructors, the first int here is leftIcon, not id; swapping them
     * still compiles since all are ints.
     */
    public LayoutElementParcelable(int leftIcon, int titleId, int type) {
        this.titleId = titleId;
        this.leftIcon = leftIcon;
        this.type = type;
    }

    public LayoutElementParcelable(int leftIcon, int titleId, int descId, int type) {
        this.titleId = titleId;
        this.leftIcon = leftIcon;
        this.descId = descId;
        this.type = type;
    }

    public LayoutElementParcelable(int titleId) {
        this.titleId = titleId;
    }

    /**
     * A file row: the path goes into desc.
     */
    public LayoutElementParcelable(String title, String path, String permissions, String sizeText,
                                   boolean isDirectory, long date, long longSize) {
        this.title = title;
        this.desc = path;
        this.longSize = longSize;
    }
}
