/*
 * Starts the OAID SDK through one shared instance and forwards its support callback. When the
 * device supports OAID, the id is copied into SystemUtil and App before the caller's listener
 * runs, so the listener can already read it from either place. The code returned by InitSdk is
 * only logged.
 */
package com.basic.core.app.holder;

import android.app.Application;

import com.basic.core.app.Config;
import com.basic.core.util.LogcatUtil;
import com.basic.core.util.SystemUtil;
import com.bun.miitmdid.core.IdSupplier;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.obsavex.clear.app.App;

/**
 * MSA OAID SDK: stores the OAID when the device supplies one, then tells the listener.
 */
public class MdidHolder {

    public interface IIdentifierListener extends com.bun.miitmdid.core.IIdentifierListener {
    }

    private static final MdidHolder sInstance = new MdidHolder();

    public static MdidHolder getInstance() {
        return sInstance;
    }

    public void init(Application application, final IIdentifierListener listener) {
        int code = MdidSdkHelper.InitSdk(application, Config.DEBUG, new com.bun.miitmdid.core.IIdentifierListener() {
            @Override
            public void OnSupport(boolean isSupport, IdSupplier supplier) {
                if (isSupport) {
                    String oaid = supplier.getOAID();
                    SystemUtil.getInstance().setOaid(oaid);
                    App.getInstance().setOaid(oaid);
                }
                // Runs whether or not the device is supported, so listener must not be null.
                listener.OnSupport(isSupport, supplier);
            }
        });
        LogcatUtil.d("mdid init: " + code);
    }
}
