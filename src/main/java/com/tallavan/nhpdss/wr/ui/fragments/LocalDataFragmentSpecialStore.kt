/*
 * Returns the view model store of the lazily resolved owner; later calls reuse that same resolved
 * owner.
 */
package com.tallavan.nhpdss.wr.ui.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

public class LocalDataFragmentSpecialStore(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {

    override operator fun invoke() = ownerDelegate.value.viewModelStore
}
