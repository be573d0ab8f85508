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

class DisttTextWatcher(private val data: List<DisttTable>, private val host:AddBwUR, private val plans_list_recycler: RecyclerView, private val dialog: Dialog):
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        // Filtering starts only once two or more characters are typed; shorter input leaves the
        // shown list unchanged.
        if(s.toString().length>1){
            // With no districts stored, each keystroke past the first character shows the toast
            // again.
            if(data.size>0)
                filterStateList(s.toString())
            else
                Toast.makeText(
                    host,
                    host.resources.getString(R.string.no_distt_downloaded),
                    Toast.LENGTH_SHORT
                ).show()
        }
    }

    override fun afterTextChanged(s: Editable) {
    }


    private fun filterStateList(text: String) {

        val filteredList: ArrayList<DisttTable> = ArrayList<DisttTable>()

        // running a for loop to compare elements.
        if(data.size>0) {
            // The match is a case-insensitive substring test on name, then on code. The else-if
            // adds an item at most once even when both match, e.g. "pu" against name "Pune".
            for (item in data) {
                // checking if the entered string matched with any item of our recycler view.
                if (item.name.lowercase().contains(text.lowercase())) {
                    // if the item is matched we are
                    // adding it to our filtered list.
                    filteredList.add(item)
                } else if (item.code.lowercase().contains(text.lowercase())) {
                    // if the item is matched we are
                    // adding it to our filtered list.
                    filteredList.add(item)
                }
            }


            // This runs even when nothing matched, so an empty result clears the list.
            resetAdapter(filteredList)
        }
    }

    /**
     * Each filter pass builds a new layout manager and adapter and replaces the old ones.
     */
    fun resetAdapter(filteredList: ArrayList<DisttTable>) {
        plans_list_recycler.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(host)
        plans_list_recycler.setLayoutManager(mLayoutManager)
        val mAdapter = DisttListAdapter(filteredList)
        plans_list_recycler.setAdapter(mAdapter)
        mAdapter.setOnItemClick { model: DisttTable ->
            Log.e(javaClass.simpleName, "selected selectedStateName  " + model.name)
            Log.e(javaClass.simpleName, "selected selectedStateID  " + model.id)

            // Picking a district clears the taluka choice and label, because a taluka from the
            // previous district no longer applies.
            host.selectedDisttID = model.id.toString()
            host.selectedDisttName = model.name
            dialog.dismiss()
            host.dialogShownOnce=false

            host.binding.tvDistt.text = model.name
            host.binding.tvTaluka.text = host.resources.getString(R.string.select_taluka)
            host.selectedTalukID = ""
            host.selectedTalukName = ""
        }
    }

}
