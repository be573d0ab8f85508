/*
 * Supplies CreationExtras from the given producer when one was passed, and otherwise falls back to
 * the activity's default creation extras.
 */
package com.tallavan.nhpdss.wr.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class EditBwUrExtras9(
    private val extrasProducer: kotlin.Function0<CreationExtras>?,
    private val activity: ComponentActivity
) : kotlin.Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return this.extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
