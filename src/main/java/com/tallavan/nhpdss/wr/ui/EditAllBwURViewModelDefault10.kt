/*
 * Supplies the activity's default ViewModelProvider.Factory on demand, reading it from the
 * activity each time it is invoked.
 */
package com.tallavan.nhpdss.wr.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class EditAllBwURViewModelDefault10(
	private val activity: ComponentActivity
): Function0<ViewModelProvider.Factory> {
	override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
