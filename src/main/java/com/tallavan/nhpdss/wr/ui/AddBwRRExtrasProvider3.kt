/*
 * Supplies ViewModel creation extras when invoked, preferring a caller-supplied producer over the
 * activity's own.
 */
package com.tallavan.nhpdss.wr.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class AddBwRRExtrasProvider3(private val extrasProducer: (() -> CreationExtras)?, private val activity: ComponentActivity) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // Activity defaults apply only when extrasProducer is null, since its result is non-null.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
