package com.tallavan.nhpdss.wr.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

public class EditAllBwRRViewModelExtras12 (private val extrasProducer: Function0<CreationExtras?>?, private val activity: ComponentActivity) : Function0<CreationExtras> {
   /**
    * The producer runs on every call, and its result is never cached.
    */
   public override fun invoke(): CreationExtras {
      // Falls back to the activity's default extras when no producer is given or it yields none
      val it: CreationExtras? = this.extrasProducer?.invoke();
      return if (it != null) it else this.activity.defaultViewModelCreationExtras;
   }
}
