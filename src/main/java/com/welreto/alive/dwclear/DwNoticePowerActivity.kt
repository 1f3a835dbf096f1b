/*
 * Power-saving entry of the shared dw screen: it supplies only its texts, and the inherited next
 * opens the scan under that title.
 */
package com.welreto.alive.dwclear

import android.content.Context
import android.content.Intent
import com.obsavex.clear.R

/**
 *     desc   : 常驻通知的超强省电入口
 */
class DwNoticePowerActivity : DwActivity() {

    override val titleText: String get() = getString(R.string.title_super_power_saving)

    override val descText: String get() = getString(R.string.dw_notice_power_desc)

    companion object {
        // Builds the Intent without starting it, for the caller to launch or wrap.
        fun action(context: Context): Intent = Intent(context, DwNoticePowerActivity::class.java)
    }
}
