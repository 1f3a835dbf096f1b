/*
 * Adds a rendered express ad's view to the result page's container once rendering succeeds. A
 * failure is only logged.
 */
package com.obsavex.clear.ui.cleanflow

import android.widget.FrameLayout

import com.basic.core.util.LogcatUtil
import com.obsavex.clear.R
import com.qq.e.ads.nativ.express2.AdEventListener
import com.qq.e.ads.nativ.express2.NativeExpressADData2

/**
 * Puts the rendered GDT ad into the container of the result page.
 */
internal class CleanUpAdEventListener(private val ad: NativeExpressADData2, private val runnable: OnEventMainThreadRunnable) : AdEventListener {
    override fun onRenderSuccess() {
        // The activity's layout must contain a FrameLayout with id container, or this call throws.
        runnable.activity.findViewById<FrameLayout>(R.id.container).addView(ad.adView)
    }

    override fun onRenderFail() {
        LogcatUtil.d("render fail")
    }
}
