/*
 * Wi-Fi entry of the shared dw screen: it overrides next to open WifiSpeedUpActivity under the
 * Wi-Fi speed-up title instead of the scan.
 */
package com.welreto.alive.dwclear

import android.content.Context
import android.content.Intent
import com.obsavex.clear.R
import com.obsavex.clear.ui.wifi.WifiSpeedUpActivity

/**
 *     desc   : wifi优化入口，进入首页同款 WiFi 加速
 */
class WifiOptimizeActivity : DwActivity() {

    override val titleText: String get() = getString(R.string.wifi_optimize_title)

    override val descText: String get() = getString(R.string.wifi_optimize_desc)

    /**
     * The base click listener still finishes this screen after this call.
     */
    override fun next() {
        WifiSpeedUpActivity.action(this, getString(R.string.wifi_speed_up))
    }

    companion object {
        fun action(context: Context) {
            // Started without NEW_TASK; the first popup's countdown calls it with its host
            // activity.
            context.startActivity(Intent(context, WifiOptimizeActivity::class.java))
        }
    }
}
