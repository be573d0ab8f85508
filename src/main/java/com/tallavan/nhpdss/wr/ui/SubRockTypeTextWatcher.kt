/*
 * Filters RockTypeTable rows as the user types into a dialog's search field, and shows the matches
 * in a RecyclerView in the same way as RockTypeTextWatcher. Text of two or more characters runs
 * filterList, which rebuilds the list through resetAdapter. Selecting a row stores its id,
 * mAquiferName, code and colorCode on AddLithology and closes the dialog. It then fills the static
 * values panel with the row's age and percentages.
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

class SubRockTypeTextWatcher(
    private val data: List<RockTypeTable>,
    private val addLithology: AddLithology,
    private val plansListRecycler: RecyclerView,
    private val dialog: Dialog
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Text shorter than two characters does nothing. An empty data list shows the alert on
        // each qualifying change instead of filtering.
        if (s.toString().length > 1) {
            if (data.isNotEmpty()) {
                filterList(s.toString())
            } else {
                Constants.showAlertForValidation(
                    addLithology,
                    addLithology.resources.getString(R.string.no_paqufier_found)
                )
            }
        }
    }

    override fun afterTextChanged(s: Editable) {

    }

    private fun filterList(text: String) {

        val filteredList: ArrayList<RockTypeTable> = ArrayList()
        if (data.isNotEmpty()) {
            for (item in data) {

                // A row matches when either pAquifer or code contains the text, ignoring case.
                // Because code is tested only in the else branch, a row matching on both fields is
                // added once.
                if (item.pAquifer.lowercase(Locale.ROOT)
                        .contains(text.lowercase(Locale.ROOT))
                ) {
                    filteredList.add(item)
                } else {
                    if (item.code.lowercase(Locale.ROOT)
                            .contains(text.lowercase(Locale.ROOT))
                    ) {
                        filteredList.add(item)
                    }
                }
            }

            // Each call builds a fresh adapter, so the list shows only matches for the latest
            // text, and an empty result clears it.
            resetAdapter(filteredList)
        }

    }

    fun resetAdapter(filteredList: ArrayList<RockTypeTable>) {
        plansListRecycler.setHasFixedSize(true)
        val mLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(addLithology)
        plansListRecycler.layoutManager = mLayoutManager
        val mAdapter = SubRockTypeListAdapter(filteredList)
        plansListRecycler.adapter = mAdapter
        mAdapter.setOnItemClick { model ->
            Log.e(javaClass.simpleName, "selected pAquifer  " + model.pAquifer)
            Log.e(javaClass.simpleName, "selected id  " + model.id)
            // The id is stored as a string. The stored name comes from mAquiferName, while the
            // label below shows pAquifer, so the displayed and stored values come from different
            // fields.
            addLithology.selectedMAqufierID = model.id.toString()
            addLithology.selectedMAqufierName = model.mAquiferName
            addLithology.selectedCode = model.code
            addLithology.selectedColorCode = model.colorCode

            dialog.dismiss()
            addLithology.dialogShownOnce = false

            addLithology.mBinding.tvMAqufier.text = model.pAquifer

            // Showing llStaticValues here reverses the hiding done when a rock type is chosen in
            // RockTypeTextWatcher. The age and three percentages are copied as given.
            addLithology.mBinding.llStaticValues.visibility = View.VISIBLE

            addLithology.mBinding.tvAge.text = model.age
            addLithology.mBinding.tvRecommended.text = model.recommendedPercentage
            addLithology.mBinding.tvMinimum.text = model.minimumPercentage
            addLithology.mBinding.tvMaximum.text = model.maximumPercentage
        }

    }
}
