// Stand-in for BaseRecyclerViewAdapterHelper 2.x: an item at a nesting level holding its sub-items.
package com.chad.library.adapter.base.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * No expanded state is kept, unlike the library's isExpanded/setExpanded.
 */
public abstract class AbstractExpandableItem<T> {

    /** Null until the first addSubItem. */
    protected List<T> mSubItems;

    public abstract int getLevel();

    public List<T> getSubItems() {
        return mSubItems;
    }

    public void addSubItem(T subItem) {
        if (mSubItems == null) {
            mSubItems = new ArrayList<>();
        }
        mSubItems.add(subItem);
    }

    public boolean removeSubItem(T subItem) {
        return mSubItems != null && mSubItems.remove(subItem);
    }
}
