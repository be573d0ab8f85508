/*
 * Adapts a Kotlin lambda to the lifecycle Observer interface, handing each value passed to
 * onChanged straight to that lambda.
 */
package com.tallavan.nhpdss.wr.ui.fragments

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class LocalDataFragmentObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter counts as equal when both wrap the same
        // function, and hashCode below uses that same function.
        return other is Observer<*> && other is FunctionAdapter && this.functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(t: T) {
        function.invoke(t)
    }
}
