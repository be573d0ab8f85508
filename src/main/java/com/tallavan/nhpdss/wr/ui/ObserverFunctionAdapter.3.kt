package com.tallavan.nhpdss.wr.ui

import androidx.lifecycle.Observer

/**
 * Wraps a function as an [Observer]; equality and hash code follow the wrapped function.
 */
class ObserverFunctionAdapter<T>(private val function: (T?) -> Unit) : Observer<T?> {
    override fun onChanged(t: T?) {
        function(t)
    }

    /**
     * Equality follows the wrapped function, so a new adapter around the same lambda counts as the
     * same observer.
     */
    override fun equals(other: Any?): Boolean =
        other is ObserverFunctionAdapter<*> && function == other.function

    override fun hashCode(): Int = function.hashCode()
}
