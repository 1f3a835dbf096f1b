/*
 * Single-method interface, so Kotlin callers can pass a lambda.
 */
package com.obsavex.clear.ui.manager;

/**
 * Detaches a task's listener so it reports nothing more.
 */
public interface RemoveListener {
    void removeListener();
}
