/*
 * Returns the ViewModelStore of the owner held in the Lazy, resolving that owner on the first call
 * and reusing it afterwards.
 */
package com.tallavan.nhpdss.wr.ui.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class LithoLocalBwDataFragmentLogoutConformationAlertLambda14ViewModelsDefault8(private val ownerDelegate: Lazy<ViewModelStoreOwner>):
    Function0<ViewModelStore>{
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }

}
