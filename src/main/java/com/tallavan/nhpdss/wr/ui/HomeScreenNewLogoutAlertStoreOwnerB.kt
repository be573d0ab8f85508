/*
 * Supplies the activity's own ViewModel store, read from the activity each time it is invoked.
 */
package com.tallavan.nhpdss.wr.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class HomeScreenNewLogoutAlertStoreOwnerB(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
