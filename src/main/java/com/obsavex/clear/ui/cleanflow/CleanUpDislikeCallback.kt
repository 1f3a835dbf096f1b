/*
 * Clears the ad container when a dislike reason is selected.
 */
package com.obsavex.clear.ui.cleanflow

import android.widget.FrameLayout

import com.bytedance.sdk.openadsdk.TTAdDislike
import com.obsavex.clear.R

/**
 * A dislike reason chosen for the Pangle ad removes it from the container.
 */
internal class CleanUpDislikeCallback(private val runnable: OnEventMainThreadRunnable) : TTAdDislike.DislikeInteractionCallback {
    override fun onSelected(position: Int, value: String?) {
        // Every child of the container is removed, not only the ad. The position and value are
        // ignored.
        runnable.activity.findViewById<FrameLayout>(R.id.container).removeAllViews()
    }
}
