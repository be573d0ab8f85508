/*
 * Returns CreationExtras on each call. These come from extrasProducer when it is not null, and
 * otherwise from the activity's defaultViewModelCreationExtras.
 */
package com.tallavan.nhpdss.wr.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelExtrasLazy9(
        private val extrasProducer: (() -> CreationExtras)?,
        private val activity: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras =
            extrasProducer?.invoke()
                    ?: activity.defaultViewModelCreationExtras
}
