/*
 * Filters a village list by typed text and shows the matches in a dialog's RecyclerView. Each text
 * change of two or more characters runs the case-insensitive filter and rebuilds the adapter. A
 * row tap stores the village id and name on the activity, closes the dialog and shows the name. As
 * the last level, a selection here loads nothing further and resets no other choice.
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
import com.tallavan.nhpdss.wr.db.models.VillageTable
import com.tallavan.nhpdss.wr.ui.adapters.VillageListAdapter

import java.util.ArrayList

class VillageFilterWatcher(
    private val data: List<VillageTable>,
    private val activity: EditAllBwRI,
    private val plansListRecycler: RecyclerView,
    private val dialog: Dialog
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Text shorter than two characters leaves the list as last shown. An empty data list shows
        // a toast.
        if(s.toString().length > 1) {
            if(data.size > 0) {
                filterStateList(s.toString())
            }else{
                Toast.makeText(activity,activity.resources.getString(R.string.no_village_downloaded),Toast.LENGTH_SHORT).show()
            }
        }
    }
    // Matches the text against name or code, case-insensitively
    private fun filterStateList(text: String) {
        val filteredList = ArrayList<VillageTable>()
        if(data.size > 0) {
            for(item in data){
                // The code test runs only when the name test fails, so each matching item is added
                // once.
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
     * Each call builds a new layout manager and adapter in place of the old ones and attaches the
     * click handler to the new adapter.
     */
    fun resetAdapter(filteredList: ArrayList<VillageTable>) {
        plansListRecycler.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(activity)
        plansListRecycler.layoutManager = mLayoutManager
        val mAdapter = VillageListAdapter(filteredList)
        plansListRecycler.adapter = mAdapter
        mAdapter.setOnItemClick {
            model ->
            Log.e(activity.TAG,"selected selectedVillageName  "+model.name)
            Log.e(activity.TAG,"selected selectedVillageID  "+model.id)
            activity.selectedVillageID = model.id.toString()
            activity.selectedVillageName = model.name
            dialog.dismiss()
            activity.dialogShownOnce = false
            activity.binding.tvVillage.text = model.name
        }
    }

    override fun afterTextChanged(s: Editable) {}

}
