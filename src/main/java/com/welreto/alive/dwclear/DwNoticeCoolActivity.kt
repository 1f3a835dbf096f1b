/*
 * Cooling entry of the shared dw screen: only its texts differ, and the inherited next opens the
 * scan under the cooling title.
 */
package com.welreto.alive.dwclear

import android.content.Context
import android.content.Intent
import com.obsavex.clear.R

/**
 *     desc   : 常驻通知的手机降温入口
 */
class DwNoticeCoolActivity : DwActivity() {

    override val titleText: String get() = getString(R.string.title_phone_cooling)

    override val descText: String get() = getString(R.string.dw_notice_cool_desc)

    companion object {
        // Returns the Intent without starting it, leaving the caller to start it or wrap it.
        fun action(context: Context): Intent = Intent(context, DwNoticeCoolActivity::class.java)
    }
}
