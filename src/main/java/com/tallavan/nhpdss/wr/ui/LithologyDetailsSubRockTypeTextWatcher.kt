/*
 * Filters RockTypeTable rows as the user types and shows the matches in the dialog's list. The
 * text must be longer than one character. A row is kept if its pAquifer or its code contains the
 * text, ignoring case. Each filter pass replaces the RecyclerView's layout manager and adapter.
 * Tapping a row stores its ID, name, code and colour code on LithologyDetails and closes the
 * dialog. It then fills in the age and percentage fields.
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
import com.tallavan.nhpdss.wr.db.models.RockTypeTable
import com.tallavan.nhpdss.wr.ui.adapters.SubRockTypeListAdapter
import com.tallavan.nhpdss.wr.utils.Constants
import java.util.Locale

class LithologyDetailsSubRockTypeTextWatcher constructor(
    private val data: List<RockTypeTable>,
    private val lithologyDetails: LithologyDetails,
    private val plansListRecycler: RecyclerView,
    private val dialog: Dialog,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        // A single character or cleared text changes nothing. From two characters on, every
        // keystroke refilters the full data list.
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
        // creating a new array list to filter our data.
        val filteredList = ArrayList<RockTypeTable>()
        // running a for loop to compare elements.
        if (data.isNotEmpty()) {
            // The else-if adds an item at most once, even when both its pAquifer and its code
            // match. For example, a row whose pAquifer and code both contain "ba" appears once,
            // not twice.
            for (item in data) {
                // checking if the entered string matched with any item of our recycler view.
                if (item.pAquifer.lowercase(Locale.ROOT).contains(text.lowercase(Locale.ROOT))) {
                    // if the item is matched we are
                    // adding it to our filtered list.
                    filteredList.add(item)
                } else if (item.code.lowercase(Locale.ROOT).contains(text.lowercase(Locale.ROOT))) {
                    // if the item is matched we are
                    // adding it to our filtered list.
                    filteredList.add(item)
                }
            }
            resetAdapter(filteredList)
        }
    }

    /**
     * Builds a new LinearLayoutManager and adapter on every call, so the latest filter result
     * replaces what was shown. The click handler is attached to that new adapter only.
     */
    fun resetAdapter(filteredList: ArrayList<RockTypeTable>) {
        plansListRecycler.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(lithologyDetails)
        plansListRecycler.layoutManager = mLayoutManager

        val mAdapter = SubRockTypeListAdapter(filteredList)
        plansListRecycler.adapter = mAdapter
        //region listitems click callback events
        mAdapter.setOnItemClick { model ->

            Log.e(javaClass.simpleName, "selected pAquifer  " + model.pAquifer)
            Log.e(javaClass.simpleName, "selected id  " + model.id)
            // The numeric id is stored as a String. The rock type screen clears this field to ""
            // when a new P aquifer is chosen.
            lithologyDetails.selectedMAqufierID = model.id.toString()
            lithologyDetails.selectedMAqufierName = model.mAquiferName
            lithologyDetails.selectedCode = model.code
            lithologyDetails.selectedColorCode = model.colorCode
            dialog.dismiss()
            lithologyDetails.dialogShownOnce = false

            lithologyDetails.mBinding.tvMAqufier.text = model.pAquifer

            // The static values panel becomes visible only here, once a row is picked. The rock
            // type watcher hides it again when the P aquifer changes.
            lithologyDetails.mBinding.llStaticValues.visibility = View.VISIBLE
            lithologyDetails.mBinding.tvAge.text = model.age
            lithologyDetails.mBinding.tvRecommended.text = model.recommendedPercentage
            lithologyDetails.mBinding.tvMinimum.text = model.minimumPercentage
            lithologyDetails.mBinding.tvMaximum.text = model.maximumPercentage
        }
        //endregion
    }
}
