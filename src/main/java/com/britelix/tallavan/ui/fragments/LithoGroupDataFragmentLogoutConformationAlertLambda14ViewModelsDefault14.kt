/*
 * Yields creation extras from the given producer when one exists; otherwise it resolves the lazy
 * owner and uses its default extras if available, falling back to CreationExtras.Empty.
 */
package com.britelix.tallavan.ui.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class LithoGroupDataFragmentLogoutConformationAlertLambda14ViewModelsDefault14(val extrasProducer: (() -> CreationExtras)?,val ownerDelegate: Lazy<ViewModelStoreOwner>): Function0<CreationExtras> {
    override fun invoke() = extrasProducer?.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
}
