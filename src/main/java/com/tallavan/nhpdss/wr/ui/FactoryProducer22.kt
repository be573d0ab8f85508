/*
 * Hands back the activity's default view model factory whenever invoked, fitting it to a
 * factory-producing function type.
 */
package com.tallavan.nhpdss.wr.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class FactoryProducer22(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    /**
     * The activity's factory is fetched anew at each call rather than captured when this object is
     * built.
     */
    override fun invoke(): ViewModelProvider.Factory {
        // Use the activity's default view model provider factory
        val defaultViewModelProviderFactory: ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
        return defaultViewModelProviderFactory
    }
}
