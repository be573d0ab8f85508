/*
 * Provides view-model creation extras, preferring a supplied producer to the activity's defaults.
 */
package com.tallavan.nhpdss.wr.ui

 class AddBwURLogoutAlertViewModelsDefault15 (
    private val extrasProducer: (() -> androidx.lifecycle.viewmodel.CreationExtras)?,
    private val activity: androidx.activity.ComponentActivity
) : () -> androidx.lifecycle.viewmodel.CreationExtras {
    /**
     * The defaults apply only when no producer was passed in.
     */
    override fun invoke(): androidx.lifecycle.viewmodel.CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
