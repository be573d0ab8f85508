/*
 * Supplies the activity's ViewModelStore, reading it on every call rather than once at
 * construction.
 */
package com.tallavan.nhpdss.wr.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider11 (private val activity: ComponentActivity) : Function0<ViewModelStore> {
  override fun invoke() = activity.viewModelStore

}
