/*
 * Describes one junk group row for an expandable adapter. Its sub-items are kept by the library
 * base class.
 */
package com.obsavex.clear.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A junk group (expandable row) with its sub-items.
 */
public class JunkDetailsType extends AbstractExpandableItem<JunkDetailsItemBase> implements MultiItemEntity {

    public String title;
    public long size;
    public int number;
    public int type;
    public boolean isChecked;

    public JunkDetailsType() {
    }

    public JunkDetailsType(String title) {
        this.title = title;
    }

    /**
     * Each setter returns this, so a group can be built in one chain, for example new
     * JunkDetailsType("Cache").setType(1).setSize(4096).setNumber(2).
     */
    public JunkDetailsType setType(int type) {
        this.type = type;
        return this;
    }

    public JunkDetailsType setSize(long size) {
        this.size = size;
        return this;
    }

    public JunkDetailsType setNumber(int number) {
        this.number = number;
        return this;
    }

    /**
     * Both overrides return 0, so every group sits at the top level of the tree and uses the same
     * view type.
     */
    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
