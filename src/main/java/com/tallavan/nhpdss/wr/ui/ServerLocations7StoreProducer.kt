/*
 * Wraps a ComponentActivity as a zero-argument function that returns its ViewModelStore.
 */
package com.tallavan.nhpdss.wr.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

// Supplies the activity's ViewModel store.
public class ServerLocations7StoreProducer(
  private val activity: ComponentActivity
) : () -> ViewModelStore {
  /**
   * The store is looked up again on each call; nothing is cached.
   */
  public override fun invoke(): ViewModelStore = activity.viewModelStore
}
