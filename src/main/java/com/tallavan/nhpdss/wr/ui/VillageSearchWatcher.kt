package com.tallavan.nhpdss.wr.ui

import android.app.Dialog
import android.util.Log
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.db.models.VillageTable
import com.tallavan.nhpdss.wr.ui.adapters.VillageListAdapter
import android.text.Editable
import android.text.TextWatcher
import java.util.Locale

/**
 * Filters the village picker list and stores the tapped village on AddBwRI. Village is the last
 * level, so nothing below it is reset.
 */
class VillageSearchWatcher(
    val data: List<VillageTable>,
    private val activity: AddBwRI,
    private val plansListRecycler: RecyclerView,
    private val dialog : Dialog
) :
    TextWatcher {

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Searching begins at two characters, so zero or one leaves the list unchanged.
        if (s.toString().length > 1) {

            if (data.size > 0) {
                filterStateList(s.toString())
            } else {
                // Raised on each keystroke of two or more characters while no villages are stored.
                Toast.makeText(
                    activity,
                    activity.resources.getString(R.string.no_village_downloaded),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun afterTextChanged(s: Editable) {

    }

    // Keeps entries whose name or code contains the search text, ignoring case
    private fun filterStateList(filterString: String) {

        val filteredList = arrayListOf<VillageTable>()
        if (data.size > 0) {
            for (p in data) {
                // Locale.ROOT makes the case-insensitive match behave the same in every device
                // language. A row matching both name and code is added once.
                if (p.name.lowercase(Locale.ROOT)
                        .contains(filterString.lowercase(Locale.ROOT))
                ) {
                    filteredList.add(p)
                }
                else if (p.code.lowercase(Locale.ROOT)
                        .contains(filterString.lowercase(Locale.ROOT))
                ) {
                    filteredList.add(p)
                }
            }
            resetAdapter(filteredList)
        }
    }

    fun resetAdapter(filteredList: java.util.ArrayList<VillageTable>) {
        plansListRecycler.setHasFixedSize(true)
        val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(activity)
        plansListRecycler.setLayoutManager(layoutManager)
        val mAdapter = VillageListAdapter(filteredList)
        plansListRecycler.setAdapter(mAdapter)

        mAdapter.setOnItemClick { model ->

            Log.e(activity.TAG, "selected selectedVillageName  " + model.name)
            Log.e(activity.TAG, "selected selectedVillageID  " + model.id)
            // The ID is kept as text. The other levels use an empty string to mean unselected.
            activity.selectedVillageID = model.id.toString()
            activity.selectedVillageName = model.name
            dialog.dismiss()
            activity.dialogShownOnce = false
            activity.binding.tvVillage.text = model.name

        }

    }

}
