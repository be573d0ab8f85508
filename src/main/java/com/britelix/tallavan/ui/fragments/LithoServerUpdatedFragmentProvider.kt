/*
 * Returns the fragment it was built with each time it is invoked.
 */
package com.britelix.tallavan.ui.fragments

import androidx.fragment.app.Fragment

internal class LithoServerUpdatedFragmentProvider(
    private val fragment: Fragment,
) : () -> Fragment {

    override fun invoke(): Fragment = fragment
}
