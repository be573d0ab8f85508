/*
 * Searches the downloaded gram panchayat list by name or code as text is typed, the same way the
 * district and taluka watchers do, and applies the tapped row to the EditBwUR screen.
 * onTextChanged calls filterList once the text has two or more characters. filterList builds the
 * matching list, and resetAdapter shows it with a click handler that stores the GP's ID and name,
 * closes the dialog and clears the village choice.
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
import com.tallavan.nhpdss.wr.db.models.GpTable
import com.tallavan.nhpdss.wr.ui.adapters.GpListAdapter

import java.util.Locale

class EditBwUrGpWatcher(
    private val data: List<GpTable>,
    private val editBwUr: EditBwUR,
    private val plansListRecycler: RecyclerView,
    private val dialog: Dialog
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (s.toString().length > 1) {
            if (data.size > 0) {
                filterList(s.toString())
            } else {
                Toast.makeText(
                    editBwUr,
                    editBwUr.resources.getString(R.string.no_gp_downloaded),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    override fun afterTextChanged(s: Editable) {}

    private fun filterList(text: String) {
        // A new list is built on every call, so data itself is never changed.
        val filteredList: java.util.ArrayList<GpTable> = java.util.ArrayList<GpTable>()
        if (data.size > 0) {
            for (item in data) {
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

            resetAdapter(filteredList)
        }
    }


    fun resetAdapter(filteredList: ArrayList<GpTable>) {
        // Each filter replaces the layout manager and adapter rather than updating the old
        // adapter.
        plansListRecycler.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(editBwUr)
        plansListRecycler.setLayoutManager(mLayoutManager)
        val mAdapter = GpListAdapter(filteredList)
        plansListRecycler.setAdapter(mAdapter)
        mAdapter.setOnItemClick { model ->
            Log.e(
                editBwUr.TAG,
                "selected selectedGpName  " + model.name
            )
            Log.e(
                editBwUr.TAG,
                "selected selectedGpID  " + model.id
            )
            editBwUr.selectedGpID = model.id.toString()
            editBwUr.selectedGpName = model.name
            dialog.dismiss()
            editBwUr.dialogShownOnce = false
            editBwUr.binding.tvGp.setText(model.name)
            // A GP change leaves the district and taluka alone but voids the village: its label
            // returns to the prompt and its ID and name become empty strings.
            editBwUr.binding.tvVillage.setText(editBwUr.resources.getString(R.string.select_village))
            editBwUr.selectedVillageID = ""
            editBwUr.selectedVillageName = ""
        }
    }
}
