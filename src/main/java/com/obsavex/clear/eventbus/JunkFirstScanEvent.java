/*
 * Carries one final int that is set at construction and never changed.
 */
package com.obsavex.clear.eventbus;

/**
 * The multiplier the day's first junk scan applied to its total.
 */
public class JunkFirstScanEvent {

    public final int multiple;

    public JunkFirstScanEvent(int multiple) {
        this.multiple = multiple;
    }
}
