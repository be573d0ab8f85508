/*
 * Hands out the activity's ViewModelStore through a no-argument function.
 */
package com.tallavan.nhpdss.wr.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

public class StoreProvider2(public val activity: ComponentActivity) : Function0<ViewModelStore> {
    /**
     * Read at each call from the activity.
     */
    public override operator fun invoke(): ViewModelStore = activity.viewModelStore
}
