/*
 * Supplies the activity's ViewModel store, read from the activity each time it is invoked.
 */
package com.tallavan.nhpdss.wr.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class LogoutAlertStoreProducer14(private val activity: ComponentActivity) :
   Function0<ViewModelStore> {
   public override operator fun invoke(): ViewModelStore = activity.viewModelStore
}
