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

class TalukaTextWatcher(private val data: List<TalukTable>, private val host:AddBwUR, private val plans_list_recycler: RecyclerView, private val dialog: Dialog):
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        // Input shorter than two characters leaves the list as it is.
        if(s.toString().length>1){
            // An empty taluka list shows a toast on each keystroke past the first character.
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

        val filteredList: ArrayList<TalukTable> = ArrayList<TalukTable>()

        // running a for loop to compare elements.
        if(data.size>0) {
            // Items match when the typed text appears in the name or the code, ignoring case; the
            // else-if adds each item at most once.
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


            // Called even when the filtered list is empty, which clears the shown entries.
            resetAdapter(filteredList)
        }
    }

    /**
     * A new layout manager and adapter are attached on every filter pass.
     */
    fun resetAdapter(filteredList: ArrayList<TalukTable>) {
        plans_list_recycler.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(host)
        plans_list_recycler.setLayoutManager(mLayoutManager)
        val mAdapter = TalukaListAdapter(filteredList)
        plans_list_recycler.setAdapter(mAdapter)
        mAdapter.setOnItemClick { model: TalukTable ->
            Log.e(host.TAG, "selected selectedTalukName  " + model.name)
            Log.e(host.TAG, "selected selectedTalukID  " + model.id)

            host.selectedTalukID = model.id.toString()
            host.selectedTalukName = model.name
            dialog.dismiss()
            host.dialogShownOnce=false

            host.binding.tvTaluka.text = model.name
            // GP data is loaded for the newly chosen taluka before the GP selection is reset to
            // empty.
            host.getGpData(host.selectedTalukID)

            host.binding.tvGp.text = host.resources.getString(R.string.select_gp)
            host.selectedGpID = ""
            host.selectedGpName = ""
        }
    }

}
