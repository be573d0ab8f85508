package com.tallavan.nhpdss.wr.ui

import android.app.Dialog
import android.util.Log
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.db.models.GpTable
import com.tallavan.nhpdss.wr.ui.adapters.GpListAdapter
import android.text.Editable
import android.text.TextWatcher
import java.util.Locale

/**
 * Filters the Gp picker list as the user types and stores the tapped Gp on AddBwRI.
 */
class GpSearchWatcher(
    val data: List<GpTable>,
    private val activity: AddBwRI,
    private val plansListRecycler: RecyclerView,
    private val dialog : Dialog
) :
    TextWatcher {

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Two characters are needed. For example, "a" changes nothing, while "ab" matches a name
        // or code containing "AB".
        if (s.toString().length > 1) {

            if (data.size > 0) {
                filterStateList(s.toString())
            } else {
                Toast.makeText(
                    activity,
                    activity.resources.getString(R.string.no_gp_downloaded),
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

        val filteredList = arrayListOf<GpTable>()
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
                    // Reached only when the name did not match, so each row is added at most once.
                    filteredList.add(p)
                }
            }
            resetAdapter(filteredList)
        }
    }

    fun resetAdapter(filteredList: java.util.ArrayList<GpTable>) {
        plansListRecycler.setHasFixedSize(true)
        val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(activity)
        plansListRecycler.setLayoutManager(layoutManager)
        // A fresh adapter is built for every search, so the click handler below is attached to
        // each new one.
        val mAdapter = GpListAdapter(filteredList)
        plansListRecycler.setAdapter(mAdapter)

        mAdapter.setOnItemClick { model ->

            Log.e(activity.TAG, "selected selectedGpName  " + model.name)
            Log.e(activity.TAG, "selected selectedGpID  " + model.id)
            activity.selectedGpID = model.id.toString()
            activity.selectedGpName = model.name
            dialog.dismiss()
            activity.dialogShownOnce = false
            activity.binding.tvGp.text = model.name

            // The village belongs to the Gp, so its label and selection are cleared.
            activity.binding.tvVillage.setText(activity.resources.getString(R.string.select_village))
            activity.selectedVillageID = ""
            activity.selectedVillageName = ""


        }

    }

}
