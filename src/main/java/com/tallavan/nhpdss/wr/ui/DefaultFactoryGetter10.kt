/*
 * Hands out the activity's default view model factory, fetched from the activity each time it
 * runs.
 */
package com.tallavan.nhpdss.wr.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

public class DefaultFactoryGetter10(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
  public override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
