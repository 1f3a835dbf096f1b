/*
 * Click handler that finishes the Wi-Fi popup's host, reached through the fragment's mContext
 * instead of the clicked view.
 */
package com.welreto.alive.fragment

import android.app.Activity
import android.view.View

/**
 * Close button of the Wi-Fi popup: finishes the host activity.
 */
class WiFiJiaSuFragmentCloseListener(private val fragment: WiFiJiaSuFragment) : View.OnClickListener {

    /**
     * mContext must be the Activity for this cast to succeed.
     */
    override fun onClick(v: View) {
        (fragment.mContext as Activity).finish()
    }
}
