/*
 * Message-only alert built from string resources.
 */
package com.obsavex.clear.widget.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.obsavex.clear.R

/**
 * Tells that the feedback was sent; OK closes it.
 */
class FeedBackDialog(context: Context) : AlertDialog(context) {
    init {
        setMessage(context.getString(R.string.feed_back_success))
        // The empty click lambda is enough, because AlertDialog closes itself after any of its
        // buttons is clicked.
        setButton(BUTTON_POSITIVE, context.getString(R.string.ok)) { _, _ -> }
    }
}
