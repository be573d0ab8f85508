/*
 * Returns the activity's ViewModelStore when invoked, reading it at call time rather than holding
 * it.
 */
package com.tallavan.nhpdss.wr.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class EditBwRRLogoutViewModelStore8(private val activity: ComponentActivity) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
