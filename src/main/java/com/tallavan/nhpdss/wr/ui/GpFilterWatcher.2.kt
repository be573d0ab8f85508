/*
 * Filters a GP list by typed text and shows the matches in a dialog's RecyclerView. Each text
 * change of two or more characters runs the case-insensitive filter and rebuilds the adapter. A
 * row tap stores the GP id and name on the activity, closes the dialog, shows the name and blanks
 * the village choice. Unlike the district and taluka pickers, it loads no further data.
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
import com.tallavan.nhpdss.wr.db.models.GpTable
import com.tallavan.nhpdss.wr.ui.adapters.GpListAdapter

import java.util.ArrayList

class GpFilterWatcher(
    private val data: List<GpTable>,
    private val activity: EditAllBwRI,
    private val plansListRecycler: RecyclerView,
    private val dialog: Dialog
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Fewer than two characters leave the list unchanged. An empty data list only shows a
        // toast.
        if(s.toString().length > 1) {
            if(data.size > 0) {
                filterStateList(s.toString())
            }else{
                Toast.makeText(activity,activity.resources.getString(R.string.no_gp_downloaded), Toast.LENGTH_SHORT).show()
            }
        }
    }
    // Matches the text against name or code, case-insensitively
    private fun filterStateList(text: String) {
        val filteredList = ArrayList<GpTable>()
        if(data.size > 0) {
            for(item in data){
                // An item that matches on both name and code is added once, because the code test
                // runs only when the name test fails.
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
     * A new layout manager and adapter replace the old ones on every call, and the click handler
     * is attached to the new adapter.
     */
    fun resetAdapter(filteredList: ArrayList<GpTable>) {
        plansListRecycler.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(activity)
        plansListRecycler.layoutManager = mLayoutManager
        val mAdapter = GpListAdapter(filteredList)
        plansListRecycler.adapter = mAdapter
        mAdapter.setOnItemClick {
            model ->
            Log.e(activity.TAG,"selected selectedGpName  "+model.name)
            Log.e(activity.TAG,"selected selectedGpID  "+model.id)
            activity.selectedGpID = model.id.toString()
            activity.selectedGpName = model.name
            dialog.dismiss()
            activity.dialogShownOnce = false
            activity.binding.tvGp.text = model.name

            activity.binding.tvVillage.text = activity.resources.getString(R.string.select_village)
            activity.selectedVillageID = ""
            activity.selectedVillageName = ""
        }
    }

    override fun afterTextChanged(s: Editable) {}
}
