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

class DisttTextWatcher(
    private val data: List<DisttTable>,
    private val editBwRR: EditBwRR,
    private val plansListRecycler: RecyclerView,
    private val dialog: Dialog
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Filtering starts at two characters; shorter text leaves the current list unchanged. With
        // no districts loaded, a toast shows instead.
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
        val filteredList: ArrayList<DisttTable> = ArrayList()
        if (data.isNotEmpty()) {
            for (item: DisttTable in data) {
                // Case-insensitive substring match on name, then on code. The else-if keeps an
                // item matching both from being added twice; e.g. "ab" matches a name "Kabad".
                if (item.name.lowercase().contains(text.lowercase())) {
                    filteredList.add(item)
                } else if (item.code.lowercase().contains(text.lowercase())) {
                    filteredList.add(item)
                }
            }
            resetAdapter(filteredList)
        }
    }

    fun resetAdapter(filteredList: ArrayList<DisttTable>) {

        // Runs on every keystroke past one character, replacing the layout manager, adapter and
        // click handler each time.
        plansListRecycler.setHasFixedSize(true)
        // use a linear layout manager
        val mLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(editBwRR)
        plansListRecycler.setLayoutManager(mLayoutManager)
        var mAdapter = DisttListAdapter(filteredList)
        plansListRecycler.adapter = mAdapter
        // On item click, store the selected district and reset the taluka selection
        mAdapter.setOnItemClick { model: DisttTable ->


            Log.e(
                this::class.java.simpleName, "selected selectedStateName  " +
                        model.name
            )
            Log.e(
                this::class.java.simpleName, "selected selectedStateID  " +
                        model.id
            )
            // Choosing a district clears the taluka ID and name below, so a taluka picked under
            // another district does not stay selected.
            editBwRR.selectedDisttID = model.id.toString()

            editBwRR.selectedDisttName = model.name

            dialog.dismiss()
            editBwRR.dialogShownOnce = false
            editBwRR.binding.tvDistt.setText(model.name)

            editBwRR.binding.tvTaluka.setText(editBwRR.resources.getString(R.string.select_taluka))

            editBwRR.selectedTalukID = ""
            editBwRR.selectedTalukName = ""


        }


    }
}
