/*
 * Hands out the activity's ViewModelStore on demand, reading it from the activity at each call.
 */
package com.tallavan.nhpdss.wr.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class EditAllBwURViewModelDefault14(
	private val activity: ComponentActivity
): Function0<ViewModelStore> {
	override fun invoke(): ViewModelStore = activity.viewModelStore
}
