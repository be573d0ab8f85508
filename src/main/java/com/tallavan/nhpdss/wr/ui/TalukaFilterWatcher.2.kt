/*
 * Filters a taluka list by typed text and shows the matches in a dialog's RecyclerView. Each text
 * change of two or more characters runs the case-insensitive filter and rebuilds the adapter. A
 * row tap stores the taluka id and name on the activity, closes the dialog, requests GP data for
 * that taluka and blanks the GP and village choices.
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
import com.tallavan.nhpdss.wr.db.models.TalukTable
import com.tallavan.nhpdss.wr.ui.adapters.TalukaListAdapter

import java.util.ArrayList

class TalukaFilterWatcher(private val data: List<TalukTable>,
                         private val activity: EditAllBwRI,
			 private val plansListRecycler: RecyclerView,
                         private val dialog:Dialog
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // With fewer than two characters nothing happens. With an empty list, a toast is shown
        // instead of filtering.
        if(s.toString().length > 1) {
            if(data.size > 0) {
                filterStateList(s.toString())
            }else{
                Toast.makeText(activity,activity.resources.getString(R.string.no_distt_downloaded),Toast.LENGTH_SHORT).show()
            }
        }
    }
    // Matches the text against name or code, case-insensitively
    private fun filterStateList(text: String) {
        val filteredList = ArrayList<TalukTable>()
        if(data.size > 0) {
            for(item in data){
                // Typing "ha" keeps a taluka whose name contains "Ha" once both sides are
                // lowercased. The else-if adds an item at most once, even if its code also
                // matches.
                if(item.name.lowercase().contains(text.lowercase())){
                    filteredList.add(item)
                }else if(item.code.lowercase().contains(text.lowercase())){
                    filteredList.add(item)
                }
            }
            resetAdapter(filteredList)
        }

    }

    /**
     * Replaces the layout manager and adapter on each call, so the selection handler is set again
     * every time.
     */
    fun resetAdapter(filteredList: ArrayList<TalukTable>) {
        plansListRecycler.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(activity)
        plansListRecycler.layoutManager = mLayoutManager
        val mAdapter = TalukaListAdapter(filteredList)
        plansListRecycler.adapter = mAdapter
        mAdapter.setOnItemClick {
            model ->
            Log.e(activity.TAG,"selected selectedTalukName  "+model.name)
            Log.e(activity.TAG,"selected selectedTalukID  "+model.id)
            activity.selectedTalukID = model.id.toString()
            activity.selectedTalukName = model.name
            dialog.dismiss()
            activity.dialogShownOnce = false
            activity.binding.tvTaluka.text = model.name
            // GP data is requested with the id string just stored. The GP and village labels are
            // then reset to their prompts, and their ids and names to empty strings.
            activity.getGpData(activity.selectedTalukID)

            activity.binding.tvGp.text = activity.resources.getString(R.string.select_gp)
            activity.selectedGpID = ""
            activity.selectedGpName = ""
            activity.binding.tvVillage.text = activity.resources.getString(R.string.select_village)
            activity.selectedVillageID = ""
            activity.selectedVillageName = ""
        }
    }

    override fun afterTextChanged(s: Editable) {}

}
