/*
 * The dismiss listener is set before show, so any way the dialog closes, including Back, finishes
 * the activity.
 */
package com.obsavex.clear.ui.set

import com.obsavex.clear.widget.dialog.FeedBackDialog

/**
 * Shows the success dialog; closing it closes the feedback screen.
 */
class FeedBackSuccessRunnable(private val activity: FeedBackActivity, private val dialog: FeedBackDialog) : Runnable {

    override fun run() {
        dialog.setOnDismissListener { activity.finish() }
        dialog.show()
    }
}
