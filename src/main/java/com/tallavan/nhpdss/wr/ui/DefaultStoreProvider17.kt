/*
 * Returns the activity's ViewModelStore, read on each invoke rather than captured when the
 * provider is built.
 */
package com.tallavan.nhpdss.wr.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class DefaultStoreProvider17(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
    override fun invoke() = activity.viewModelStore
}
