/*
 * Wraps a Kotlin function as a lifecycle Observer, passing each changed value straight to it and
 * exposing that function as its delegate for equality.
 */
package com.tallavan.nhpdss.wr.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverAdapter<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun onChanged(v: T) {
        function.invoke(v)
    }

    override fun getFunctionDelegate(): Function<*> = function

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        // Anything that is not an Observer also implementing FunctionAdapter is unequal; past this
        // check the smart cast allows comparing delegates.
        when (other) {
            is Observer<*> -> if (other !is FunctionAdapter) return false
            else -> return false
        }

        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * Hashes the wrapped function, keeping hashCode consistent with equals.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
