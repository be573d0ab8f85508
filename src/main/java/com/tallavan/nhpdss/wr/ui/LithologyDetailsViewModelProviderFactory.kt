/*
 * Each time it is invoked, it hands back the activity's defaultViewModelProviderFactory for use as
 * a factory producer.
 */
package com.tallavan.nhpdss.wr.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class LithologyDetailsViewModelProviderFactory(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    override operator fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
