/*
 * Centred white-text button whose background colour follows its enabled state.
 */
package com.obsavex.clear.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.obsavex.clear.R

/**
 * A word button: white text on the primary colour when enabled, on grey when disabled.
 */
open class ClearBtnView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    init {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        // Applies the background for the starting enabled state, which the superclass constructor
        // may already have read from XML.
        setEnable(isEnabled)
    }

    /**
     * Use this instead of plain setEnabled, which would leave the background unchanged.
     */
    fun setEnable(enable: Boolean) {
        isEnabled = enable
        setBackgroundResource(if (enable) R.color.colorPrimary else R.color.color_gray)
    }
}
