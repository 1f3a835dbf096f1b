/*
 * Holds the gauge settings in fields. Every setter stores a value and calls invalidate, and onDraw
 * rebuilds the geometry from the current size each time. One Paint draws the ring, the arc and the
 * text, switching style and colour between draws.
 */
package com.obsavex.clear.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import kotlin.math.roundToInt

/**
 * A ring gauge: the full ring in the background colour, the arc of the angle (a fraction, 0.85 is
 * 85 %) in the circle colour from the top, clockwise, and the percentage in the middle. It draws
 * from its own size, so it also works when measured and laid out by hand.
 */
class PercentageView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val oval = RectF()
    /**
     * A fraction, not degrees: onDraw multiplies it by 360 for the sweep and by 100 for the label.
     */
    private var mAngle = 0f
    private var mBgColor = Color.LTGRAY
    private var mCircleColor = Color.GRAY
    /**
     * Kept in sp and converted on every draw, so it follows the current display metrics.
     */
    private var mTextSizeSp = 12f

    /**
     * Also the ring thickness: onDraw insets the oval by half of it.
     */
    fun setStrokeWidth(width: Int) {
        paint.strokeWidth = width.toFloat()
        invalidate()
    }

    /** In sp. */
    fun setTextSize(size: Float) {
        mTextSizeSp = size
        invalidate()
    }

    fun setAngle(angle: Float) {
        mAngle = angle
        invalidate()
    }

    fun setBgColor(color: Int) {
        mBgColor = color
        invalidate()
    }

    fun setCircleColor(color: Int) {
        mCircleColor = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // Insetting by half the stroke keeps the whole stroke inside the view: a width of 10 on a
        // 200 px view gives an oval from 5 to 195.
        val inset = paint.strokeWidth / 2
        oval.set(inset, inset, width - inset, height - inset)
        paint.style = Paint.Style.STROKE
        paint.color = mBgColor
        canvas.drawOval(oval, paint)
        paint.color = mCircleColor
        // -90 starts at the top; 0.85 sweeps 306 degrees, and a value of 1 or more draws the full
        // ring.
        canvas.drawArc(oval, -90f, mAngle * 360, false, paint)
        // The style must go back to FILL for the text, or only the outlines of the glyphs would be
        // stroked.
        paint.style = Paint.Style.FILL
        paint.textAlign = Paint.Align.CENTER
        paint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mTextSizeSp, resources.displayMetrics)
        // Moving the baseline by half of ascent plus descent centres the glyphs vertically; 0.854
        // rounds to "85%".
        canvas.drawText("${(mAngle * 100).roundToInt()}%", width / 2f, height / 2f - (paint.ascent() + paint.descent()) / 2, paint)
    }
}
