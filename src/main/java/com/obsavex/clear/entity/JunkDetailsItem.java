/*
 * Collects file elements under one icon, title and package name.
 */
package com.obsavex.clear.entity;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/**
 * The junk files of one app or rule.
 */
public class JunkDetailsItem extends JunkDetailsItemBase {

    public List<LayoutElementParcelable> eles = new ArrayList<>();
    public Drawable icon;
    public String title;
    public String packageName;

    public JunkDetailsItem(boolean checked) {
        this.isChecked = checked;
    }

    public void add(LayoutElementParcelable ele) {
        eles.add(ele);
        // Keeps longSize equal to the sum of eles. For example, files of 100 and 250 bytes give
        // 350. Adding to eles directly skips this step.
        longSize += ele.longSize;
    }
}
