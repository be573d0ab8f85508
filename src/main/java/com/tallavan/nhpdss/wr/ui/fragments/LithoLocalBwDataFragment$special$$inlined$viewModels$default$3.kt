/*
 * Supplies the ViewModelStore of a lazily resolved owner.
 */
package com.tallavan.nhpdss.wr.ui.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class `LithoLocalBwDataFragment$special$$inlined$viewModels$default$3`(private val ownerDelegate: Lazy<ViewModelStoreOwner>):
    Function0<ViewModelStore>{
    override fun invoke(): ViewModelStore {
        // Reading value resolves the owner on the first call, and later calls reuse that same
        // owner.
        return ownerDelegate.value.viewModelStore
    }

}
