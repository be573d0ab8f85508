/*
 * Acts as a factory producer that reads the activity's default ViewModelProvider.Factory each time
 * it is called, with no override.
 */
package com.tallavan.nhpdss.wr.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProducer13(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
  public override operator fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
