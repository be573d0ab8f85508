/*
 * Returns the activity's default view model provider factory, fetched anew on every call.
 */
package com.tallavan.nhpdss.wr.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider.Factory

class LocationFetchFactory16(
    private val activity: ComponentActivity,
) : () -> Factory {
    override fun invoke(): Factory = activity.defaultViewModelProviderFactory
}
