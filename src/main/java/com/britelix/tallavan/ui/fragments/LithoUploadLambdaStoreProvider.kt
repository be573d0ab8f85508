/*
 * Returns the ViewModelStore of the lazily resolved owner, and the first call triggers that
 * resolution.
 */
package com.britelix.tallavan.ui.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class LithoUploadLambdaStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
