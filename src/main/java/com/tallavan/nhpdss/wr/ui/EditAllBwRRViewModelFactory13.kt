/*
 * Lazily supplies the given activity's default ViewModelProvider factory, read each time invoke is
 * called, not once.
 */
package com.tallavan.nhpdss.wr.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

public class EditAllBwRRViewModelFactory13 (private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
   public override fun invoke(): ViewModelProvider.Factory {
      return activity.defaultViewModelProviderFactory;
   }
}
