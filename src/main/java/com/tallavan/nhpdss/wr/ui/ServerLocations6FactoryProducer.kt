/*
 * Wraps a ComponentActivity as a zero-argument function that returns its default ViewModel
 * factory.
 */
package com.tallavan.nhpdss.wr.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

// Supplies the activity's default ViewModel factory.
public class ServerLocations6FactoryProducer(
  private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
  /**
   * The property is read on every call, so the factory is never cached here.
   */
  public override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
