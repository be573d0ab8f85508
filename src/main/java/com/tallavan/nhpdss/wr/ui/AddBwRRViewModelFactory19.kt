/*
 * Lambda-style supplier of the default ViewModelProvider.Factory belonging to the wrapped
 * activity.
 */
package com.tallavan.nhpdss.wr.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class AddBwRRViewModelFactory19(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The factory is fetched from the activity at call time.
        return activity.defaultViewModelProviderFactory
    }
}
