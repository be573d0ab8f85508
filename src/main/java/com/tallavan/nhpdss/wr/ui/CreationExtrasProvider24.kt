package com.tallavan.nhpdss.wr.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies [CreationExtras]: those of [extrasProducer] when it gives any, otherwise
 * the activity's default ViewModel creation extras.
 *
 * @param extrasProducer an optional provider of custom [CreationExtras].
 * @param activity The [ComponentActivity] from which to get the default [CreationExtras].
 */
class CreationExtrasProvider24(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {

    /**
     * The defaults are used only when extrasProducer is null. Its result is non-null, so a set
     * producer always wins.
     */
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
