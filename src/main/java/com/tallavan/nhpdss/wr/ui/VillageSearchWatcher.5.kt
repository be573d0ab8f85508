package com.tallavan.nhpdss.wr.ui

import android.app.Dialog
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.db.models.VillageTable
import com.tallavan.nhpdss.wr.ui.adapters.VillageListAdapter

/**
 * Filters the downloaded villages by name or code as the user types and lists matches in
 * plansListRecycler; picking one stores it on editAllBwRR and closes the dialog.
 */
class VillageSearchWatcher(
    private val villages: List<VillageTable>,
    private val editAllBwRR: EditAllBwRR,
    private val plansListRecycler: RecyclerView,
    private val dialog: Dialog,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Filtering starts only from two characters; one character or a cleared field leaves the
        // current list untouched.
        if (s.toString().isNotEmpty() && s.toString().length > 1) {
            if (villages.isNotEmpty()) {
                filterStateList(s.toString())
            } else {
                // With no villages, this toast repeats on every qualifying keystroke.
                Toast.makeText(
                    editAllBwRR,
                    editAllBwRR.resources.getString(R.string.no_village_downloaded),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }

        }
    }

    private fun filterStateList(text: String) {
        val filteredList: ArrayList<VillageTable> = ArrayList()
        if (villages.isNotEmpty()) {
            for (item in villages) {
                // Case-insensitive substring match; the else-if adds a village once even when both
                // name and code match.
                if (item.name.lowercase().contains(text.lowercase())) {
                    filteredList.add(item)
                } else if (item.code.lowercase().contains(text.lowercase())) {
                    filteredList.add(item)
                }
            }
            resetAdapter(filteredList)
        }
    }

    fun resetAdapter(filteredList: ArrayList<VillageTable>) {
        // A fresh layout manager and adapter replace the old ones on each filter pass.
        plansListRecycler.setHasFixedSize(true)
        val mLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(editAllBwRR)
        plansListRecycler.layoutManager = mLayoutManager
        val mAdapter = VillageListAdapter(filteredList)
        plansListRecycler.adapter = mAdapter
        mAdapter.setOnItemClick {
            Log.e(editAllBwRR.TAG, "selected selectedVillageName  " + it.name)
            Log.e(editAllBwRR.TAG, "selected selectedVillageID  " + it.id)
            // The id is kept as a String on editAllBwRR.
            editAllBwRR.selectedVillageID = it.id.toString()
            editAllBwRR.selectedVillageName = it.name
            dialog.dismiss()
            editAllBwRR.dialogShownOnce = false
            editAllBwRR.binding.tvVillage.text = it.name

        }
    }

    override fun afterTextChanged(s: Editable) {

    }
}
