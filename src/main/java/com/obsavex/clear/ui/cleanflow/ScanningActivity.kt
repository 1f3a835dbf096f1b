/*
 * Drives the scan screen with one Runnable that reposts itself through weakHandler. The percent
 * comes from elapsed uptime, not from counting ticks, so late ticks do not slow the scan. The
 * title arrives in "flag_title" from startActivity, is shown, and is forwarded to
 * CleanUpActivity.action at 100%.
 */
package com.obsavex.clear.ui.cleanflow

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.widget.TextView

import com.obsavex.clear.R
import com.obsavex.clear.base.viewbinding.BaseActivity

/**
 * Runs the scan of one function (the title): the percent follows the time, 1 per 30 ms, so the
 * scan takes 3 s, then the result page opens for the same title.
 */
class ScanningActivity : BaseActivity() {
    private var title: String? = null
    private var startTime = 0L

    private val progress = object : Runnable {
        override fun run() {
            // For example, 1530 ms elapsed gives 51, and 3100 ms gives 103, which is capped to
            // 100.
            val percent = ((SystemClock.uptimeMillis() - startTime) / 30).coerceAtMost(100)
            findViewById<TextView>(R.id.scanning_percent).text = "$percent%"
            if (percent < 100) {
                weakHandler.postDelayed(this, 30)
            } else {
                // Reached once: at 100 the runnable is not posted again, so the result page opens
                // a single time.
                CleanUpActivity.action(mContext, title)
                finish()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.scanning_activity)
    }

    override fun initData() {
        title = intent.getStringExtra("flag_title")
        findViewById<TextView>(R.id.scanning_title).text = title
        // Must be set before the first post, or the first tick would measure from 0.
        startTime = SystemClock.uptimeMillis()
        weakHandler.post(progress)
    }

    override fun initListener() {
    }

    companion object {
        fun startActivity(context: Context, title: String?) {
            val intent = Intent(context, ScanningActivity::class.java)
            intent.putExtra("flag_title", title)
            context.startActivity(intent)
        }
    }
}
