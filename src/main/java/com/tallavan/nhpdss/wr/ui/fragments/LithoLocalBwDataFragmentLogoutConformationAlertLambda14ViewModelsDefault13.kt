/*
 * Returns the view-model store of the owner held in ownerDelegate, resolving that Lazy when called
 * rather than at construction.
 */
package com.tallavan.nhpdss.wr.ui.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class LithoLocalBwDataFragmentLogoutConformationAlertLambda14ViewModelsDefault13(private val ownerDelegate: Lazy<ViewModelStoreOwner>):
    Function0<ViewModelStore>{
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }

}
