package com.tallavan.nhpdss.wr.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

// Uses the given extras when present, otherwise the activity's default creation extras.
public class ServerLocations6ExtrasProducer(
  private val extrasProducer: (() -> CreationExtras)?,
  private val activity: ComponentActivity
) : () -> CreationExtras {
  public override fun invoke(): CreationExtras {
    // A missing producer and a producer returning null both fall back to the activity's default
    // extras.
    val factoryPromise = extrasProducer?.invoke() 
    if (factoryPromise != null) {
      return factoryPromise
    } else {
      return activity.defaultViewModelCreationExtras
    }
  }
}
