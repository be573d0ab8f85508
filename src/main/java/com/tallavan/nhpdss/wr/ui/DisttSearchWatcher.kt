package com.tallavan.nhpdss.wr.ui

import android.app.Dialog
import android.util.Log
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.db.models.DisttTable
import com.tallavan.nhpdss.wr.ui.adapters.DisttListAdapter
import android.text.Editable
import android.text.TextWatcher
import java.util.Locale

/**
 * Filters the district picker list as the user types and stores the tapped district on AddBwRI.
 */
class DisttSearchWatcher(
    val data: List<DisttTable>,
    private val activity: AddBwRI,
    private val plansListRecycler: RecyclerView,
    private val dialog : Dialog
) :
    TextWatcher {

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Filtering starts at two characters, so shorter text leaves the list as it was last
        // filtered.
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

        val filteredList = arrayListOf<DisttTable>()
        if (data.size > 0) {
            for (p in data) {
                // Locale.ROOT keeps case folding independent of the device language. The else
                // branch runs only when the name missed, so a row matching both fields is added
                // once.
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
            // Runs even for an empty result, which clears the visible list.
            resetAdapter(filteredList)
        }
    }

    fun resetAdapter(filteredList: java.util.ArrayList<DisttTable>) {
        plansListRecycler.setHasFixedSize(true)
        val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(activity)
        plansListRecycler.setLayoutManager(layoutManager)
        val mAdapter = DisttListAdapter(filteredList)
        plansListRecycler.setAdapter(mAdapter)

        mAdapter.setOnItemClick { model ->

            Log.e(javaClass.simpleName, "selected selectedStateName  " + model.name)
            Log.e(javaClass.simpleName, "selected selectedStateID  " + model.id)
            activity.selectedDisttID = model.id.toString()
            activity.selectedDisttName = model.name
            dialog.dismiss()
            activity.dialogShownOnce = false
            activity.binding.tvDistt.text = model.name

            // The taluka depends on the district, so its label and selection are reset. An empty
            // ID and name mean nothing is chosen.
            activity.binding.tvTaluka.setText(activity.resources.getString(R.string.select_taluka))
            activity.selectedTalukID = ""
            activity.selectedTalukName = ""


        }

    }

}
