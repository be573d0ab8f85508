/*
 * Returns the fragment it was built with each time it is invoked.
 */
package com.tallavan.nhpdss.wr.ui.fragments

import androidx.fragment.app.Fragment

class UploadFragment(fragment: Fragment) : () -> Fragment {
    private var fragment: Fragment? = fragment
    override fun invoke(): Fragment {
        return fragment!!
    }
}
