/*
 * Wraps a lambda as a LiveData Observer, and equals and hashCode go by the wrapped function, so
 * two wrappers of the same lambda count as one observer.
 */
package com.tallavan.nhpdss.wr.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class EditBwUrLifecycleObserver(private val function: (any: Any?) -> Unit) : Observer<Any>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(t: Any) {
        function(t)
    }
}
