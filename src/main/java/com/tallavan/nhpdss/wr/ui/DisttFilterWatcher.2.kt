/*
 * Narrows a district list as the user types and shows the matches in a dialog's RecyclerView. Each
 * qualifying text change runs the filter and rebuilds the adapter. Tapping a row writes the
 * district back to the activity, closes the dialog, requests taluka data for it and blanks the
 * taluka, GP and village choices.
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

import java.util.ArrayList

class DisttFilterWatcher(private val data: List<DisttTable>,
                         private val activity: EditAllBwRI,
			 private val plansListRecycler: RecyclerView,
                         private val dialog:Dialog
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    /**
     * Input of zero or one character is ignored, so the list stays as last shown. With two or more
     * characters, an empty data list shows a toast instead of filtering.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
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
        val filteredList = ArrayList<DisttTable>()
        if(data.size > 0) {
            // For input "pu", an item named "Pune" is added by the name test. Because the code
            // test is an else-if, an item that matches on both name and code is added only once.
            for(item in data){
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
     * Each call creates a new layout manager and adapter that replace the old ones, so the click
     * handler below is attached again every time.
     */
    fun resetAdapter(filteredList: ArrayList<DisttTable>) {
        plansListRecycler.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(activity)
        plansListRecycler.layoutManager = mLayoutManager
        val mAdapter = DisttListAdapter(filteredList)
        plansListRecycler.adapter = mAdapter
        mAdapter.setOnItemClick {
            model ->
            Log.e(activity.TAG,"selected selectedDisttName  "+model.name)
            Log.e(activity.TAG,"selected selectedDisttID  "+model.id)
            activity.selectedDisttID = model.id.toString()
            activity.selectedDisttName = model.name
            dialog.dismiss()
            activity.dialogShownOnce = false
            activity.binding.tvDistt.text = model.name
            // After taluka data is requested for the new district, the taluka, GP and village
            // labels go back to their prompts, and their ids and names are set to empty strings.
            activity.getTalukData(activity.selectedDisttID)

            activity.binding.tvTaluka.text = activity.resources.getString(R.string.select_taluka)
            activity.selectedTalukID = ""
            activity.selectedTalukName = ""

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
