/*
 * Supplies CreationExtras when invoked. It returns the given producer's result if a producer was
 * passed, and the activity's default creation extras otherwise.
 */
package com.tallavan.nhpdss.wr.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelExtrasLazy6(
        private val extrasProducer: (() -> CreationExtras)?,
        private val activity: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras =
            extrasProducer?.invoke()
                    ?: activity.defaultViewModelCreationExtras
}
