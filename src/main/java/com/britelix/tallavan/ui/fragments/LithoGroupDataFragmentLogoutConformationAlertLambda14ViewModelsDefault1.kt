/*
 * Supplies the wrapped fragment itself each time it is invoked as a Fragment producer.
 */
package com.britelix.tallavan.ui.fragments

import androidx.fragment.app.Fragment

class LithoGroupDataFragmentLogoutConformationAlertLambda14ViewModelsDefault1(val thisViewModels: Fragment): Function0<Fragment> {
    override fun invoke() = thisViewModels
}
