/*
 * Supplies CreationExtras for building a ViewModel: the extras producer's result when the producer
 * exists and returns non-null, else the owner's default extras if it implements
 * HasDefaultViewModelProviderFactory, else CreationExtras.Empty; the Lazy owner is resolved only
 * on that fallback path.
 */
package com.tallavan.nhpdss.wr.ui.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class LithoLocalBwDataFragmentLogoutConformationAlertLambda14ViewModelsDefault9(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
): Function0<CreationExtras>{
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: ownerDelegate.value.let { owner ->
                if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
            }
    }
}
