/*
 * Returns the activity's default ViewModelProvider.Factory on every call, so this object can stand
 * in wherever a zero-argument factory producer is expected.
 */
package com.tallavan.nhpdss.wr.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

public class NewBorewellMapLogoutConformationAlertLambda34InlinedViewModelsDefault19(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override operator fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
