/*
 * Supplies CreationExtras for a ViewModel lookup, preferring the caller's producer and otherwise
 * the activity's defaults.
 */
package com.tallavan.nhpdss.wr.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasGetter18(
    private val extrasProducer: Function0<CreationExtras>?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    override operator fun invoke(): CreationExtras {
        val producer = this.extrasProducer
        // A null producer, or a producer returning null, falls back to
        // defaultViewModelCreationExtras.
        return (if (producer != null) producer.invoke() as CreationExtras? else null) ?: activity.defaultViewModelCreationExtras
    }
}
