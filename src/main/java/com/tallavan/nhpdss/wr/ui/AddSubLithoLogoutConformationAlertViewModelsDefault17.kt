package com.tallavan.nhpdss.wr.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

// Supplies the activity's store to a viewModels delegate.
class AddSubLithoLogoutConformationAlertViewModelsDefault17(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    /**
     * Models held in this store survive configuration changes and are cleared only when the
     * activity finishes.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
