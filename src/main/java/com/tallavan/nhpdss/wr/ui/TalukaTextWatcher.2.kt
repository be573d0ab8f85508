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

class TalukaTextWatcher(
    private val data: List<TalukTable>,
    private val editBwRR: EditBwRR,
    private val plansListRecycler: RecyclerView,
    private val dialog: Dialog
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Filtering starts at two characters; shorter text leaves the current list unchanged. With
        // no talukas loaded, a toast shows instead.
        if (s.toString().length > 1)
            if (data.isNotEmpty()) {
                filterStateList(s.toString())
            } else {
                Toast.makeText(
                    editBwRR,
                    editBwRR.resources.getString(R.string.no_distt_downloaded),
                    Toast.LENGTH_SHORT
                ).show()
            }
    }

    override fun afterTextChanged(s: Editable) {

    }

    private fun filterStateList(text: String) {
        val filteredList: ArrayList<TalukTable> = ArrayList()
        if (data.isNotEmpty()) {
            for (item: TalukTable in data) {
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

    fun resetAdapter(filteredList: ArrayList<TalukTable>) {

        // Runs on every keystroke past one character, replacing the adapter and its click handler.
        plansListRecycler.setHasFixedSize(true)
        // use a linear layout manager
        val mLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(editBwRR)
        plansListRecycler.setLayoutManager(mLayoutManager)
        var mAdapter = TalukaListAdapter(filteredList)
        plansListRecycler.adapter = mAdapter
        // On item click, store the selected taluka and reset the GP selection
        mAdapter.setOnItemClick { model: TalukTable ->


            Log.e(
                editBwRR.TAG, "selected selectedTalukName  " +
                        model.name
            )
            Log.e(
                editBwRR.TAG, "selected selectedTalukID  " +
                        model.id
            )
            // Choosing a taluka clears the GP ID and name, so a GP picked under another taluka
            // does not stay selected.
            editBwRR.selectedTalukID = model.id.toString()

            editBwRR.selectedTalukName = model.name

            dialog.dismiss()
            editBwRR.dialogShownOnce = false
            editBwRR.binding.tvTaluka.setText(model.name)

            editBwRR.binding.tvGp.setText(editBwRR.resources.getString(R.string.select_gp))

            editBwRR.selectedGpID = ""
            editBwRR.selectedGpName = ""


        }


    }
}
