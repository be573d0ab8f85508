/*
 * Picks the ViewModelProvider.Factory to use: it resolves the lazy owner, then returns that
 * owner's default factory when it implements HasDefaultViewModelProviderFactory, otherwise the
 * given fragment's default factory.
 */
package com.britelix.tallavan.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class LithoGroupDataFragmentLogoutConformationAlertLambda14ViewModelsDefault10(val thisViewModels: Fragment,val ownerDelegate: Lazy<ViewModelStoreOwner>): Function0<ViewModelProvider.Factory> {
    override fun invoke() = ownerDelegate.value.let { owner ->
                if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory else thisViewModels.defaultViewModelProviderFactory
            }
}
