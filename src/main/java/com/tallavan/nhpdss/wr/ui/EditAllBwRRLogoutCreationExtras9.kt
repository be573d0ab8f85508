package com.tallavan.nhpdss.wr.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Adapter class for [HasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras]
 * that is bound to an activity. Uses the result of [extrasProducer] when it is
 * present and not null, otherwise the activity's default extras.
 */
@PublishedApi
internal class EditAllBwRRLogoutCreationExtras9(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Falls back only when no producer was given; its return type is non-null, so a present
        // producer's result always wins.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
