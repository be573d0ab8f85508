/*
 * Returns the activity's view model store, read from it on every invocation.
 */
package com.tallavan.nhpdss.wr.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

public class ViewModelStoreGetter11(private val activity: ComponentActivity) : Function0<ViewModelStore> {
  public override fun invoke(): ViewModelStore = activity.viewModelStore
}
