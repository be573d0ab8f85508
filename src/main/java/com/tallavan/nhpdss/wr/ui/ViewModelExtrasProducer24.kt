/*
 * Returns CreationExtras for constructing a view model, taken from a supplied producer when given
 * and from the activity's defaults otherwise.
 */
package com.tallavan.nhpdss.wr.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProducer24(
    private val extrasProducer: (Function0<CreationExtras>)?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
  /**
   * Nothing is cached, so each invoke either calls the producer again or reads the activity's
   * defaults again.
   */
  public override operator fun invoke(): CreationExtras = extrasProducer?.invoke() ?:
      activity.defaultViewModelCreationExtras
}
