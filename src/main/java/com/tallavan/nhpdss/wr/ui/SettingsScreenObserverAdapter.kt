/*
 * Wraps a Kotlin function as a LiveData Observer, passing each changed value straight to that
 * function.
 */
package com.tallavan.nhpdss.wr.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class SettingsScreenObserverAdapter<T>(
    private val function: ((T) -> Unit)
) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) = function.invoke(value)

    /**
     * Equality and hashCode both follow the wrapped function, so two adapters around the same
     * function compare equal.
     */
    override fun equals(other: Any?) = other is Observer<*> && (other as? FunctionAdapter)?.functionDelegate == functionDelegate
    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun getFunctionDelegate() = function as Function<*>
}
