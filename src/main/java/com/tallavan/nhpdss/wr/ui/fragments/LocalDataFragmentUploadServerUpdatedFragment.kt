/*
 * Each call returns the fragment it was constructed with, without any lookup.
 */
package com.tallavan.nhpdss.wr.ui.fragments

import androidx.fragment.app.Fragment

public class LocalDataFragmentUploadServerUpdatedFragment(private val fragment: Fragment) :
    () -> Fragment {

    override operator fun invoke(): Fragment = fragment
}
