/*
 * Hands out the activity's default ViewModel provider factory as a no-argument function.
 */
package com.tallavan.nhpdss.wr.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class EditLithoLogoutFactory10(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    /**
     * The property is read again on every call, not cached.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
