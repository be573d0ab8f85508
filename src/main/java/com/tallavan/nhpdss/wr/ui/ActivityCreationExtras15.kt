/*
 * Supplies CreationExtras for ViewModel creation on demand. The producer is called afresh on each
 * invoke and its result is never cached.
 */
package com.tallavan.nhpdss.wr.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtras15(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Prefer the producer's extras; fall back to the activity's defaults
        var extras: CreationExtras?
        if (extrasProducer != null) {
            extras = extrasProducer?.invoke()
            // A producer that returns null is handled exactly like a missing producer.
            if (extras != null) {
                return extras
            }
        }
        // This is reached both when no producer was given and when it gave null.
        extras = activity.defaultViewModelCreationExtras
        return extras
    }
}
