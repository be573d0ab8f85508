/*
 * Wraps a function as a lifecycle Observer that forwards each changed value to it.
 */
package com.tallavan.nhpdss.wr.ui

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverAdapter(private val function: (Any?) -> Unit) :
  Observer<Any?>, FunctionAdapter {

  override fun onChanged(value: Any?) {
    function(value)
  }

  /**
   * Equality and hashCode both rest on the wrapped function, so two adapters over the same
   * function count as one observer.
   */
  override fun equals(other: Any?): Boolean {
    return other is Observer<*> && other is FunctionAdapter &&
            functionDelegate == other.functionDelegate
  }

  override val functionDelegate: Function<*>
    get() = function

  override fun hashCode(): Int {
    return functionDelegate.hashCode()
  }
}
