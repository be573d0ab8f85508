/*
 * Lazily returns the activity's ViewModelStore, read at each invocation rather than captured when
 * constructed.
 */
package com.tallavan.nhpdss.wr.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

public class DownloadScreenStore5(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
