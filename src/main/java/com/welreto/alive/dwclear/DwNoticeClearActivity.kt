/*
 * Junk-cleaning entry that shows a size passed in the Intent and sends the user to the home screen
 * instead of the scan. Both companion overloads build the same Intent; the second also adds a
 * title and starts it.
 */
package com.welreto.alive.dwclear

import android.content.Context
import android.content.Intent
import com.obsavex.clear.R
import com.obsavex.clear.ui.main.MainActivity
import com.obsavex.clear.util.UnitConversionUtil

/**
 *     desc   : 清理垃圾入口（常驻通知、首页），显示垃圾大小，进入首页扫描
 */
class DwNoticeClearActivity : DwActivity() {

    /**
     * Falls back to the resource title when no "title" extra was passed, as with the Intent from
     * the first overload.
     */
    override val titleText: String
        get() = intent.getStringExtra("title") ?: getString(R.string.dw_notice_clear_title)

    /**
     * A missing "size" reads as 0, which autoConversion2 shows as "0B".
     */
    override val descText: String
        get() = getString(
            R.string.dw_notice_clear_desc,
            UnitConversionUtil.autoConversion2(intent.getLongExtra("size", 0L))
        )

    override fun next() {
        // The home screen runs the junk scan; CLEAR_TOP returns to an open one instead of stacking.
        startActivity(Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
    }

    companion object {
        /** Only builds the Intent (the resident notification wraps it in a PendingIntent). */
        fun action(context: Context, size: Long): Intent =
            Intent(context, DwNoticeClearActivity::class.java).putExtra("size", size)

        /**
         * A null context does nothing; otherwise the first overload's Intent gets the title and is
         * started.
         */
        fun action(context: Context?, title: String, size: Long) {
            context?.let { it.startActivity(action(it, size).putExtra("title", title)) }
        }
    }
}
