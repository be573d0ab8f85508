/*
 * Adapts a plain Kotlin function into a LiveData Observer. Equality and hashing follow the wrapped
 * function, so two wrappers around the same function count as one observer.
 */
package com.tallavan.nhpdss.wr.ui

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * A wrapper class to bridge between [Observer] and a Kotlin function.
 */
internal class LifecycleObserverAdapter<T>(private val function: (T) -> Unit) : Observer<T>,
    FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    override val functionDelegate: Function<*> get() = function

    /**
     * Equal only to another Observer that is also a FunctionAdapter and wraps an equal function
     * delegate.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> &&
                other is FunctionAdapter &&
                functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()
}
