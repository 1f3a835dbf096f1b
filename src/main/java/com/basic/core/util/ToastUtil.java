/*
 * Shows short toasts on the application context through one shared instance; needs AppContext.init
 * first and a calling thread with a Looper.
 */
package com.basic.core.util;

import android.widget.Toast;

import com.basic.core.app.AppContext;

public class ToastUtil {

    private static final ToastUtil sInstance = new ToastUtil();

    public static ToastUtil getInstance() {
        return sInstance;
    }

    public void toastShowS(String msg) {
        Toast.makeText(AppContext.getAppContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
