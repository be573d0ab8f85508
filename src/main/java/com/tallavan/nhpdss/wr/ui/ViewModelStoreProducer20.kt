/*
 * Returns the activity's own ViewModelStore on every invocation, scoping its view models to the
 * activity.
 */
package com.tallavan.nhpdss.wr.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer20(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
  public override operator fun invoke(): ViewModelStore = activity.viewModelStore
}
