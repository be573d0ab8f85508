/*
 * Supplies the activity's default ViewModel factory, read from the activity on each call rather
 * than captured once.
 */
package com.tallavan.nhpdss.wr.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class LogoutAlertFactoryProducer4(private val activity: ComponentActivity) :
   Function0<ViewModelProvider.Factory> {
   public override operator fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
