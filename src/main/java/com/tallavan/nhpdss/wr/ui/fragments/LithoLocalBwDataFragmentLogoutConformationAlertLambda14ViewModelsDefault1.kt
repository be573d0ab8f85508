/*
 * Wraps a fragment as a no-argument function returning that same fragment on every call.
 */
package com.tallavan.nhpdss.wr.ui.fragments

import androidx.fragment.app.Fragment

class LithoLocalBwDataFragmentLogoutConformationAlertLambda14ViewModelsDefault1(private val fragment: Fragment): Function0<Fragment>{
    override fun invoke(): Fragment {
        return fragment
    }

}
