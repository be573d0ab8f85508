/*
 * Returns the activity's ViewModelStore when invoked, so the store is looked up at call time.
 */
package com.tallavan.nhpdss.wr.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

public class EditAllBwRRViewModelStore11 (private val activity: ComponentActivity) : Function0<ViewModelStore> {
   public override fun invoke(): ViewModelStore {
      return activity.viewModelStore;
   }
}
