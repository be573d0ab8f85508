/*
 * Wraps a lambda as a lifecycle Observer whose identity follows the wrapped function, so adapters
 * around one lambda compare equal.
 */
package com.tallavan.nhpdss.wr.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/*
* Adapts a lambda to the Observer interface, forwarding each change to it.
*/
private class EditBwUIObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {
    /**
     * Passes the value through unchanged, including null.
     */
    override fun onChanged(value: Any?) {
        function(value)
    }



    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality looks only at the delegate: any Observer that is also a FunctionAdapter holding the
     * same function matches, whatever its class.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> &&
                other is FunctionAdapter &&
                functionDelegate == other.functionDelegate

    /**
     * Hashes the delegate so adapters that compare equal also share a hash code.
     */
    override fun hashCode() = functionDelegate.hashCode()
}
