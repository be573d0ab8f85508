package com.tallavan.nhpdss.wr.ui

import androidx.lifecycle.Observer

class FunctionObserver(private val function: (value: Any?) -> Unit) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        return function(value)
    }

    // Two observers are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        return other is FunctionObserver && function == other.function
    }

    override fun hashCode(): Int {
        // The hash comes from the function, matching equals, so hashed lookups find an equal
        // wrapper.
        return function.hashCode()
    }

}
