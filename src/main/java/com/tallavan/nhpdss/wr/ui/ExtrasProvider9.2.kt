/*
 * Supplies the creation extras for a view model: a given producer's result wins, otherwise the
 * activity's default extras.
 */
package com.tallavan.nhpdss.wr.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

public class ExtrasProvider9(
    public val extrasProducer: (() -> CreationExtras)?,
    public val activity: ComponentActivity,
) : Function0<CreationExtras> {
    /**
     * The producer is called again on each invoke; nothing is cached.
     */
    public override operator fun invoke(): CreationExtras = extrasProducer?.invoke() ?:
        activity.defaultViewModelCreationExtras
}
