/*
 * Supplies the activity's default factory for view models, looked up again on each call.
 */
package com.tallavan.nhpdss.wr.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

public class DefaultFactoryGetter13(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
  public override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
