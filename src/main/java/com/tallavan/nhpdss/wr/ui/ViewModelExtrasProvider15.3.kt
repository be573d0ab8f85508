/*
 * Supplies CreationExtras for ViewModel creation on demand, recomputing them on every invocation
 * for the given ComponentActivity.
 */
package com.tallavan.nhpdss.wr.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

public class ViewModelExtrasProvider15 public constructor(
    private val extrasProducer: Function0<CreationExtras>?,
    private val activity: ComponentActivity,
) : Function0<CreationExtras> {
    /**
     * The activity's default extras are used only when no producer was passed.
     */
    public override operator fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
