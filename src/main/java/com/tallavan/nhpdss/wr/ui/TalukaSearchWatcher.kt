package com.tallavan.nhpdss.wr.ui

import android.app.Dialog
import android.util.Log
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.db.models.TalukTable
import com.tallavan.nhpdss.wr.ui.adapters.TalukaListAdapter
import android.text.Editable
import android.text.TextWatcher
import java.util.Locale

/**
 * Filters the taluka picker list. On a tap, it stores the taluka and resets every selection below
 * it.
 */
class TalukaSearchWatcher(
    val data: List<TalukTable>,
    private val activity: AddBwRI,
    private val plansListRecycler: RecyclerView,
    private val dialog : Dialog
) :
    TextWatcher {

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Filtering starts at two characters, so shorter text keeps the last filtered list.
        if (s.toString().length > 1) {

            if (data.size > 0) {
                filterStateList(s.toString())
            } else {
                Toast.makeText(
                    activity,
                    activity.resources.getString(R.string.no_distt_downloaded),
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

        val filteredList = arrayListOf<TalukTable>()
        if (data.size > 0) {
            for (p in data) {
                if (p.name.lowercase(Locale.ROOT)
                        .contains(filterString.lowercase(Locale.ROOT))
                ) {
                    filteredList.add(p)
                }
                else if (p.code.lowercase(Locale.ROOT)
                        .contains(filterString.lowercase(Locale.ROOT))
                ) {
                    // Only reached when the name missed, so no row appears twice.
                    filteredList.add(p)
                }
            }
            // An empty result still replaces the adapter and empties the list.
            resetAdapter(filteredList)
        }
    }

    fun resetAdapter(filteredList: java.util.ArrayList<TalukTable>) {
        plansListRecycler.setHasFixedSize(true)
        val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(activity)
        plansListRecycler.setLayoutManager(layoutManager)
        val mAdapter = TalukaListAdapter(filteredList)
        plansListRecycler.setAdapter(mAdapter)

        mAdapter.setOnItemClick { model ->

            Log.e(activity.TAG, "selected selectedTalukName  " + model.name)
            Log.e(activity.TAG, "selected selectedTalukID  " + model.id)
            activity.selectedTalukID = model.id.toString()
            activity.selectedTalukName = model.name
            dialog.dismiss()
            activity.dialogShownOnce = false
            activity.binding.tvTaluka.text = model.name

           // Uses the ID just stored, so it must follow the assignment above.
           activity.getGpData(activity.selectedTalukID)

            // Gp and village hang off the taluka, so both are cleared and no stale lower selection
            // survives.
            activity.binding.tvGp.setText(activity.resources.getString(R.string.select_gp))
            activity.selectedGpID = ""
            activity.selectedGpName = ""

            activity.binding.tvVillage.setText(activity.resources.getString(R.string.select_village))
            activity.selectedVillageID = ""
            activity.selectedVillageName = ""


        }

    }

}
