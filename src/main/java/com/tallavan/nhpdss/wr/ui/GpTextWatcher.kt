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

class GpTextWatcher(private val data: List<GpTable>, private val host:AddBwUR, private val plans_list_recycler: RecyclerView, private val dialog: Dialog):
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        // Filtering begins at two characters; one character does nothing.
        if(s.toString().length>1){
            // An empty GP list shows the toast on every qualifying keystroke.
            if(data.size>0)
                filterStateList(s.toString())
            else
                Toast.makeText(
                    host,
                    host.resources.getString(R.string.no_gp_downloaded),
                    Toast.LENGTH_SHORT
                ).show()
        }
    }

    override fun afterTextChanged(s: Editable) {
    }


    private fun filterStateList(text: String) {

        val filteredList: ArrayList<GpTable> = ArrayList<GpTable>()

        // running a for loop to compare elements.
        if(data.size>0) {
            // The match is a case-insensitive substring test on name or code; the else-if stops an
            // item matching both from being added twice.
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


            // This runs even with no matches, leaving an empty list on screen.
            resetAdapter(filteredList)
        }
    }

    /**
     * Every call swaps in a fresh layout manager and adapter.
     */
    fun resetAdapter(filteredList: ArrayList<GpTable>) {
        plans_list_recycler.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(host)
        plans_list_recycler.setLayoutManager(mLayoutManager)
        val mAdapter = GpListAdapter(filteredList)
        plans_list_recycler.setAdapter(mAdapter)
        mAdapter.setOnItemClick { model: GpTable ->
            Log.e(host.TAG, "selected selectedGpName  " + model.name)
            Log.e(host.TAG, "selected selectedGpID  " + model.id)

            // Choosing a GP clears the village choice and resets its label, since villages depend
            // on the selected GP.
            host.selectedGpID = model.id.toString()
            host.selectedGpName = model.name
            dialog.dismiss()
            host.dialogShownOnce=false

            host.binding.tvGp.text = model.name
            host.binding.tvVillage.text = host.resources.getString(R.string.select_village)
            host.selectedVillageID = ""
            host.selectedVillageName = ""
        }
    }

}
