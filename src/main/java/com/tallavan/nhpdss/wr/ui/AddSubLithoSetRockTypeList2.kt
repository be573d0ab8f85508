/*
 * Filters the rock-type list as the user types and redraws the dialog's list with the matches.
 * Each change that leaves more than one character runs filterList, which builds a fresh list and
 * hands it to resetAdapter. Picking an item stores its name on the activity and closes the dialog.
 * It also resets the M aquifer selection and hides the static values panel.
 */
package com.tallavan.nhpdss.wr.ui

import android.app.Dialog
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.responses.RockTypeData
import com.tallavan.nhpdss.wr.ui.adapters.RockTypeListAdapter
import java.util.Locale

class AddSubLithoSetRockTypeList(
    private val data: List<RockTypeData>,
    private val litho: AddSubLitho,
    private val plans_list_recycler: RecyclerView,
    private val dialog: Dialog
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Input of zero or one character is ignored, so filtering starts at the second character.
        if (s.toString().length > 1){
            if (data.isNotEmpty()){
                filterList(s.toString())
            }else{
                // With an empty source list, each qualifying change shows a toast instead of
                // filtering.
                Toast.makeText(litho, litho.resources.getString(R.string.no_paqufier_found), Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun afterTextChanged(s: Editable) {
    }


    /**
     * Matches item names case-insensitively as substrings, using the root locale; for example,
     * "sha" matches "Shale". When nothing matches, an empty list is shown.
     */
    private fun filterList(text: String) {
        val filteredList: ArrayList<RockTypeData> = ArrayList()
        if (data.isNotEmpty()){
            for (item in data) {
                val itmString = item.name.lowercase(Locale.ROOT)
                val searchText = text.lowercase(Locale.ROOT)
                if (itmString.contains(searchText)) {
                    filteredList.add(item)
                }
            }
            resetAdapter(filteredList)
        }

    }


    /**
     * Creates a new layout manager and adapter on every call instead of updating the existing
     * adapter, so the click handler is attached to each new adapter.
     */
    fun resetAdapter(filteredList: ArrayList<RockTypeData>) {
        plans_list_recycler!!.setHasFixedSize(true)
        val mLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(litho)
        plans_list_recycler!!.layoutManager = mLayoutManager
        val mAdapter = RockTypeListAdapter(filteredList)
        plans_list_recycler!!.adapter = mAdapter
        mAdapter.setOnItemClick { model ->
            Log.e(javaClass.simpleName, "selected pAquifer  " + model.name)

            // Stores the chosen P aquifer on the activity, dismisses the dialog and clears
            // dialogShownOnce.
            litho.selectedPAqufierName = model.name
            dialog.dismiss()
            litho.dialogShownOnce = false
            litho.mBinding.tvPAqufier.setText(model.name)
            litho.mBinding.llStaticValues.visibility = View.GONE
            // The M aquifer label returns to its prompt and its id and name are emptied, so an
            // earlier M aquifer choice does not carry over to the newly picked P aquifer.
            litho.mBinding.tvMAqufier.setText(litho.resources.getString(R.string.select_m_aqufier))
            litho.selectedMAqufierID = ""
            litho.selectedMAqufierName = ""
        }
    }

}
