/*
 * Two-button alert that forwards the choice to a listener the caller sets after construction.
 */
package com.obsavex.clear.widget.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.obsavex.clear.R

/**
 * Asks whether to leave a running scan: "continue scanning" calls onSure, "quit" calls onCancel;
 * either closes the dialog.
 */
class GoBackConfirmDialog(context: Context) : AlertDialog(context) {

    /**
     * Nullable and read at click time, so a listener set after the dialog is shown still gets the
     * choice; without one, the buttons only close it.
     */
    private var listener: OnGoBackConfirmListener? = null

    init {
        setMessage(context.getString(R.string.go_back_confirm_desc))
        setButton(BUTTON_POSITIVE, context.getString(R.string.go_back_continue)) { _, _ -> listener?.onSure() }
        setButton(BUTTON_NEGATIVE, context.getString(R.string.go_back_quit)) { _, _ -> listener?.onCancel() }
    }

    fun setOnGoBackConfirmListener(listener: OnGoBackConfirmListener) {
        this.listener = listener
    }

    interface OnGoBackConfirmListener {
        fun onSure()
        fun onCancel()
    }
}
