/*
 * Looks up string resources via AppContext, which must be initialised before any call.
 */
package com.basic.core.util;

import androidx.annotation.StringRes;

import com.basic.core.app.AppContext;

public class CommonUtils {

    public static String getString(@StringRes int id) {
        return AppContext.getAppContext().getString(id);
    }
}
