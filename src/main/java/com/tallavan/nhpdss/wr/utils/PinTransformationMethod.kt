/*
 * Masks text in a view by presenting it as a sequence of bullets of the same length, while the
 * underlying text stays unchanged.
 */
package com.tallavan.nhpdss.wr.utils

import android.graphics.Rect
import android.text.method.TransformationMethod
import android.view.View

class PinTransformationMethod : TransformationMethod {

    // Bullet character (opaque bullet)
    private val BULLET = '\u2022'

    override fun getTransformation(source: CharSequence, view: View): CharSequence {
        return PasswordCharSequence(source)
    }

    override fun onFocusChanged(
        view: View,
        sourceText: CharSequence,
        focused: Boolean,
        direction: Int,
        previouslyFocusedRect: Rect?
    ) {
        // Do nothing
    }

    /**
     * A view over the source that keeps its length but returns the bullet at every index, so the
     * number of bullets matches the number of characters typed.
     */
    private inner class PasswordCharSequence(private val source: CharSequence) : CharSequence {

        override val length: Int
            get() = source.length

        override fun get(index: Int): Char {
            return BULLET  // Replacing each character with bullet
        }

        /**
         * Slicing returns another masked wrapper, so substrings stay hidden too.
         */
        override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
            return PasswordCharSequence(source.subSequence(startIndex, endIndex))
        }
    }
}
