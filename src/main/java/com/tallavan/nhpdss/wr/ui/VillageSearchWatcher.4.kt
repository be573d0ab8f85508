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
 * Filters the village list from the search text and shows matches in plansListRecycler; picking a
 * match stores it on the activity.
 */
class VillageSearchWatcher(
    val data: List<VillageTable>,
    val activity: AddBwUR,
    val plansListRecycler: RecyclerView,
    val dialog: Dialog,

) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Filtering starts at two characters, so shorter input leaves the list as it was last
        // shown.
        if (s.toString().length > 1) {
            if (data.size > 0)
                filterStateList(s.toString())
            else {
                // With no villages in data, this toast repeats on every change once the input is
                // two or more characters long.
                Toast.makeText(
                    activity,
                    activity.resources.getString(R.string.no_village_downloaded),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

    }

    private fun filterStateList(text: String) {
        val filteredList = ArrayList<VillageTable>()
        if (data.size > 0) {
            // An item matches on name or code as a case-insensitive substring; the else-if adds
            // each item at most once.
            for (item in data) {
                // checking  contains or not
                if (item.name.lowercase(Locale.ROOT).contains(text.lowercase(Locale.ROOT))) {

                    filteredList.add(item)
                } else if (item.code.lowercase(Locale.ROOT)
                        .contains(text.lowercase(Locale.ROOT))
                ) {
                    filteredList.add(item)
                }

            }
            // Runs even with no matches, so the list is replaced by an empty one.
            resetAdapter(filteredList)
        }
    }

    fun resetAdapter(filteredList: ArrayList<VillageTable>) {
        plansListRecycler.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(activity)
        plansListRecycler.layoutManager = mLayoutManager
        val mAdapter = VillageListAdapter(filteredList)
        plansListRecycler.adapter = mAdapter


        // Picking a row stores the id as text and the name, closes the dialog and clears
        // dialogShownOnce.
        mAdapter.setOnItemClick {

            Log.e(activity.TAG, "selected selectedVillageName  " + it.name)
            Log.e(activity.TAG, "selected selectedVillageID  " + it.id)

            activity.selectedVillageID = it.id.toString()
            activity.selectedVillageName = it.name
            dialog.dismiss()
            activity.dialogShownOnce = false
            activity.binding.tvVillage.setText(it.name)
        }
    }

    override fun afterTextChanged(s: Editable) {
    }

}
