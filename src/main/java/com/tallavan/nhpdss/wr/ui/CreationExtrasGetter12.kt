/*
 * Supplies the extras for creating a view model, evaluated anew on every call.
 */
package com.tallavan.nhpdss.wr.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

public class CreationExtrasGetter12(
  private val extrasProducer: (Function0<CreationExtras?>)?,
  private val activity: ComponentActivity,
) : Function0<CreationExtras> {
  /**
   * A missing producer, or one that returns null, falls back to the activity's default extras.
   */
  public override fun invoke(): CreationExtras =
      extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
