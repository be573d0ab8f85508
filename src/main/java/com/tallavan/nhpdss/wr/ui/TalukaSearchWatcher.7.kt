package com.tallavan.nhpdss.wr.ui

import android.app.Dialog
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.db.models.TalukTable
import com.tallavan.nhpdss.wr.ui.adapters.TalukaListAdapter

import java.util.ArrayList

class TalukaSearchWatcher(
    val data: List<TalukTable>,
    val editBwUI: EditBwUI,
    val plansListRecycler: RecyclerView,
    val dialog: Dialog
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
                // With no talukas stored, this toast repeats on every keystroke past the first
                // character.
                Toast.makeText(
                    editBwUI,
                    editBwUI.resources.getString(R.string.no_distt_downloaded),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

    }

    override fun afterTextChanged(s: Editable) {
    }

    // Keeps the talukas whose name or code contains the typed text, ignoring case
    private fun filterStateList(text: String) {
        val filteredList: ArrayList<TalukTable> = ArrayList()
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

    fun resetAdapter(filteredList: ArrayList<TalukTable>) {
        plansListRecycler.setHasFixedSize(true)
        val mLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(editBwUI)
        plansListRecycler.layoutManager = mLayoutManager
        val mAdapter = TalukaListAdapter(filteredList)
        plansListRecycler.adapter = mAdapter
        // A new adapter comes with every query, so this handler is attached to the list from the
        // latest filter.
        mAdapter.setOnItemClick {
            Log.e(editBwUI.TAG, "selected selectedTalukName  " + it.name)
            Log.e(editBwUI.TAG, "selected selectedTalukID  " + it.id)
            editBwUI.selectedTalukID = it.id.toString()
            editBwUI.selectedTalukName = it.name
            dialog.dismiss()
            editBwUI.dialogShownOnce = false
            editBwUI.binding.tvTaluka.text = (it.name)
            // Loads the gram panchayats for the taluka just chosen. The panchayat label and
            // selection are then reset, so none from the previous taluka stays selected.
            editBwUI.getGpData(editBwUI.selectedTalukID)
            editBwUI.binding.tvGp.text = (editBwUI.resources.getString(R.string.select_gp))
            editBwUI.selectedGpID = ""
            editBwUI.selectedGpName = ""
        }

    }
}
