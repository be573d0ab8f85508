/*
 * Supplies the CreationExtras for building a view model. It uses the explicit producer when one is
 * given and otherwise takes the extras from the lazily resolved store owner.
 */
package com.tallavan.nhpdss.wr.ui.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class LocalDataFragmentUploadServerUpdatedExtrasProducer(private val extrasProducer: (() -> CreationExtras)?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Lambda<CreationExtras>(0),
    () -> CreationExtras {
    /**
     * Falls back to CreationExtras.Empty when the owner has no default factory.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: ownerDelegate.value.let { owner ->
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
    }
}
