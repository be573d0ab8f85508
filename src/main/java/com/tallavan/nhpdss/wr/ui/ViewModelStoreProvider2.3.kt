/*
 * Returns the activity's ViewModelStore on each call, reading the property when invoked rather
 * than at construction.
 */
package com.tallavan.nhpdss.wr.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

public class ViewModelStoreProvider2(private val activity: ComponentActivity) : () -> ViewModelStore {
    public override operator fun invoke(): ViewModelStore = this@ViewModelStoreProvider2.activity.viewModelStore
}
