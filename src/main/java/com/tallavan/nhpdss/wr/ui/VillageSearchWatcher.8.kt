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
import java.util.Locale

class VillageSearchWatcher(
    private val data: List<VillageTable>,
    private val rr: EditBwRR,
    private val plans_list_recycler: RecyclerView,
    private val dialog: Dialog
) :
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Filtering starts only from two characters; an empty or one-character query leaves the
        // current list as it is.
        if (s.toString().length > 1) {
            if (data.size > 0) {
                filterStateList(s.toString())
            } else {
                // With no villages stored, this toast shows again on every change past one
                // character.
                Toast.makeText(
                    rr,
                    rr.resources.getString(R.string.no_village_downloaded),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    override fun afterTextChanged(s: Editable) {}

    private fun filterStateList(text: String) {
        val filteredList: ArrayList<VillageTable> = ArrayList()
        if (data.size > 0) {
            // Locale.ROOT keeps lowercasing the same whatever the device locale. The name is tried
            // first, and else-if stops an item that matches on both name and code from being added
            // twice.
            for (item: VillageTable in data) {
                // match on village name or village code, case-insensitively
                if (item.name.lowercase(Locale.ROOT)
                        .contains(text.lowercase(Locale.ROOT))
                ) {
                    filteredList.add(item)
                } else if (item.code.lowercase(Locale.ROOT)
                        .contains(text.lowercase(Locale.ROOT))
                ) {
                    filteredList.add(item)
                }
            }
            // An empty result still replaces the adapter, so no matches clears the list.
            resetAdapter(filteredList)
        }
    }

    fun resetAdapter(filteredList: ArrayList<VillageTable>) {
        // Each call sets up a new layout manager and adapter in place of the previous ones.
        plans_list_recycler.setHasFixedSize(true)

        // use a linear layout manager
        val mLayoutManager = LinearLayoutManager(rr)
        plans_list_recycler.layoutManager = mLayoutManager

        // specify an adapter
        val mAdapter = VillageListAdapter(filteredList)
        plans_list_recycler.adapter = mAdapter

        mAdapter.setOnItemClick { model ->
            Log.e(rr.TAG, "selected selectedVillageName  " + model.name)
            Log.e(rr.TAG, "selected selectedVillageID  " + model.id)

            // The id is kept in its string form, and the choice is stored before the dialog
            // closes.
            rr.selectedVillageID = model.id.toString()
            rr.selectedVillageName = model.name
            dialog.dismiss()
            rr.dialogShownOnce = false
            rr.binding.tvVillage.text = model.name
        }
    }


}
