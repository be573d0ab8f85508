/*
 * Supplies the ViewModelProvider.Factory for creating a ViewModel by reading the activity's
 * default factory each time it is invoked.
 */
package com.tallavan.nhpdss.wr.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class LogoutAlertViewModelFactory4(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
