/*
 * Holds the size and check flag shared by all junk sub-items.
 */
package com.obsavex.clear.entity;

/**
 * A sub-item of a junk group; longSize is the size of all its files.
 */
public abstract class JunkDetailsItemBase {

    public long longSize;
    public boolean isChecked;
}
