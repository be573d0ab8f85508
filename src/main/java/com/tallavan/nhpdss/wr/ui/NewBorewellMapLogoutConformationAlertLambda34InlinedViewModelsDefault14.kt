/*
 * Returns the wrapped activity's ViewModelStore on each call, acting as a zero-argument store
 * producer tied to that activity.
 */
package com.tallavan.nhpdss.wr.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

public class NewBorewellMapLogoutConformationAlertLambda34InlinedViewModelsDefault14(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override operator fun invoke(): ViewModelStore = activity.viewModelStore
}
