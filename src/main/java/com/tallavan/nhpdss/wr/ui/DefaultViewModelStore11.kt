/*
 * Returns the activity's ViewModelStore, reading the property on each call rather than holding it.
 */
package com.tallavan.nhpdss.wr.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class DefaultViewModelStore11(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
