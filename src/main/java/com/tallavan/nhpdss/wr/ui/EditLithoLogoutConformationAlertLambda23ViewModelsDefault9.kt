package com.tallavan.nhpdss.wr.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Extras source for a view model lookup; without a producer, the activity's default extras are
 * always used.
 */
class EditLithoLogoutConformationAlertLambda23ViewModelsDefault9(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
): Function0<CreationExtras> {
    // Falls back to the activity's default extras when no producer gives any
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
