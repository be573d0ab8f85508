/*
 * Supplies the given activity's ViewModelStore, so view models are kept and looked up at activity
 * scope.
 */
package com.tallavan.nhpdss.wr.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class EditAllBwRILogoutConformationAlertLambda66InlinedViewModelsDefault14(private val activity: ComponentActivity) : Function0<ViewModelStore> {

    override fun invoke()=activity.viewModelStore


}
