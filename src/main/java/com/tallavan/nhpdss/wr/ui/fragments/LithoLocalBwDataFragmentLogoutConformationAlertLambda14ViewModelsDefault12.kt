/*
 * Casts an untyped producer's result to ViewModelStoreOwner; a result of another type throws
 * ClassCastException.
 */
package com.tallavan.nhpdss.wr.ui.fragments

import androidx.lifecycle.ViewModelStoreOwner

class LithoLocalBwDataFragmentLogoutConformationAlertLambda14ViewModelsDefault12(private val ownerProducer: Function0<*>): Function0<ViewModelStoreOwner>{
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }

}
