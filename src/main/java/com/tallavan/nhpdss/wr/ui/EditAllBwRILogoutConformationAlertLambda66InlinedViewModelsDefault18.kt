/*
 * Supplies CreationExtras for view model creation, using the optional producer's result when one
 * was given, otherwise the activity's default extras.
 */
package com.tallavan.nhpdss.wr.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class EditAllBwRILogoutConformationAlertLambda66InlinedViewModelsDefault18(private val extrasProducer: Function0<CreationExtras>?, private val activity: ComponentActivity) : Function0<CreationExtras> {

    override fun invoke()=extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras


}
