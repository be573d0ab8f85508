/*
 * Returns the activity's default ViewModelProvider factory each time it is invoked, exposed as a
 * no-argument function.
 */
package com.tallavan.nhpdss.wr.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactoryLazy7(private val activity: ComponentActivity) :
        Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
