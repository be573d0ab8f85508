package com.tallavan.nhpdss.wr.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a function to an [Observer]; two adapters are equal when they wrap the same function.
 */
internal class LifecycleObserverAdapter<T>(
    private val function: (T?) -> Unit
) : FunctionAdapter, Observer<T?> {

    /**
     * Equality and the hash both rest on the wrapped function, so two adapters around one function
     * count as the same observer.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                functionDelegate == other.functionDelegate
    }

    override val functionDelegate: Function<*>
        get() = function

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(value: T?) {
        function.invoke(value)
    }
}
