/*
 * Wraps the given fragment as a zero-argument function that returns that same fragment on every
 * call.
 */
package com.tallavan.nhpdss.wr.ui.fragments

import androidx.fragment.app.Fragment

class LithoLocalBwDataFragmentLogoutConformationAlertLambda14ViewModelsDefault6(private val fragment: Fragment): Function0<Fragment>{
    override fun invoke(): Fragment {
        return fragment
    }

}
