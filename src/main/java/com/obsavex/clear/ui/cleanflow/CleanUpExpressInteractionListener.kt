/*
 * Adds an express ad's rendered view to the result page's container. A failed render is only
 * logged.
 */
package com.obsavex.clear.ui.cleanflow

import android.view.View
import android.widget.FrameLayout

import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.basic.core.util.LogcatUtil
import com.obsavex.clear.R

/**
 * Puts the rendered Pangle ad into the container of the result page.
 */
internal class CleanUpExpressInteractionListener(private val runnable: OnEventMainThreadRunnable) : TTNativeExpressAd.ExpressAdInteractionListener {
    override fun onRenderSuccess(view: View, width: Float, height: Float) {
        // The reported width and height are not used. The container must exist in the activity's
        // layout.
        runnable.activity.findViewById<FrameLayout>(R.id.container).addView(view)
    }

    override fun onRenderFail(view: View?, msg: String?, code: Int) {
        LogcatUtil.d("render fail $code $msg")
    }
}
