/*
 * Supplies a ViewModelProvider.Factory on demand: it resolves the owner delegate, then takes that
 * owner's default factory if it has one, otherwise the fragment's.
 */
package com.tallavan.nhpdss.wr.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class LithoLocalBwDataFragmentLogoutConformationAlertLambda14ViewModelsDefault10(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
): Function0<ViewModelProvider.Factory>{
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value here resolves the lazy owner at call time, not at construction.
        return ownerDelegate.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelProviderFactory
            } else {
                fragment.defaultViewModelProviderFactory
            }
        }
    }
}
