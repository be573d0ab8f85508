/*
 * Returns the ViewModelStore of the lazily resolved owner; the first call initializes the Lazy,
 * and later calls reuse that same owner.
 */
package com.tallavan.nhpdss.wr.ui.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class LocalDataFragmentUploadServerUpdatedStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Lambda<ViewModelStore>(0),
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
