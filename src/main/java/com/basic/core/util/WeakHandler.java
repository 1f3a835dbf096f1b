/*
 * Wraps an ExecHandler that delivers messages to a weakly referenced Callback; post, send and
 * remove calls go straight to it.
 */
package com.basic.core.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Handler on the creating thread's looper that holds its Callback weakly, so pending messages do
 * not keep the owner alive; the owner keeps the Callback through this object.
 */
public class WeakHandler {

    private final Handler.Callback mCallback;
    private final ExecHandler mExec;

    public WeakHandler(Handler.Callback callback) {
        mCallback = callback;
        mExec = new ExecHandler(new WeakReference<>(callback));
    }

    public final boolean post(Runnable r) {
        return mExec.post(r);
    }

    public final boolean postDelayed(Runnable r, long delayMillis) {
        return mExec.postDelayed(r, delayMillis);
    }

    public final void removeCallbacks(Runnable r) {
        mExec.removeCallbacks(r);
    }

    public final void removeCallbacksAndMessages(Object token) {
        mExec.removeCallbacksAndMessages(token);
    }

    public final boolean sendMessage(Message msg) {
        return mExec.sendMessage(msg);
    }

    /**
     * Static, so it holds no reference to the outer WeakHandler; queued messages then keep only
     * this object reachable.
     */
    private static class ExecHandler extends Handler {
        private final WeakReference<Handler.Callback> mCallback;

        ExecHandler(WeakReference<Handler.Callback> callback) {
            // The creating thread must have a Looper; otherwise there is no queue to bind to.
            super(Looper.myLooper());
            mCallback = callback;
        }

        @Override
        public void handleMessage(Message msg) {
            Handler.Callback callback = mCallback.get();
            // Once the callback has been collected, messages are dropped silently; posted
            // Runnables still run, since Handler runs them without calling handleMessage.
            if (callback != null) {
                callback.handleMessage(msg);
            }
        }
    }
}
