/*
 * Returns the ViewModelStore of the lazily held owner; the first call forces the Lazy to resolve
 * it.
 */
package com.britelix.tallavan.ui.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class LithoGroupDataFragmentLogoutConformationAlertLambda14ViewModelsDefault13(val ownerDelegate: Lazy<ViewModelStoreOwner>): Function0<ViewModelStore> {
    override fun invoke() = ownerDelegate.value.viewModelStore
}
