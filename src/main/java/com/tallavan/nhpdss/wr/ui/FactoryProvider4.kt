/*
 * Hands out the activity's default view model factory through a no-argument function.
 */
package com.tallavan.nhpdss.wr.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

public class FactoryProvider4(public val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    /**
     * The activity property is read at each call, not captured at construction.
     */
    public override operator fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
