/*
 * Supplies the activity's default ViewModelProvider.Factory as a no-argument function, reading it
 * from the activity on every call.
 */
package com.tallavan.nhpdss.wr.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

public class DefaultViewModelFactory1(activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {

    private val activity: ComponentActivity

    init {
        this.activity = activity
    }

    override fun invoke(): ViewModelProvider.Factory {

        return activity.defaultViewModelProviderFactory
    }

}
