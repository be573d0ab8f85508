/*
 * Supplies view model creation extras on each call, using the producer's result when both the
 * producer and its result are non-null, and otherwise the activity's default extras.
 */
package com.tallavan.nhpdss.wr.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider12(
    private val extrasProducer: Function0<CreationExtras?>?, private val activity: ComponentActivity) :
    Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        if (extrasProducer != null) {
            val invoke = extrasProducer.invoke()
            if (invoke != null) return invoke
        }
        return activity.getDefaultViewModelCreationExtras()
    }
}
