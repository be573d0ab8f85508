/*
 * Gives the activity's default ViewModel factory on each call, read from the activity at that
 * moment rather than stored.
 */
package com.tallavan.nhpdss.wr.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class EditLithoLogoutConformationAlertLambda23ViewModelsDefault7(
    private val activity: ComponentActivity,
): Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
