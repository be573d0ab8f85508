/*
 * Provides the activity's default view-model factory as a no-argument function.
 */
package com.tallavan.nhpdss.wr.ui

 class AddBwURLogoutAlertViewModelsDefault4 (
  private val activity: androidx.activity.ComponentActivity
) : () -> androidx.lifecycle.ViewModelProvider.Factory {
  /**
   * Reads the factory from the activity on every call.
   */
  override fun invoke(): androidx.lifecycle.ViewModelProvider.Factory {
      return activity.defaultViewModelProviderFactory
  }
}
