/*
 * Wraps a Kotlin function as a LiveData Observer and forwards each changed value to it. Equality
 * and hash code follow the wrapped function, so two wrappers around the same function count as the
 * same observer.
 */
package com.tallavan.nhpdss.wr.ui

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class AddSubLithoSamAndroidxLifecycleObserver0(
  private val function: (t: Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
  override fun getFunctionDelegate(): Function<*> = function

  override fun onChanged(t: Any?) {
    function.invoke(t)
  }

  override fun equals(other: Any?): Boolean {
    val isFunctionObserver = other is Observer<*> && other is FunctionAdapter
    return when {
        isFunctionObserver -> functionDelegate == (other as FunctionAdapter).functionDelegate
        else -> false
    }
  }

  override fun hashCode(): Int = functionDelegate.hashCode()
}
