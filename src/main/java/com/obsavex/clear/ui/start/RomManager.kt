/*
 * Decides MIUI from the manufacturer name alone, ignoring case.
 */
package com.obsavex.clear.ui.start

import android.os.Build

object RomManager {

    /** MIUI is the ROM of Xiaomi devices. */
    @JvmStatic
    fun isMIUIRom(): Boolean = "xiaomi".equals(Build.MANUFACTURER, ignoreCase = true)
}
