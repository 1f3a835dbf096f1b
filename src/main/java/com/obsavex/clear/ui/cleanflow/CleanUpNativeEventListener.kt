/*
 * Logs impressions and clicks of a native ad view and does nothing else with the view.
 */
package com.obsavex.clear.ui.cleanflow

import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeEventListener
import com.basic.core.util.LogcatUtil

/**
 * Logs the events of the native ad on the result page.
 */
class CleanUpNativeEventListener : ATNativeEventListener {
    /**
     * The view argument may be null and is never read.
     */
    override fun onAdImpressed(view: ATNativeAdView?) {
        LogcatUtil.d("native ad impressed")
    }

    override fun onAdClicked(view: ATNativeAdView?) {
        LogcatUtil.d("native ad clicked")
    }
}
