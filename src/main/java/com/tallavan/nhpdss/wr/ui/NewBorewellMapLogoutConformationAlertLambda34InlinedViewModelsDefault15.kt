/*
 * Runs the optional action to get CreationExtras; if the action is null or yields null, the
 * activity's default creation extras are returned instead.
 */
package com.tallavan.nhpdss.wr.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

public class NewBorewellMapLogoutConformationAlertLambda34InlinedViewModelsDefault15(private val
        action: Function0<CreationExtras?>?, private val activity: ComponentActivity) : Function0<CreationExtras> {
    override operator fun invoke(): CreationExtras = action?.invoke() ?: activity.defaultViewModelCreationExtras
}
