/*
 * Carries one final message string, which may be null.
 */
package com.obsavex.clear.eventbus;

/**
 * The user asked to grant storage access.
 */
public class OpenStorageEvent {

    public final String msg;

    public OpenStorageEvent(String msg) {
        this.msg = msg;
    }
}
