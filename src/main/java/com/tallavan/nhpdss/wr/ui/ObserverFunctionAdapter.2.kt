/*
 * Wraps a plain Kotlin function as a LiveData Observer and forwards each changed value to it.
 */
package com.tallavan.nhpdss.wr.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override val functionDelegate: Function<*> = function

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Any Observer that is also a FunctionAdapter equals this one when both wrap the same
     * function. hashCode uses the same delegate so that equal adapters hash alike.
     */
    override fun equals(other: Any?): Boolean {
        val thisFunction = functionDelegate
        return if(other is Observer<*> && other is FunctionAdapter) {
            thisFunction == other.functionDelegate
        } else {
            false
        }
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
}
