/*
 * Turns a no-argument function into a ViewModelStoreOwner producer by casting its result.
 */
package com.tallavan.nhpdss.wr.ui.fragments

import androidx.lifecycle.ViewModelStoreOwner

class `LithoLocalBwDataFragment$special$$inlined$viewModels$default$2`(private val ownerProducer: Function0<*>): Function0<ViewModelStoreOwner>{
    override fun invoke(): ViewModelStoreOwner {
        // Non-owner results throw ClassCastException.
        return ownerProducer() as ViewModelStoreOwner
    }

}
