package com.tallavan.nhpdss.wr.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the activity's default [ViewModelProvider.Factory] when [invoke] is called.
 */
class LogoutFactoryProvider22(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    /**
     * Fetched on each invoke rather than held, so construction never touches the activity's
     * factory.
     */
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
