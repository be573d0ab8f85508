/*
 * Supplies CreationExtras for building a ViewModel, preferring a caller-given producer over the
 * activity's defaults.
 */
package com.tallavan.nhpdss.wr.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class AddBwRRViewModelExtras21(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The producer is invoked on each call, and is skipped only when absent.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
