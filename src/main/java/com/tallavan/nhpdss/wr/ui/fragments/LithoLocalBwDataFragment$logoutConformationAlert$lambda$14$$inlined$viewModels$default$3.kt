package com.tallavan.nhpdss.wr.ui.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class `LithoLocalBwDataFragment$logoutConformationAlert$lambda$14$$inlined$viewModels$default$3`(private val ownerDelegate: Lazy<ViewModelStoreOwner>):
    Function0<ViewModelStore>{
    override fun invoke(): ViewModelStore {
        // Reading value may run the owner producer; the store comes from that owner.
        return ownerDelegate.value.viewModelStore
    }

}
