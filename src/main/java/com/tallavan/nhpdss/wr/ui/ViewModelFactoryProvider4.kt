/*
 * Returns the activity's default ViewModelProvider.Factory when invoked, reading it on every call
 * rather than capturing it at construction.
 */
package com.tallavan.nhpdss.wr.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

public class ViewModelFactoryProvider4 public constructor(
    private val activity: ComponentActivity,
) : Function0<ViewModelProvider.Factory> {
    public override operator fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
