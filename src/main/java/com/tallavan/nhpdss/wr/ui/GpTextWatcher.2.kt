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

class GpTextWatcher(
    private val data: List<GpTable>,
    private val editBwRR: EditBwRR,
    private val plansListRecycler: RecyclerView,
    private val dialog: Dialog
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Filtering starts at two characters; shorter text leaves the current list unchanged. With
        // no GPs loaded, a toast shows instead.
        if (s.toString().length > 1)
            if (data.isNotEmpty()) {
                filterStateList(s.toString())
            } else {
                Toast.makeText(
                    editBwRR,
                    editBwRR.resources.getString(R.string.no_gp_downloaded),
                    Toast.LENGTH_SHORT
                ).show()
            }
    }

    override fun afterTextChanged(s: Editable) {

    }

    private fun filterStateList(text: String) {
        val filteredList: ArrayList<GpTable> = ArrayList()
        if (data.isNotEmpty()) {
            for (item: GpTable in data) {
                // Case-insensitive substring match on name, then on code. The else-if adds an item
                // matching both only once.
                if (item.name.lowercase().contains(text.lowercase())) {
                    filteredList.add(item)
                } else if (item.code.lowercase().contains(text.lowercase())) {
                    filteredList.add(item)
                }
            }
            resetAdapter(filteredList)
        }
    }

    fun resetAdapter(filteredList: ArrayList<GpTable>) {

        // Runs on every keystroke past one character, so each call builds a fresh adapter and
        // click handler.
        plansListRecycler.setHasFixedSize(true)
        // use a linear layout manager
        val mLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(editBwRR)
        plansListRecycler.setLayoutManager(mLayoutManager)
        var mAdapter = GpListAdapter(filteredList)
        plansListRecycler.adapter = mAdapter
        // On item click, store the selected GP and reset the village selection
        mAdapter.setOnItemClick { model: GpTable ->


            Log.e(
                editBwRR.TAG, "selected selectedGpName  " +
                        model.name
            )
            Log.e(
                editBwRR.TAG, "selected selectedGpID  " +
                        model.id
            )
            // Choosing a GP clears the village ID and name, so a village picked under another GP
            // does not stay selected.
            editBwRR.selectedGpID = model.id.toString()

            editBwRR.selectedGpName = model.name

            dialog.dismiss()
            editBwRR.dialogShownOnce = false
            editBwRR.binding.tvGp.setText(model.name)

            editBwRR.binding.tvVillage.setText(editBwRR.resources.getString(R.string.select_village))

            editBwRR.selectedVillageID = ""
            editBwRR.selectedVillageName = ""


        }


    }
}
