/*
 * Returns the activity's own ViewModelStore each time it is called, so created view models are
 * held in that store.
 */
package com.tallavan.nhpdss.wr.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

public class AddSubLithoSpecialViewModelsDefault2(
  private val activity: ComponentActivity
) : () -> ViewModelStore {
  override fun invoke(): ViewModelStore = activity.viewModelStore
}
