/*
 * Gives the activity's ViewModelStore on each call, read from the activity at that moment rather
 * than held here.
 */
package com.tallavan.nhpdss.wr.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class EditLithoLogoutConformationAlertLambda23ViewModelsDefault8(
    private val activity: ComponentActivity,
): Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
