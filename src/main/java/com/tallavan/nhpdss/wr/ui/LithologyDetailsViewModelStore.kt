/*
 * Returns the activity's ViewModelStore on each invoke, so the ViewModels are scoped to that
 * activity.
 */
package com.tallavan.nhpdss.wr.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class LithologyDetailsViewModelStore(
    private val activity: ComponentActivity
) : Function0<ViewModelStore> {
    override operator fun invoke(): ViewModelStore = activity.viewModelStore
}
