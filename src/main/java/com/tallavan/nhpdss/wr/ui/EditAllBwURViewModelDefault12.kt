/*
 * Yields the extras from the given producer when there is one and it returns non-null; a null
 * producer or a null result falls back to the activity's default creation extras.
 */
package com.tallavan.nhpdss.wr.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class EditAllBwURViewModelDefault12(
	private val extrasProducer: (() -> CreationExtras?)?,
	private val activity: ComponentActivity
): Function0<CreationExtras> {
	override fun invoke(): CreationExtras =
		extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
