package com.obsavex.clear.widget

import android.content.Context
import android.util.AttributeSet

/** The clean button of the anti-virus scan screen. */
class NewClearBtnView(context: Context, attrs: AttributeSet?) : ClearBtnView(context, attrs)
