/*
 * Forwards each call to the supplied owner producer and returns whatever ViewModelStoreOwner it
 * yields.
 */
package com.britelix.tallavan.ui.fragments

import androidx.lifecycle.ViewModelStoreOwner

class LithoGroupDataFragmentLogoutConformationAlertLambda14ViewModelsDefault7(val ownerProducer: () -> ViewModelStoreOwner): Function0<ViewModelStoreOwner> {
    override fun invoke() = ownerProducer()
}
