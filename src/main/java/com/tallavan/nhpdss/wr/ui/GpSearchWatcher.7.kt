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

import java.util.ArrayList

class GpSearchWatcher(
    val data: List<GpTable>,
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
                // With no gram panchayats stored, this toast repeats on every keystroke past the
                // first character.
                Toast.makeText(
                    editBwUI,
                    editBwUI.resources.getString(R.string.no_gp_downloaded),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

    }

    override fun afterTextChanged(s: Editable) {
    }

    // Keeps the gram panchayats whose name or code contains the typed text, ignoring case
    private fun filterStateList(text: String) {
        val filteredList: ArrayList<GpTable> = ArrayList()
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

    fun resetAdapter(filteredList: ArrayList<GpTable>) {
        plansListRecycler.setHasFixedSize(true)
        val mLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(editBwUI)
        plansListRecycler.layoutManager = mLayoutManager
        val mAdapter = GpListAdapter(filteredList)
        plansListRecycler.adapter = mAdapter

        // A new adapter comes with every query, so this handler is attached to the list from the
        // latest filter.
        mAdapter.setOnItemClick {
            Log.e(editBwUI.TAG, "selected selectedGpName  " + it.name)
            Log.e(editBwUI.TAG, "selected selectedGpID  " + it.id)
            editBwUI.selectedGpID = it.id.toString()
            editBwUI.selectedGpName = it.name
            dialog.dismiss()
            editBwUI.dialogShownOnce = false
            editBwUI.binding.tvGp.text = (it.name)
            // Choosing a gram panchayat resets the village label, id and name, so a village picked
            // under an earlier panchayat is not kept.
            editBwUI.binding.tvVillage.text =
                (editBwUI.resources.getString(R.string.select_village))
            editBwUI.selectedVillageID = ""
            editBwUI.selectedVillageName = ""
        }

    }
}
