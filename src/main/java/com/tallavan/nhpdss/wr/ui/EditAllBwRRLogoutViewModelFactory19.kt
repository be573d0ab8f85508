package com.tallavan.nhpdss.wr.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Adapter class for [HasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory]
 * that is bound to an activity.
 */
@PublishedApi
internal class EditAllBwRRLogoutViewModelFactory19(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    /**
     * Read on each call rather than captured when this adapter is constructed.
     */
    override fun invoke() = activity.defaultViewModelProviderFactory
}
