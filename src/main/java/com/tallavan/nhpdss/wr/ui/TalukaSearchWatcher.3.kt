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
import java.util.Locale

/**
 * Search box watcher for the taluka picker dialog. Each edit refilters data and rebuilds the list
 * in dialog.
 */
class TalukaSearchWatcher(
    private val data: List<TalukTable>,
    private val ui: AddBwUI,
    private val plansListRecycler: RecyclerView,
    private val dialog: Dialog
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        // Filtering needs at least two characters. Typing one character, or clearing the box,
        // changes nothing.
        if (s.toString().length > 1) {
            if (data.size > 0) {
                filterStateList(s.toString())
            }else{
                // Shown on every keystroke past one character when no talukas are loaded.
                Toast.makeText(
                    ui,
                    ui.resources.getString(R.string.no_distt_downloaded),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }
    }

    // Keeps the items whose name or code contains the typed text, ignoring case
    private fun filterStateList(text: String) {
        val filteredList: ArrayList<TalukTable> = ArrayList()
        if (data.size > 0) {
            for (item in data) {
                // Both sides are lowercased with Locale.ROOT so matching does not depend on the
                // device language. The else keeps a row that matches by name and by code from
                // being added twice.
                if (item.name
                        .lowercase(Locale.ROOT)
                        .contains(text.lowercase(Locale.ROOT))
                ) {
                    filteredList.add(item)
                } else if (item.code
                        .lowercase(Locale.ROOT)
                        .contains(text.lowercase(Locale.ROOT))
                ) {
                    filteredList.add(item)
                }
            }
            // An empty match list is still applied and clears the rows.
            resetAdapter(filteredList)
        }
    }
    /**
     * Each call builds a new layout manager and adapter, so clicks always refer to the rows of
     * filteredList.
     */
    fun resetAdapter(filteredList: ArrayList<TalukTable>) {

        plansListRecycler.setHasFixedSize(true)
        val mLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(ui)
        plansListRecycler.layoutManager = mLayoutManager

        val mAdapter = TalukaListAdapter(filteredList)
        plansListRecycler.adapter = mAdapter

        // Picking a taluka loads its gram panchayats and clears the one chosen before
        mAdapter.setOnItemClick { model ->
            Log.e(ui.TAG, "selected selectedTalukName  " + model!!.name)
            Log.e(ui.TAG, "selected selectedTalukID  " + model.id)

            ui.selectedTalukID = model.id.toString()
            ui.selectedTalukName = model.name

            dialog.dismiss()
            // Cleared in the same step as the dismiss above.
            ui.dialogShownOnce = false
            ui.binding.tvTaluka.text = model.name

            // Must run after selectedTalukID is set, since the field itself is passed. It holds
            // model.id as a string.
            ui.getGpData(ui.selectedTalukID)

            // The gram panchayat ID and name become empty strings so no choice from another taluka
            // stays selected.
            ui.binding.tvGp.text = ui.resources.getString(R.string.select_gp)
            ui.selectedGpID = ""
            ui.selectedGpName = ""
        }
    }

    override fun afterTextChanged(s: Editable) {

    }
}
