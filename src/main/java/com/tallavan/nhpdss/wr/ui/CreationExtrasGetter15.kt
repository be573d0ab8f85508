/*
 * Produces view model creation extras on demand, evaluated again at each invocation.
 */
package com.tallavan.nhpdss.wr.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

public class CreationExtrasGetter15(
  private val extrasProducer: (Function0<CreationExtras?>)?,
  private val activity: ComponentActivity,
) : Function0<CreationExtras> {
  /**
   * When the producer is null or yields null, the activity's default extras are returned.
   */
  public override fun invoke(): CreationExtras =
      extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
