/*
 * Draws a toggle switch on a canvas: a rounded track whose colour follows active, and a white knob
 * shifted right by toggleOffset. toggle and the on and off calls animate that offset between 0 and
 * width minus height with a ValueAnimator, redrawing each frame. They set active at once, so the
 * track colour changes before the knob arrives. presetToOn only flags the on state, and onDraw
 * applies the offset once the size is known.
 */
package com.dorrilio.com.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import com.dorrilio.com.R

class SettingsToggleButton : View {
    private val activePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val disabledPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    var active = false
    /**
     * Knob's shift in px: 0 is the off position, width - height the on position.
     */
    private var toggleOffset = 0f
    /**
     * Inset applied on every side of the knob, read once when the view is built.
     */
    private var toggleMargin = resources.getDimension(R.dimen.toggle_button_margin)
    /**
     * One-shot flag, cleared by the first onDraw after presetToOn.
     */
    private var preDrawOn = false

    /**
     * All three constructors set the same colours, so a colour change must be made in each.
     */
    constructor(context: Context?) : super(context) {
        activePaint.color = ContextCompat.getColor(getContext(), R.color.android_green)
        disabledPaint.color = ContextCompat.getColor(getContext(), R.color.grey_disabled)
        circlePaint.color = Color.WHITE
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        activePaint.color = ContextCompat.getColor(getContext(), R.color.android_green)
        disabledPaint.color = ContextCompat.getColor(getContext(), R.color.grey_disabled)
        circlePaint.color = Color.WHITE
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        activePaint.color = ContextCompat.getColor(getContext(), R.color.android_green)
        disabledPaint.color = ContextCompat.getColor(getContext(), R.color.grey_disabled)
        circlePaint.color = Color.WHITE
    }

    fun toggle() {
        if (active) {
            toggleSwitchOff()
        } else {
            toggleSwitchOn()
        }
    }

    fun toggleSwitchOn() {
        val startPosition = 0f
        // The knob spans the view's height, so its travel is width minus height; e.g. a 120x60
        // view gives 60 px.
        val endPosition = width.toFloat() - height.toFloat()
        toggleSwitch(startPosition, endPosition)
        // active flips now, while the animator starts later from a posted message.
        active = true
    }

    fun toggleSwitchOff() {
        // The animation always starts from the on end; if the knob sits elsewhere it jumps there
        // first.
        val startPosition = width.toFloat() - height
        val endPosition = 0f
        toggleSwitch(startPosition, endPosition)
        active = false
    }

    /**
     * Sets state without animation; the offset is left to onDraw, since width and height may still
     * be 0 before layout.
     */
    fun presetToOn() {
        preDrawOn = true
        active = true
    }

    private fun toggleSwitch(startPosition: Float, endPosition: Float) {
        val animator = ValueAnimator.ofFloat(startPosition, endPosition)
        animator.apply {
            duration = toggleDuration
            interpolator = LinearInterpolator() // You can use a different interpolator if needed
            addUpdateListener { valueAnimator ->
                toggleOffset = valueAnimator.animatedValue as Float
                invalidate()
            }
        }
        // Execute the animation on the main (UI) thread
        Handler(Looper.getMainLooper()).post {
            animator.start()
        }
    }

    /**
     * Read when each animator is built, so a change affects only later toggles.
     */
    var toggleDuration: Long = 400 // Animation duration in milliseconds

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Size is known by now; the preset offset is applied once, then the flag is cleared.
        if (preDrawOn) {
            toggleOffset = width.toFloat() - height
            preDrawOn = false
        }
        // A corner radius of half the height gives the track fully rounded ends.
        canvas.drawRoundRect(
            RectF(0f, 0f, width.toFloat(), height.toFloat()),
            height.toFloat() / 2,
            height.toFloat() / 2,
            if (active) activePaint else disabledPaint
        )
        // Knob is a square of side height - 2 * margin; e.g. height 60, margin 6 and offset 60
        // give left 66, top 6, right 114 and bottom 54.
        canvas.drawRoundRect(
            RectF(
                toggleOffset + toggleMargin,
                toggleMargin,
                height - toggleMargin + toggleOffset,
                height - toggleMargin
            ),
            height.toFloat() / 2,
            height.toFloat() / 2,
            circlePaint
        )
    }
}
