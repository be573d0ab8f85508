package com.tallavan.nhpdss.wr.ui.fragments

import androidx.fragment.app.Fragment

/**
 * Owner producer; returns the same fragment instance on every call.
 */
class `LithoLocalBwDataFragment$logoutConformationAlert$lambda$14$$inlined$viewModels$default$6`(private val fragment: Fragment): Function0<Fragment>{
    override fun invoke(): Fragment {
        return fragment
    }

}
