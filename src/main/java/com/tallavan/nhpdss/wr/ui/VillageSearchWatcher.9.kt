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

import java.util.ArrayList

class VillageSearchWatcher(
    val data: List<VillageTable>,
    val editBwUI: EditBwUI, val plansListRecycler: RecyclerView, val dialog: Dialog
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Filtering starts at two characters. A one-character or cleared query leaves the last
        // shown list untouched.
        if (s.toString().length > 1) {
            if (data.isNotEmpty()) {
                filterStateList(s.toString())
            } else {
                // With no villages stored, this toast repeats on every keystroke past the first
                // character.
                Toast.makeText(
                    editBwUI,
                    editBwUI.resources.getString(R.string.no_village_downloaded),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

    }

    override fun afterTextChanged(s: Editable) {
    }

    // Keeps the villages whose name or code contains the typed text, ignoring case
    private fun filterStateList(text: String) {
        val filteredList: ArrayList<VillageTable> = ArrayList()
        if (data.isNotEmpty()) {
            for (item in data) {
                // The code is checked only when the name misses, so an item matching on both is
                // added once.
                if (item.name.lowercase().contains(text.lowercase())
                ) {
                    filteredList.add(item)
                } else if (item.code.lowercase().contains(text.lowercase())) {
                    filteredList.add(item)
                }
            }

            resetAdapter(filteredList)
        }
    }

    /**
     * Each query builds a new layout manager and adapter. The click handler below is attached
     * again each time.
     */
    fun resetAdapter(filteredList: ArrayList<VillageTable>) {
        plansListRecycler.setHasFixedSize(true)
        val mLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(editBwUI)
        plansListRecycler.layoutManager = mLayoutManager
        val mAdapter = VillageListAdapter(filteredList)
        plansListRecycler.adapter = mAdapter

        // Selecting a village sets only the village fields. No other level's selection is reset
        // here.
        mAdapter.setOnItemClick {
            Log.e(editBwUI.TAG, "selected selectedVillageName  " + it.name)
            Log.e(editBwUI.TAG, "selected selectedVillageID  " + it.id)
            editBwUI.selectedVillageID = it.id.toString()
            editBwUI.selectedVillageName = it.name
            dialog.dismiss()
            editBwUI.dialogShownOnce = false
            editBwUI.binding.tvVillage.text = (it.name)
        }

    }
}
