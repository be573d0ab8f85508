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
 * Search box watcher for the district picker dialog. Each edit refilters data and rebuilds the
 * list shown in dialog.
 */
class DisttSearchWatcher(
    private val data: List<DisttTable>,
    private val ui: AddBwUI,
    private val plansListRecycler: RecyclerView,
    private val dialog: Dialog
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        // Filtering starts at two characters. With empty text or a single character, the list
        // keeps whatever it showed last.
        if (s.toString().length > 1) {
            if (data.size > 0) {
                filterStateList(s.toString())
            } else {
                // With no districts loaded there is nothing to filter, so every keystroke past one
                // character shows this toast instead.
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
        val filteredList: ArrayList<DisttTable> = ArrayList()
        if (data.size > 0) {
            for (item in data) {
                // Locale.ROOT keeps case folding the same whatever the device language. The else
                // branch adds an item at most once: "pu" matching both name "Pune" and code "PU01"
                // still gives one row.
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
            // An empty result is still applied, which empties the list.
            resetAdapter(filteredList)
        }
    }

    /**
     * A new layout manager and adapter are made on every call, so the click handler is always
     * bound to the current filtered list.
     */
    fun resetAdapter(filteredList: ArrayList<DisttTable>) {

        plansListRecycler.setHasFixedSize(true)
        val mLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(ui)
        plansListRecycler.layoutManager = mLayoutManager

        val mAdapter = DisttListAdapter(filteredList)
        plansListRecycler.adapter = mAdapter

        // Picking a district clears the taluka chosen before
        mAdapter.setOnItemClick { model ->
            Log.e(this.javaClass.simpleName, "selected selectedStateName  " + model!!.name)
            Log.e(this.javaClass.simpleName, "selected selectedStateID  " + model.id)

            ui.selectedDisttID = model.id.toString()
            ui.selectedDisttName = model.name
            dialog.dismiss()
            // Cleared in the same step as the dismiss above.
            ui.dialogShownOnce = false
            ui.binding.tvDistt.text = model.name

            // The taluka label goes back to its prompt and its ID and name are emptied, so no
            // taluka from the previous district stays selected.
            ui.binding.tvTaluka.text = ui.resources.getString(R.string.select_taluka)
            ui.selectedTalukID = ""
            ui.selectedTalukName = ""
        }
    }

    override fun afterTextChanged(s: Editable) {

    }
}
