/*
 * Filters a second-level rock type list in a dialog as the user types, and applies the chosen row
 * to the EditLitho screen. onTextChanged filters only once the input has two or more characters.
 * filterStateList keeps rows whose pAquifer or code contains the text in any case, and
 * resetAdapter shows them through a fresh adapter. Picking a row stores its name, code and colour
 * code on the screen, closes the dialog, and fills and shows the static value fields.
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

class `EditLitho$setSubRockTypeList$2` internal constructor(
    private val data: List<RockTypeTable>,
    private val litho: EditLitho,
    private val plans_list_recycler: RecyclerView,
    private val dialog: Dialog
) :
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    /**
     * Unlike the first-level list, input shorter than two characters does nothing here, so
     * deleting text leaves the last filtered list on screen.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // filter your list from your input
        if (s.toString().length > 1) {
            // With an empty list and two or more characters typed, every keystroke shows the alert
            // again.
            if (data!!.size > 0)
                filterStateList(s.toString())
            else {
                val msg: String = litho.getString(R.string.no_paqufier_found)
                Constants.showAlertForValidation(litho, msg)
            }
        }
    }

    // Matches either the aquifer name or the code
    private fun filterStateList(text: String) {
        val filteredList = ArrayList<RockTypeTable>()
        if (data.isNotEmpty()) {
            for (item in (data)) {
                // The else-if adds each row at most once even when both fields match. For example,
                // text "ba" keeps a row with pAquifer "Basalt" or with code "BA1".
                if (item.pAquifer.lowercase()
                        .contains(text.lowercase())
                ) {
                    filteredList.add(item)
                }else if (item.code.lowercase()
                        .contains(text.lowercase())){
                    filteredList.add(item)
                }
            }
            this.resetAdapter(filteredList)
        }
    }

    fun resetAdapter(filteredList: ArrayList<RockTypeTable>) {
        plans_list_recycler.setHasFixedSize(true)
        val mLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(litho)
        plans_list_recycler.setLayoutManager(mLayoutManager)
        val mAdapter =
            SubRockTypeListAdapter(
                filteredList
            )
        plans_list_recycler.setAdapter(mAdapter)
        mAdapter.setOnItemClick { model: RockTypeTable ->
            Log.e(
                javaClass.simpleName,
                "selected pAquifer  " + model.pAquifer
            )
            Log.e(
                javaClass.simpleName,
                "selected id  " + model.id
            )
            litho.selectedMAqufierName = model.mAquiferName
            litho.selectedCode = model.code
            litho.selectedColorCode = model.colorCode
            dialog.dismiss()
            litho.dialogShownOnce = false
            // The label shows pAquifer while selectedMAqufierName gets mAquiferName. The static
            // fields are then filled from the picked row and made visible.
            litho.mBinding.tvMAqufier.text = model.pAquifer
            litho.mBinding.llStaticValues.visibility = View.VISIBLE
            litho.mBinding.tvAge.text = model.age
            litho.mBinding.tvRecommended.text = model.recommendedPercentage
            litho.mBinding.tvMinimum.text = model.minimumPercentage
            litho.mBinding.tvMaximum.text = model.maximumPercentage
        }
    }

    override fun afterTextChanged(s: Editable) {

    }
}
