/*
 * Yields the activity's default ViewModelProvider.Factory, read at each invoke rather than
 * captured at construction.
 */
package com.tallavan.nhpdss.wr.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryGetter1(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override operator fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
