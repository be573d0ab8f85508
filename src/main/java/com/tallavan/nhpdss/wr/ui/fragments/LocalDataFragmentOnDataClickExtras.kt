/*
 * Supplies the CreationExtras used when building a view model. A non-null result from the caller's
 * producer wins, then the owner's default extras, and otherwise an empty set.
 */
package com.tallavan.nhpdss.wr.ui.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

public class LocalDataFragmentOnDataClickExtras(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    override operator fun invoke(): CreationExtras {
        // A null producer, or one that returns null, falls through to the owner-based lookup
        // below.
        extrasProducer?.let { factory ->
            factory.invoke()?.let { extras -> return extras }
        }
        val owner = ownerDelegate.value
        // An owner that lacks HasDefaultViewModelProviderFactory yields CreationExtras.Empty.
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else CreationExtras.Empty
    }
}
