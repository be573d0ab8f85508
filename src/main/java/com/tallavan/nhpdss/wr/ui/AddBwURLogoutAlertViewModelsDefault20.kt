/*
 * Supplies the activity's view-model store as a no-argument function.
 */
package com.tallavan.nhpdss.wr.ui

 class AddBwURLogoutAlertViewModelsDefault20 (
    private val activity: androidx.activity.ComponentActivity
) : () -> androidx.lifecycle.ViewModelStore {
    /**
     * The store is fetched afresh on every call.
     */
    override fun invoke(): androidx.lifecycle.ViewModelStore {
        return activity.viewModelStore
    }
}
