/*
 * Callable yielding view-model creation extras each time it is invoked.
 */
package com.tallavan.nhpdss.wr.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class EditBwRRExtras6(
        private val extrasProducer: (() -> CreationExtras)?,
        private val activity: ComponentActivity
    ) : () -> CreationExtras {
        override fun invoke(): CreationExtras {
            // Activity defaults apply only when no producer was passed, because a given producer
            // returns non-null extras.
            return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        }
    }
