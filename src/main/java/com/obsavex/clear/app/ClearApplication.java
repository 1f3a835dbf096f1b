/*
 * Process start-up: AppContext first, since later helpers read it, then MMKV and
 * SharedPreferenceUtil, and the SDKs only after consent.
 */
package com.obsavex.clear.app;

import android.app.Application;

import com.basic.core.app.AppContext;
import com.basic.core.util.MMKVUtil;
import com.obsavex.clear.app.holder.InitHolder;
import com.obsavex.clear.util.SharedPreferenceUtil;

public class ClearApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.init(this);
        // Called with the application before decodeBoolean reads the stored flag.
        MMKVUtil.getInstance(this);
        SharedPreferenceUtil.getInstance().init(this);
        // Once the agreement was accepted (DialogActivity stores is_first), the SDKs start with the
        // app; before that StartUpActivity starts them after the dialog.
        if (MMKVUtil.decodeBoolean("is_first")) {
            InitHolder.getInstance().init(this, App.getInstance().getChannel());
        }
    }
}
