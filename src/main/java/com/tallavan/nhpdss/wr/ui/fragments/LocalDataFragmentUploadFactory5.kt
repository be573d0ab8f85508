/*
 * Decides which ViewModelProvider.Factory creates a view model, favouring the owner's default and
 * otherwise using the supplied fragment's default.
 */
package com.tallavan.nhpdss.wr.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

public class LocalDataFragmentUploadFactory5(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    override operator fun invoke(): ViewModelProvider.Factory {
        // The first read of the lazy owner runs its initializer, so the owner has to be available
        // when this is invoked.
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory)
            // Owners without default factory support end up here, using the fragment's factory.
            owner.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
        else
            fragment.defaultViewModelProviderFactory
    }
}
