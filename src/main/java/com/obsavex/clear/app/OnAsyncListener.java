/*
 * One callback with an untyped result; receivers cast it themselves.
 */
package com.obsavex.clear.app;

/**
 * Receives the result of an asynchronous call.
 */
public interface OnAsyncListener {
    void onAsyncListener(Object o);
}
