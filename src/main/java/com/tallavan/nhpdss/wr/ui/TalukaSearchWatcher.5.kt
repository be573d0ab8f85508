package com.tallavan.nhpdss.wr.ui

import android.app.Dialog
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.db.models.TalukTable
import com.tallavan.nhpdss.wr.ui.adapters.TalukaListAdapter
import java.util.Locale

/**
 * Search box watcher for the taluka picker dialog. Each accepted edit rebuilds plansListRecycler
 * from a filtered copy of list.
 */
class TalukaSearchWatcher (

    private val list: List<TalukTable>,
    private val activity: EditAllBwUI,
    private val plansListRecycler: RecyclerView,
    private val dialog: Dialog

) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Filters only from two characters up. Shorter text leaves the last shown list in place.
        if (s.toString().length > 1){
            if (list.isNotEmpty()) filterStateList(s.toString()) else
                Toast.makeText(activity, activity.resources.getString(R.string.no_distt_downloaded), Toast.LENGTH_SHORT).show()

        }

    }

    override fun afterTextChanged(s: Editable) {}

    // Keeps items whose name or code contains the typed text
    private fun filterStateList(text: String) {

        val filteredList: MutableList<TalukTable> = ArrayList()
        if (list.isNotEmpty()){
            for (item in list) {

                // Case-insensitive match using Locale.ROOT. Name is tested first and continue
                // skips the code test, so no item is added twice.
                if (item.name.lowercase(Locale.ROOT).contains(text.lowercase(Locale.ROOT))) {
                    filteredList.add(item)
                    continue
                } else if (item.code.lowercase(Locale.ROOT).contains(text.lowercase(Locale.ROOT))) {
                    filteredList.add(item)
                }

            }

            // This cast holds because filteredList was created as an ArrayList.
            resetAdapter(filteredList as ArrayList<TalukTable>)

        }

    }

    fun resetAdapter(filteredList: ArrayList<TalukTable>) {
        plansListRecycler.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(activity)
        plansListRecycler.layoutManager = mLayoutManager
        // A fresh adapter and layout manager are built on every call, so the list starts again at
        // the top.
        val mAdapter = TalukaListAdapter(filteredList)
        plansListRecycler.adapter = mAdapter
        mAdapter.setOnItemClick {
            Log.e(activity.TAG, "selected selectedTalukName  ${it.name}")
            Log.e(activity.TAG, "selected selectedTalukID  ${it.id}")
            // Must be stored before getGpData, which is passed this field.
            activity.selectedTalukID = it.id.toString()
            activity.selectedTalukName = it.name
            dialog.dismiss()
            activity.dialogShownOnce = false
            activity.binding.tvTaluka.text = it.name
            activity.getGpData(activity.selectedTalukID)
            // Picking a taluka resets the Gp choice to the placeholder and empty ID and name.
            activity.binding.tvGp.text = activity.resources.getString(R.string.select_gp)
            activity.selectedGpID = ""
            activity.selectedGpName = ""
        }
    }

}
