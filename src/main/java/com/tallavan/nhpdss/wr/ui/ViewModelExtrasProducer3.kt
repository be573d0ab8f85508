/*
 * Produces CreationExtras on demand: the supplied producer's value, or the activity's defaults
 * when none is given.
 */
package com.tallavan.nhpdss.wr.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProducer3(
    private val extrasProducer: Function0<CreationExtras>?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // Only a null extrasProducer selects the defaults, since the producer's result is
        // non-null.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
