/*
 * A single Runnable on a main-thread Handler advances one page and then reposts itself, so once
 * started it ticks until it is removed. startAutoScroll removes any pending tick before posting,
 * so repeated calls leave one tick queued. A touch removes the tick on down and reposts it on up
 * or cancel, and detaching removes it.
 */
package com.tallavan.nhpdss.wr.utils.viewPager

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * ViewPager that turns to the next page every interval ms once startAutoScroll() is called. With
 * isCycle the last page wraps to the first; with isStopScrollWhenTouch a touch pauses it.
 */
class AutoScrollViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    var interval: Long = 1500
    var isCycle = true
    var isStopScrollWhenTouch = true

    private val handler = Handler(Looper.getMainLooper())
    private var autoScroll = false
    private val next = object : Runnable {
        override fun run() {
            val count = adapter?.count ?: 0
            if (count > 0) {
                val item = currentItem + 1
                // With 3 pages, page 1 moves to 2; on page 2 the next index is 3, which is not
                // below 3, so with isCycle it jumps to 0 without animation; without isCycle it
                // stays on the last page.
                if (item < count) currentItem = item else if (isCycle) setCurrentItem(0, false)
            }
            // The tick is reposted even with no adapter or no pages, so scrolling begins by itself
            // once pages appear.
            handler.postDelayed(this, interval)
        }
    }

    fun startAutoScroll() {
        autoScroll = true
        handler.removeCallbacks(next)
        handler.postDelayed(next, interval)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (isStopScrollWhenTouch && autoScroll) {
            if (ev.actionMasked == MotionEvent.ACTION_DOWN) handler.removeCallbacks(next)
            else if (ev.actionMasked == MotionEvent.ACTION_UP || ev.actionMasked == MotionEvent.ACTION_CANCEL)
                handler.postDelayed(next, interval)
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onDetachedFromWindow() {
        handler.removeCallbacks(next)
        super.onDetachedFromWindow()
    }
}
