/*
 * Filters a fixed list of rock types as the user types into a dialog's search field, and shows the
 * matches in a RecyclerView. onTextChanged calls filterList, which hands the matches to
 * resetAdapter. Picking an item writes its name into the AddLithology screen and closes the
 * dialog. It also clears any earlier selectedMAqufierID and selectedMAqufierName.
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

class RockTypeTextWatcher(
    private val data: List<RockTypeData>,
    private val addLithology: AddLithology,
    private val plansListRecycler: RecyclerView,
    private val dialog: Dialog
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Filtering starts only at two characters, so text of zero or one character leaves the
        // current list as it is. With an empty data list, each qualifying change shows an alert
        // instead.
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

        val filteredList: ArrayList<RockTypeData> = ArrayList()
        if (data.isNotEmpty()) {
            for (item in data) {

                // Matching is a case-insensitive substring test on name only. For example, typing
                // "ba" keeps an item named "Basalt", because "basalt" contains "ba".
                if (item.name.lowercase(Locale.ROOT)
                        .contains(text.lowercase(Locale.ROOT))
                ) {
                    filteredList.add(item)
                }
            }

            // An empty filteredList still reaches the adapter, which clears the list on screen.
            resetAdapter(filteredList)
        }

    }

    fun resetAdapter(filteredList: ArrayList<RockTypeData>) {
        // A new layout manager and adapter are installed on every call, so earlier results are
        // replaced rather than merged.
        plansListRecycler.setHasFixedSize(true)
        val mLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(addLithology)
        plansListRecycler.layoutManager = mLayoutManager
        val mAdapter = RockTypeListAdapter(filteredList)
        plansListRecycler.adapter = mAdapter
        mAdapter.setOnItemClick { model ->
            Log.e(javaClass.simpleName, "selected pAquifer  " + model.name)
            // Both the stored selectedPAqufierName and the tvPAqufier label take the item's name.
            addLithology.selectedPAqufierName = model.name

            dialog.dismiss()
            addLithology.dialogShownOnce = false

            addLithology.mBinding.tvPAqufier.text = model.name

            // Choosing a new rock type invalidates the earlier dependent choice. The static values
            // panel, which SubRockTypeTextWatcher fills, is hidden. The tvMAqufier label goes back
            // to its prompt, and both selectedMAqufier fields are emptied.
            addLithology.mBinding.llStaticValues.visibility = View.GONE

            addLithology.mBinding.tvMAqufier.text =
                addLithology.resources.getString(R.string.select_m_aqufier)
            addLithology.selectedMAqufierID = ""
            addLithology.selectedMAqufierName = ""

        }

    }
}
