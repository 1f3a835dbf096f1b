/*
 * An event with one final flag, fixed at construction.
 */
package com.obsavex.clear.eventbus;

public class SystemEvent {

    public final boolean isSystem;

    public SystemEvent(boolean isSystem) {
        this.isSystem = isSystem;
    }
}
