package com.tallavan.nhpdss.wr.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Adapter class for [ViewModelStoreOwner.getViewModelStore] that is
 * bound to an activity.
 */
@PublishedApi
internal class EditAllBwRRLogoutViewModelStore20(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    /**
     * Read on each call; before onCreate, ComponentActivity throws IllegalStateException here.
     */
    override fun invoke() = activity.viewModelStore
}
