/*
 * Adapts an untyped producer into one that returns a ViewModelStoreOwner; the cast throws when the
 * producer returns anything else.
 */
package com.tallavan.nhpdss.wr.ui.fragments

import androidx.lifecycle.ViewModelStoreOwner

class LithoLocalBwDataFragmentLogoutConformationAlertLambda14ViewModelsDefault7(private val ownerProducer: Function0<*>): Function0<ViewModelStoreOwner>{
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }

}
