/*
 * Turns an activity into a no-argument function that returns its ViewModel store.
 */
package com.tallavan.nhpdss.wr.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the [ViewModelStore] of the given [ComponentActivity].
 */
class ViewModelStoreProvider5(
    private val activity: ComponentActivity
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        // The property is read anew on each call, so this class caches nothing.
        return activity.viewModelStore
    }
}
