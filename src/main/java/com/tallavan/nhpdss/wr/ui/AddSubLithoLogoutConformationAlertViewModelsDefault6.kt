/*
 * Supplies CreationExtras for view-model creation, using the given producer's result when there is
 * one and the activity's default extras when the producer is null.
 */
package com.tallavan.nhpdss.wr.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

public class AddSubLithoLogoutConformationAlertViewModelsDefault6(
  private val extrasProducer: (() -> CreationExtras)?,
  private val activity: ComponentActivity
) : () -> CreationExtras {
  override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
