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
 * Search box watcher for the village picker dialog. Each edit refilters data and rebuilds the list
 * in dialog.
 */
class VillageSearchWatcher(
    private val data: List<VillageTable>,
    private val ui: AddBwUI,
    private val plansListRecycler: RecyclerView,
    private val dialog: Dialog
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        // The list is only refiltered from two characters up. Shorter text leaves it unchanged.
        if (s.toString().length > 1) {
            if (data.size > 0) {
                filterStateList(s.toString())
            }else{
                // While no villages are loaded, every keystroke past one character shows this
                // toast.
                Toast.makeText(
                    ui,
                    ui.resources.getString(R.string.no_village_downloaded),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }
    }

    // Keeps the items whose name or code contains the typed text, ignoring case
    private fun filterStateList(text: String) {
        val filteredList: ArrayList<VillageTable> = ArrayList()
        if (data.size > 0) {
            for (item in data) {
                // Case is ignored by lowercasing both sides with Locale.ROOT. With the else, a row
                // matching by both name and code appears once, e.g. "ab" against name "Abc" and
                // code "AB7".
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
            // An empty result still replaces the list.
            resetAdapter(filteredList)
        }
    }
    /**
     * The layout manager and adapter are recreated on every call, so the click handler works on
     * filteredList only.
     */
    fun resetAdapter(filteredList: ArrayList<VillageTable>) {

        plansListRecycler.setHasFixedSize(true)
        val mLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(ui)
        plansListRecycler.layoutManager = mLayoutManager

        val mAdapter = VillageListAdapter(filteredList)
        plansListRecycler.adapter = mAdapter

        // Picking a village sets only the village fields. No other selection is cleared here.
        mAdapter.setOnItemClick { model ->
            Log.e(ui.TAG, "selected selectedVillageName  " + model!!.name)
            Log.e(ui.TAG, "selected selectedVillageID  " + model.id)

            ui.selectedVillageID = model.id.toString()
            ui.selectedVillageName = model.name

            dialog.dismiss()
            // Cleared in the same step as the dismiss above.
            ui.dialogShownOnce = false
            ui.binding.tvVillage.text = model.name
        }
    }


    override fun afterTextChanged(s: Editable) {

    }
}
