/*
 * Yields extras for view model creation, looked up again on each call.
 */
package com.tallavan.nhpdss.wr.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

public class CreationExtrasGetter24(
  private val extrasProducer: (Function0<CreationExtras?>)?,
  private val activity: ComponentActivity,
) : Function0<CreationExtras> {
  /**
   * The activity's default extras are used whenever no producer exists or it returns null.
   */
  public override fun invoke(): CreationExtras =
      extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
