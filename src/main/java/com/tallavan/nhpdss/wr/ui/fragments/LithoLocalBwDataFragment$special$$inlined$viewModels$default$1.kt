/*
 * Wraps a Fragment as a no-argument function that returns that same fragment on every call.
 */
package com.tallavan.nhpdss.wr.ui.fragments

import androidx.fragment.app.Fragment

class `LithoLocalBwDataFragment$special$$inlined$viewModels$default$1`(private val fragment: Fragment): Function0<Fragment>{
    override fun invoke(): Fragment {
        return fragment
    }

}
