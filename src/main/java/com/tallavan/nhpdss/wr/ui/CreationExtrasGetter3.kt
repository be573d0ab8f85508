/*
 * Provides the extras for constructing a view model, fetched fresh per invocation.
 */
package com.tallavan.nhpdss.wr.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

public class CreationExtrasGetter3(
  private val extrasProducer: (Function0<CreationExtras?>)?,
  private val activity: ComponentActivity,
) : Function0<CreationExtras> {
  /**
   * The given producer wins, and a null producer or null result falls back to the activity's
   * defaults.
   */
  public override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
