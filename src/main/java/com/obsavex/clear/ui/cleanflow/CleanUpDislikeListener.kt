/*
 * Removes a closed native ad view from its parent.
 */
package com.obsavex.clear.ui.cleanflow

import android.view.ViewGroup

import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeDislikeListener

/**
 * The close button of the native ad removes the ad from the page.
 */
class CleanUpDislikeListener : ATNativeDislikeListener() {
    /**
     * A null view, or a parent that is not a ViewGroup, leaves everything unchanged.
     */
    override fun onAdCloseButtonClick(view: ATNativeAdView?) {
        (view?.parent as? ViewGroup)?.removeView(view)
    }
}
