/*
 * Supplies, each time it is invoked, the given activity's default ViewModelProvider.Factory for
 * creating view models on demand.
 */
package com.tallavan.nhpdss.wr.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class EditAllBwRILogoutConformationAlertLambda66InlinedViewModelsDefault10(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {

    override fun invoke()=activity.defaultViewModelProviderFactory


}
