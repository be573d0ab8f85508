package com.tallavan.nhpdss.wr.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class HomeScreenNewObserverAdapter(
    private val function: (Any?) -> Unit,
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    // Adapters wrapping the same function are equal, so observers can be removed by function.
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    /**
     * Hashes the wrapped function so adapters equal by function share one hash.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()

    /**
     * Passes every value, null included, straight through.
     */
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
