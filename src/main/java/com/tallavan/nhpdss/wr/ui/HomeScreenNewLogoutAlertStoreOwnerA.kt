/*
 * Returns the activity's ViewModel store, so ViewModels obtained through it share the activity's
 * scope.
 */
package com.tallavan.nhpdss.wr.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class HomeScreenNewLogoutAlertStoreOwnerA(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
