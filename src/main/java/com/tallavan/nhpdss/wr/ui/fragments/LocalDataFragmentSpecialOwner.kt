/*
 * Calls the wrapped producer on every invocation and returns whatever owner it gives.
 */
package com.tallavan.nhpdss.wr.ui.fragments

import androidx.lifecycle.ViewModelStoreOwner

public class LocalDataFragmentSpecialOwner(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {

        override operator fun invoke() = ownerProducer()
}
