/*
 * Vertical header built in code: two text views are added in a fixed order, title first, and
 * clearComplete2 fills them.
 */
package com.obsavex.clear.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Result header: a large title over a description.
 */
class NewClearTopView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * 22 is in sp, the unit the textSize setter uses.
     */
    private val titleView = TextView(context).apply { textSize = 22f }
    private val descView = TextView(context)

    /**
     * Runs after the property initialisers, so both views exist when they are added.
     */
    init {
        orientation = VERTICAL
        addView(titleView)
        addView(descView)
    }

    /** Shows the result texts; no animation is played whatever showAnim says. */
    fun clearComplete2(title: String, desc: String, showAnim: Boolean) {
        titleView.text = title
        descView.text = desc
    }
}
