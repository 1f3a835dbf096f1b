/*
 * Speed-up entry of the shared dw screen: it supplies only its texts and keeps the default next,
 * which opens the scan under this title.
 */
package com.welreto.alive.dwclear

import android.content.Context
import android.content.Intent
import com.obsavex.clear.R

/**
 *     desc   : 外部弹窗的手机加速入口
 */
class DWScanningActivity : DwActivity() {

    /**
     * Also the argument that the inherited next passes to ScanningActivity.
     */
    override val titleText: String get() = getString(R.string.clear_phone_accelerate)

    override val descText: String get() = getString(R.string.dw_speed_desc)

    companion object {
        fun action(context: Context, from: String) {
            context.startActivity(Intent(context, DWScanningActivity::class.java))
        }
    }
}
