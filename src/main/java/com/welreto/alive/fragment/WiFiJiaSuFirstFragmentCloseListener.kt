/*
 * Click handler that finishes the activity owning the clicked view.
 */
package com.welreto.alive.fragment

import android.app.Activity
import android.view.View

/**
 * Close button of the first Wi-Fi popup: finishes the host; the fragment cancels its timer then.
 */
internal class WiFiJiaSuFirstFragmentCloseListener(
    listener: WiFiJiaSuFirstFragmentInflateListener,
) : View.OnClickListener {

    /**
     * Requires the view's context to be the Activity itself; a wrapped context would fail the
     * cast.
     */
    override fun onClick(v: View) {
        (v.context as Activity).finish()
    }
}
