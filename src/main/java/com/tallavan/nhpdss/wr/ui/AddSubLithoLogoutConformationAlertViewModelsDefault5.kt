package com.tallavan.nhpdss.wr.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

// Supplies the activity's store to a viewModels delegate.
class AddSubLithoLogoutConformationAlertViewModelsDefault5(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    /**
     * The store belongs to the activity, so its models outlive rotation but not the activity
     * finishing.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
