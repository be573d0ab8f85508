/*
 * Filters a rock type list shown in a dialog as the user types, and handles the pick.
 * onTextChanged decides when to filter, filterStateList keeps entries whose name contains the
 * typed text in any case, and resetAdapter swaps in a new RecyclerView adapter over the matches.
 * Picking an entry stores its name on the EditLitho screen and closes the dialog. It also clears
 * any earlier second-level selection, so the two choices cannot disagree.
 */
package com.tallavan.nhpdss.wr.ui

import android.app.Dialog
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.responses.RockTypeData
import com.tallavan.nhpdss.wr.ui.adapters.RockTypeListAdapter
import com.tallavan.nhpdss.wr.utils.Constants
import java.util.Locale

class `EditLitho$setRockTypeList$2` internal constructor(private val data: List<RockTypeData>, private  val litho: EditLitho, private val plans_list_recycler: RecyclerView, private val dialog: Dialog) :
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // filter your list from your input
        if (s.toString().length > 1) {
            // Needs at least two characters. Shorter input shows the whole list again. With
            // no data, each keystroke shows an alert.
            if (data!!.size > 0)
                filterStateList(s.toString())
            else {
                val msg: String = litho.getString(R.string.no_paqufier_found)
                Constants.showAlertForValidation(litho, msg)
            }
        } else {
            // An empty string is contained in every name, so deleting back to one character
            // restores the full list.
            filterStateList("")
        }
    }

    private fun filterStateList(text: String) {
        val filteredList = ArrayList<RockTypeData>()
        // With no data nothing is reset, so the list keeps whatever adapter it already had.
        if (data!!.size > 0) {
            for (item in (data as List<RockTypeData>?)!!) {
                // Locale.ROOT keeps case folding the same whatever the device language, so typing
                // "gr" matches "Granite".
                if (item.name.lowercase(Locale.ROOT)
                        .contains(text.lowercase(Locale.ROOT))
                ) {
                    filteredList.add(item)
                }
            }
            this.resetAdapter(filteredList)
        }
    }

    fun resetAdapter(filteredList: ArrayList<RockTypeData>) {
        plans_list_recycler.setHasFixedSize(true)
        // A new layout manager and adapter are built on every filtering keystroke instead of
        // updating the existing adapter.
        val mLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(litho)
        plans_list_recycler.setLayoutManager(mLayoutManager)
        val mAdapter =
            RockTypeListAdapter(
                filteredList
            )
        plans_list_recycler.setAdapter(mAdapter)
        mAdapter.setOnItemClick { model: RockTypeData ->
            Log.e(
                javaClass.simpleName,
                "selected pAquifer  " + model.name
            )
            litho.selectedPAqufierName = model.name
            dialog.dismiss()
            litho.dialogShownOnce = false
            // Changing the first choice resets the second label and name and hides the static
            // values, since those belonged to the old pick.
            litho.mBinding.tvPAqufier.text = model.name
            litho.mBinding.llStaticValues.visibility = View.GONE
            litho.mBinding.tvMAqufier.text = litho.resources.getString(R.string.select_m_aqufier)
            litho.selectedMAqufierName = ""
        }
    }

    override fun afterTextChanged(s: Editable) {

    }
}
