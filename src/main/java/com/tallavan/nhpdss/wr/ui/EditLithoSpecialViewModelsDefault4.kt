/*
 * Returns the activity's default ViewModel factory whenever invoked, fetched fresh from the
 * activity each time.
 */
package com.tallavan.nhpdss.wr.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class `EditLitho$special$$inlined$viewModels$default$4`(
    private val activity: ComponentActivity,
): Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
