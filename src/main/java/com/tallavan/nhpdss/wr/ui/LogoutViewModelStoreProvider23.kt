package com.tallavan.nhpdss.wr.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the activity's [ViewModelStore] when [invoke] is called.
 */
class LogoutViewModelStoreProvider23(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
    /**
     * Read on every call, so the activity's current store is returned.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
