/*
 * Watches the depth-to text as it changes and puts an error on the activity's depth-to field when
 * the typed number exceeds the well's depth below ground.
 */
package com.tallavan.nhpdss.wr.ui

import android.text.Editable
import android.text.TextWatcher
import com.tallavan.nhpdss.wr.db.models.BorwellTable

class AddSubLithoSetData(
    private val borwellTable: BorwellTable?,
    private val litho: AddSubLitho,
) : TextWatcher {

    override fun beforeTextChanged(
        s: CharSequence,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
        if (s.toString().length >= 1){
            val typed = s.toString().toDoubleOrNull()
            val wellDepth = borwellTable?.depthBelowGround?.toDoubleOrNull()
            // No error is set when the well table is null or either value fails to parse as a
            // number; for example, typing 35 against a depth of 30 sets the error, while typing 30
            // does not.
            if (typed != null && wellDepth != null && typed > wellDepth){
                litho.mBinding.etDepthTo.error = "DepthTo cannot be greater than Well's depth."
            }
        }
    }

    override fun afterTextChanged(s: Editable) {
    }
}
