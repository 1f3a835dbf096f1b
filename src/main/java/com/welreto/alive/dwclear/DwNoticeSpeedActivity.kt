/*
 * Speed-up entry that also counts its launches from the notification in MMKV under
 * dw_notice_speed_click_num. Only an Intent whose "from" extra is dw_notice_speed_click adds to
 * the count; the texts and next work as for the other entries.
 */
package com.welreto.alive.dwclear

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.basic.core.util.MMKVUtil
import com.obsavex.clear.R

/**
 *     desc   : 常驻通知的手机加速入口，记录通知点击次数（Utils.getClickNum 读取）
 */
class DwNoticeSpeedActivity : DwActivity() {

    override val titleText: String get() = getString(R.string.clear_phone_accelerate)

    override val descText: String get() = getString(R.string.dw_speed_desc)

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // One count per tap on the notification, not per recreation.
        if (savedInstanceState == null && intent.getStringExtra("from") == "dw_notice_speed_click") {
            // Reads the stored count and writes it back one higher, so each counted launch adds
            // exactly 1.
            MMKVUtil.encode("dw_notice_speed_click_num", MMKVUtil.decodeInt("dw_notice_speed_click_num") + 1)
        }
    }

    companion object {
        /**
         * The from value decides whether the screen counts this launch.
         */
        fun action(context: Context, from: String): Intent =
            Intent(context, DwNoticeSpeedActivity::class.java).putExtra("from", from)
    }
}
