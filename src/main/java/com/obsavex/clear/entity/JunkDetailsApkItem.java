/*
 * Wraps one file element as a sub-item that is checked or unchecked.
 */
package com.obsavex.clear.entity;

/**
 * An installation package file.
 */
public class JunkDetailsApkItem extends JunkDetailsItemBase {

    public LayoutElementParcelable ele;

    public JunkDetailsApkItem(LayoutElementParcelable ele, boolean checked) {
        this.ele = ele;
        // The size is copied once, so later changes to ele.longSize do not update this item.
        this.longSize = ele.longSize;
        this.isChecked = checked;
    }
}
