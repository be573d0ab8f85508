/*
 * Yields the activity's default ViewModelProvider.Factory, read on each invoke rather than
 * captured when this provider is constructed.
 */
package com.tallavan.nhpdss.wr.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class AddSubLithoFactoryProvider7(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
