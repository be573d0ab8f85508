/*
 * Yields ViewModel creation extras from an optional producer, else from the activity.
 */
package com.tallavan.nhpdss.wr.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class LogoutAlertExtrasProducer15(
   private val extrasProducer: (() -> CreationExtras)?,
   private val activity: ComponentActivity,
) : Function0<CreationExtras> {
   public override operator fun invoke(): CreationExtras {
      val producer: (() -> CreationExtras)? = extrasProducer
      // The producer returns non-null extras, so activity defaults apply only when no producer was
      // passed.
      return producer?.invoke() ?: activity.defaultViewModelCreationExtras
   }
}
