/*
 * Filters district records as the user types and rebinds a RecyclerView to the matches. Tapping a
 * match stores its id and name in the activity, closes the dialog, requests taluka data for that
 * district and clears the earlier taluka choice. An empty list shows a toast instead of filtering.
 */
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

class DisttSearchWatcher (

    private val list: List<DisttTable>,
    private val activity: EditAllBwUI,
    private val plansListRecycler: RecyclerView,
    private val dialog: Dialog

) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Only two or more characters trigger filtering, so shorter input leaves the list shown
        // unchanged.
        if (s.toString().length > 1){
            if (list.isNotEmpty()) filterStateList(s.toString()) else
                Toast.makeText(activity, activity.resources.getString(R.string.no_distt_downloaded), Toast.LENGTH_SHORT).show()

        }

    }

    override fun afterTextChanged(s: Editable) {}

    // Keeps items whose name or code contains the typed text
    private fun filterStateList(text: String) {

        val filteredList: MutableList<DisttTable> = ArrayList()
        if (list.isNotEmpty()){
            for (item in list) {

                // Both sides are lowercased with Locale.ROOT, so matching ignores case whatever
                // the device locale. For example, "pu" matches "Pune". The continue keeps an item
                // that matches on both name and code from being added twice.
                if (item.name.lowercase(Locale.ROOT).contains(text.lowercase(Locale.ROOT))) {
                    filteredList.add(item)
                    continue
                } else if (item.code.lowercase(Locale.ROOT).contains(text.lowercase(Locale.ROOT))) {
                    filteredList.add(item)
                }

            }

            // The cast holds because filteredList was built as an ArrayList. An empty result still
            // replaces the adapter, which empties the list.
            resetAdapter(filteredList as ArrayList<DisttTable>)

        }

    }

    fun resetAdapter(filteredList: ArrayList<DisttTable>) {
        plansListRecycler.setHasFixedSize(true)
        // Each call builds a new layout manager and a new adapter.
        val mLayoutManager = LinearLayoutManager(activity)
        plansListRecycler.layoutManager = mLayoutManager
        val mAdapter = DisttListAdapter(filteredList)
        plansListRecycler.adapter = mAdapter
        mAdapter.setOnItemClick {
            Log.e(activity.TAG, "selected selectedDisttName  ${it.name}")
            Log.e(activity.TAG, "selected selectedDisttID  ${it.id}")
            activity.selectedDisttID = it.id.toString()
            activity.selectedDisttName = it.name
            dialog.dismiss()
            activity.dialogShownOnce = false
            activity.binding.tvDistt.text = it.name
            // This uses the id stored just above, so those assignments must come first.
            activity.getTalukaData(activity.selectedDisttID)
            activity.binding.tvTaluka.text = activity.resources.getString(R.string.select_taluka)
            // Clearing the taluka keeps a stale choice from the previous district from surviving.
            activity.selectedTalukID = ""
            activity.selectedTalukName = ""
        }
    }

}
