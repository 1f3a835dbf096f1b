// Stand-in for the MSA OAID SDK (miit_mdid): no device identifier service exists on this host, so every device is "not supported".
package com.bun.miitmdid.core;

import android.content.Context;

public class MdidSdkHelper {

    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    /** Returns the result code; the listener is not called, since no identifier is ever obtained. */
    public static int InitSdk(Context context, boolean isDebug, IIdentifierListener listener) {
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
