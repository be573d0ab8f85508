/*
 * Filters the downloaded district list as the user types in a search dialog and lets them pick one
 * district. Each text change of two or more characters runs filterList, which keeps the rows whose
 * name or code contains the typed text and hands them to resetAdapter. resetAdapter installs a
 * fresh adapter whose click handler writes the chosen district into the EditBwUR screen, dismisses
 * the dialog and blanks the taluka, GP and village choices that depended on the old district.
 */
package com.tallavan.nhpdss.wr.ui

import android.app.Dialog
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.db.models.DisttTable
import com.tallavan.nhpdss.wr.ui.adapters.DisttListAdapter

import java.util.Locale

/**
 * data is the full list searched on every keystroke; dialog is the one closed when a row is
 * picked.
 */
class EditBwUrDisttWatcher(
    private val data: List<DisttTable>,
    private val editBwUr: EditBwUR,
    private val plansListRecycler: RecyclerView,
    private val dialog: Dialog
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Text shorter than two characters does nothing, so clearing the box leaves the last
        // filtered list showing rather than restoring all rows.
        if (s.toString().length > 1) {
            if (data.size > 0) {
                filterList(s.toString())
            } else {
                Toast.makeText(
                    editBwUr,
                    editBwUr.resources.getString(R.string.no_distt_downloaded),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    override fun afterTextChanged(s: Editable) {}

    private fun filterList(text: String) {
        val filteredList: java.util.ArrayList<DisttTable> = java.util.ArrayList<DisttTable>()
        if (data.size > 0) {
            for (item in data) {
                // Matching ignores case through Locale.ROOT, and an item whose name matches is not
                // checked on its code, so it is added only once. Example: typing "pu" keeps a row
                // named "Pune" and also a row coded "PU02" whatever its name.
                if (item.name.lowercase(Locale.ROOT).contains(
                        text.lowercase(
                            Locale.ROOT
                        )
                    )
                ) {
                    filteredList.add(item)
                } else if (item.code.lowercase(Locale.ROOT).contains(
                        text.lowercase(
                            Locale.ROOT
                        )
                    )
                ) {
                    filteredList.add(item)
                }
            }

            // An empty result is still passed on, which shows an empty list.
            resetAdapter(filteredList)
        }
    }


    fun resetAdapter(filteredList: ArrayList<DisttTable>) {
        plansListRecycler.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(editBwUr)
        plansListRecycler.setLayoutManager(mLayoutManager)
        val mAdapter = DisttListAdapter(filteredList)
        plansListRecycler.setAdapter(mAdapter)
        mAdapter.setOnItemClick { model ->
            Log.e(
                javaClass.simpleName,
                "selected selectedStateName  " + model.name
            )
            Log.e(
                javaClass.simpleName,
                "selected selectedStateID  " + model.id
            )
            editBwUr.selectedDisttID = model.id.toString()
            editBwUr.selectedDisttName = model.name
            dialog.dismiss()
            editBwUr.dialogShownOnce = false
            editBwUr.binding.tvDistt.setText(model.name)
            // A new district resets the taluka, GP and village labels and clears their IDs and names.
            editBwUr.binding.tvTaluka.setText(editBwUr.resources.getString(R.string.select_taluka))
            editBwUr.selectedTalukID = ""
            editBwUr.selectedTalukName = ""
            editBwUr.binding.tvGp.setText(editBwUr.resources.getString(R.string.select_gp))
            editBwUr.selectedGpID = ""
            editBwUr.selectedGpName = ""
            editBwUr.binding.tvVillage.setText(editBwUr.resources.getString(R.string.select_village))
            editBwUr.selectedVillageID = ""
            editBwUr.selectedVillageName = ""
        }
    }
}
