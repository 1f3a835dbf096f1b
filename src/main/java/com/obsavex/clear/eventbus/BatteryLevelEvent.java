/*
 * An immutable event whose level is fixed when it is constructed.
 */
package com.obsavex.clear.eventbus;

import com.basic.core.base.BaseEvent;

/**
 * The battery level in percent.
 */
public class BatteryLevelEvent extends BaseEvent {

    public final int level;

    public BatteryLevelEvent(int level) {
        this.level = level;
    }
}
