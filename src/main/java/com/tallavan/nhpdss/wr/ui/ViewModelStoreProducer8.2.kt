/*
 * Returns the activity's view model store when invoked, reading it from the activity at that
 * moment.
 */
package com.tallavan.nhpdss.wr.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer8(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Use the activity's view model store
            val viewModelStore: ViewModelStore = activity.viewModelStore
        return viewModelStore
    }
}
