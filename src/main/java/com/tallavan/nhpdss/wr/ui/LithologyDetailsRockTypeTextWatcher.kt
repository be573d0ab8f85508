/*
 * Filters a list of RockTypeData by name as the user types into a search field, and shows the
 * matches in the dialog's RecyclerView. A text change with more than one character runs the
 * filter. Each filter pass builds a fresh adapter. Tapping a row writes the chosen name into the
 * LithologyDetails screen and closes the dialog. It also resets that screen's M aquifer selection,
 * because it depends on this choice.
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

class LithologyDetailsRockTypeTextWatcher(
    private val data: List<RockTypeData>,
    private var lithologyDetails: LithologyDetails,
    private var plansListRecycler: RecyclerView,
    private var dialog: Dialog,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        // Only two or more characters start a search. One character or cleared text leaves the
        // current rows as they are: "s" does nothing, while "sa" filters.
        if (s.toString().length > 1) {
            if (data.isNotEmpty()) {
                filterList(s.toString())
            } else {
                Constants.showAlertForValidation(lithologyDetails, lithologyDetails.resources.getString(R.string.no_paqufier_found))
            }
        }


    }

    override fun afterTextChanged(s: Editable) {

    }

    private fun filterList(text: String) {
        val filteredList = ArrayList<RockTypeData>()
        if (data.isNotEmpty()) {
            for (item in data) {
                // Both sides are lowercased with Locale.ROOT, so the text "and" matches the name
                // "SAND". When nothing matches, the list is replaced with an empty one.
                if (item.name.lowercase(Locale.ROOT).contains(text.lowercase(Locale.ROOT))) {
                    // if the item is matched we are
                    // adding it to our filtered list.
                    filteredList.add(item)
                }
            }
            resetAdapter(filteredList)
        }
    }

    fun resetAdapter(filteredList: ArrayList<RockTypeData>) {
        plansListRecycler.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(lithologyDetails)
        plansListRecycler.layoutManager = mLayoutManager

        val mAdapter = RockTypeListAdapter(filteredList)
        plansListRecycler.adapter = mAdapter
        //region listitems click callback events
        mAdapter.setOnItemClick { model ->

            Log.e(javaClass.simpleName, "selected pAquifer  " + model.name)
            lithologyDetails.selectedPAqufierName = model.name
            dialog.dismiss()
            lithologyDetails.dialogShownOnce = false

            lithologyDetails.mBinding.tvPAqufier.text = model.name

            // Picking a new P aquifer hides the static values panel and clears the M aquifer ID,
            // name and label text. This stops an earlier sub-selection from staying paired with a
            // different parent.
            lithologyDetails.mBinding.llStaticValues.visibility = View.GONE
            lithologyDetails.mBinding.tvMAqufier.text = lithologyDetails.resources.getString(R.string.select_m_aqufier)
            lithologyDetails.selectedMAqufierID = ""
            lithologyDetails.selectedMAqufierName = ""
        }
        //endregion
    }
}
