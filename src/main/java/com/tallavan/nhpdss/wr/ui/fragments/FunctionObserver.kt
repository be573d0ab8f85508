/*
 * Adapts a function to a LiveData Observer, forwarding each changed value to it. Equality and hash
 * code follow the wrapped function, so two wrappers of one function compare equal.
 */
package com.tallavan.nhpdss.wr.ui.fragments

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) {
        this.function(t)
    }

    override fun equals(other: Any?): Boolean =
        if (other !is FunctionAdapter || other !is Observer<*>)
            false
        else
            functionDelegate == other.functionDelegate

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode() : Int =  functionDelegate.hashCode()
}
