/*
 * Delegates each invocation to the given producer and keeps nothing between calls.
 */
package com.britelix.tallavan.ui.fragments

import androidx.lifecycle.ViewModelStoreOwner

internal class LithoUploadLambdaOwnerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
