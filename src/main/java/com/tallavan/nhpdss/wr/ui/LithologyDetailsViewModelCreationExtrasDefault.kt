/*
 * Returns the given producer's CreationExtras if there is one, and otherwise the activity's
 * defaultViewModelCreationExtras.
 */
package com.tallavan.nhpdss.wr.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class LithologyDetailsViewModelCreationExtrasDefault(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    override operator fun invoke() =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
