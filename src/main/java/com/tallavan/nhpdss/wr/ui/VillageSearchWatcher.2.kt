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
import java.util.Locale

/**
 * Filters the village list in a dialog as the user types. Picking a row writes the choice back to
 * rr, closes the dialog and shows the name.
 */
class VillageSearchWatcher(
    private val data: List<VillageTable>, private val rr: AddBwRR,
    private val plansListRecycler: RecyclerView, private val dialog: Dialog
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Queries shorter than two characters are ignored, and the list keeps its last contents.
        if (s.toString().length > 1) {
            if (data.size > 0) {
                filterStateList(s.toString())
            } else {
                // When no villages are stored, every edit of two or more characters shows this
                // toast again.
                Toast.makeText(
                    rr,
                    rr.resources.getString(R.string.no_village_downloaded),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    // Keeps villages whose name or code contains the typed text, ignoring case.
    private fun filterStateList(s: String) {
        val filteredItems = ArrayList<VillageTable>()
        if (data.size > 0) {
            for (item in data) {
                // Both sides are lowercased with Locale.ROOT, so matching does not depend on the
                // device language.
                if (item.name.lowercase(Locale.ROOT).contains(s.lowercase(Locale.ROOT))) {
                    filteredItems.add(item)
                }else
                    if (item.code.lowercase(Locale.ROOT).contains(s.lowercase(Locale.ROOT)))
                    filteredItems.add(item)
            }
            resetAdapter(filteredItems)
        }
    }

    override fun afterTextChanged(s: Editable) {}

    fun resetAdapter(filteredItems: java.util.ArrayList<VillageTable>) {
        // A new layout manager and adapter are set on each keystroke, so the scroll position
        // resets every time.
        plansListRecycler.setHasFixedSize(true)
        plansListRecycler.layoutManager = LinearLayoutManager(rr)
        val adapter = VillageListAdapter(filteredItems)
        plansListRecycler.adapter = adapter
        adapter.setOnItemClick {
            Log.e(rr.TAG, "selected selectedVillageName  " + it.name)
            Log.e(rr.TAG, "selected selectedVillageID  " + it.id)
            rr.selectedVillageID = it.id.toString()
            rr.selectedVillageName = it.name
            dialog.dismiss()
            rr.dialogShownOnce = false
            rr.binding.tvVillage.text = it.name
        }
    }
}
