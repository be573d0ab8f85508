/*
 * Gives back the activity's default ViewModelProvider.Factory whenever it is invoked, so view
 * models are built with the activity's standard factory.
 */
package com.tallavan.nhpdss.wr.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

public class AddSubLithoSpecialViewModelsDefault4(
  private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
  override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
