/*
 * Records finger strokes into one Path and draws it on every redraw with a 6-pixel black
 * anti-aliased stroke, over a white background set at construction. A touch-down starts a new
 * subpath, and moves or lifts extend it with straight segments, so separate strokes stay
 * unconnected. clear() empties the path and requests a redraw.
 */
package com.tallavan.nhpdss.wr.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A pad the user signs on with a finger; the signature is read with drawToBitmap().
 */
class SignatureView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val path = Path()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        strokeWidth = 6f
    }

    init {
        // The background is part of what View draws, so a captured bitmap shows black strokes on
        // white rather than on a transparent background.
        setBackgroundColor(Color.WHITE)
    }

    fun clear() {
        path.reset()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(path, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> path.moveTo(event.x, event.y)
            // event.action is not masked, so the pointer events of a second finger match neither
            // branch and are refused.
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> path.lineTo(event.x, event.y)
            else -> return false
        }
        invalidate()
        // Returning true for ACTION_DOWN is what makes the view receive the MOVE and UP events of
        // the same gesture.
        return true
    }
}
