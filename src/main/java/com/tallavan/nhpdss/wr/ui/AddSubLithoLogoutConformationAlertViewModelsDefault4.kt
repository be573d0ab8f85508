package com.tallavan.nhpdss.wr.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

// Supplies the activity's default factory to a viewModels delegate.
class AddSubLithoLogoutConformationAlertViewModelsDefault4(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    /**
     * Fetched when invoked, not at construction, so the activity supplies its default factory at
     * that moment.
     */
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
