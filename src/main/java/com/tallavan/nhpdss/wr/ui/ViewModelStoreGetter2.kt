/*
 * Supplies the view model store owned by the activity, read fresh on each call.
 */
package com.tallavan.nhpdss.wr.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

public class ViewModelStoreGetter2(private val activity: ComponentActivity) : Function0<ViewModelStore> {
  public override fun invoke(): ViewModelStore = activity.viewModelStore
}
