/*
 * Wraps a lambda as a LiveData Observer; wrappers around the same function compare equal and hash
 * alike, so one can stand in for another.
 */
package com.tallavan.nhpdss.wr.ui

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override val functionDelegate: Function<*>
        get() = function

    override fun onChanged(t: T) =
        function(t)

    /**
     * Equality goes by the wrapped function, not by which wrapper instance holds it.
     */
    override fun equals(other: Any?): Boolean =
        (other is Observer<*> && other is FunctionAdapter) && functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()
}
