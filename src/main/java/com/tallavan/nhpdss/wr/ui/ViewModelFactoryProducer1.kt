/*
 * Hands out the activity's default ViewModelProvider.Factory whenever it is invoked, deferring the
 * lookup until then.
 */
package com.tallavan.nhpdss.wr.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProducer1(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Read on every call rather than stored, so no factory is kept here.
        val provider = activity.defaultViewModelProviderFactory
        return provider
    }
}
