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

/**
 * Search box watcher for the gram panchayat picker dialog. Each edit refilters data and rebuilds
 * the list in dialog.
 */
class GpSearchWatcher(
    private val data: List<GpTable>,
    private val ui: AddBwUI,
    private val plansListRecycler: RecyclerView,
    private val dialog: Dialog
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        // Nothing is filtered until the text has two or more characters. Shorter text leaves the
        // current list as it is.
        if (s.toString().length > 1) {
            if (data.size > 0) {
                filterStateList(s.toString())
            }else{
                // This toast shows on every keystroke past one character while no gram panchayats
                // are loaded.
                Toast.makeText(
                    ui,
                    ui.resources.getString(R.string.no_gp_downloaded),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }
    }

    // Keeps the items whose name or code contains the typed text, ignoring case
    private fun filterStateList(text: String) {
        val filteredList: ArrayList<GpTable> = ArrayList()
        if (data.size > 0) {
            for (item in data) {
                // Matching ignores case by lowercasing both sides with Locale.ROOT. Because of the
                // else, a row that matches on both name and code is added once, not twice.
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
            // Runs even when nothing matched, leaving an empty list.
            resetAdapter(filteredList)
        }
    }
    /**
     * Replaces the layout manager and adapter each time, so the item click only sees rows from
     * filteredList.
     */
    fun resetAdapter(filteredList: ArrayList<GpTable>) {

        plansListRecycler.setHasFixedSize(true)
        val mLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(ui)
        plansListRecycler.layoutManager = mLayoutManager

        val mAdapter = GpListAdapter(filteredList)
        plansListRecycler.adapter = mAdapter

        // Picking a gram panchayat clears the village chosen before
        mAdapter.setOnItemClick { model ->
            Log.e(ui.TAG, "selected selectedGpName  " + model!!.name)
            Log.e(ui.TAG, "selected selectedGpID  " + model.id)

            ui.selectedGpID = model.id.toString()
            ui.selectedGpName = model.name

            dialog.dismiss()
            // Cleared in the same step as the dismiss above.
            ui.dialogShownOnce = false
            ui.binding.tvGp.text = model.name

            // The village ID and name become empty strings, not null, along with the label reset.
            ui.binding.tvVillage.text = ui.resources.getString(R.string.select_village)
            ui.selectedVillageID = ""
            ui.selectedVillageName = ""
        }
    }


    override fun afterTextChanged(s: Editable) {

    }
}
