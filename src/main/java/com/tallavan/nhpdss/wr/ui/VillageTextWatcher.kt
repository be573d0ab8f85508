/*
 * Filters a list of villages as the user types and shows the matches in a RecyclerView inside a
 * dialog. Once the text has at least two characters, each change rebuilds the match list and
 * installs a new adapter. That adapter sends item clicks to a selection listener built from ur and
 * the dialog. If no villages were passed in, a short toast is shown instead.
 */
package com.tallavan.nhpdss.wr.ui

import android.app.Dialog
import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.db.models.VillageTable
import com.tallavan.nhpdss.wr.ui.adapters.VillageListAdapter

import java.util.Locale

class VillageTextWatcher(
    private val data: List<VillageTable>,
    private val ur: EditBwUR,
    private val plansListRecycler: RecyclerView,
    private val dialog: Dialog
) : TextWatcher {
    /**
     * Required by TextWatcher, but nothing is done here or in afterTextChanged.
     */
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Single characters are ignored; for example, typing "k" does nothing, but "ka" filters.
        if (s.toString().length > 1) {
            if (data.isNotEmpty()) {
                filterList(s.toString())
            } else {
                Toast.makeText(
                    ur,
                    ur.resources.getString(R.string.no_village_downloaded),
                    Toast.LENGTH_SHORT
                ).show()
            }

        }
    }

    // Keeps villages whose name or code contains the typed text, ignoring case
    private fun filterList(text: String) {
        val filteredList = ArrayList<VillageTable>()
        if (data.isNotEmpty()) {
            for (item in data) {
                // The name is checked first, so a village matching on both name and code is added
                // only once.
                if (item.name.lowercase(Locale.ROOT).contains(text.lowercase(Locale.ROOT))) {
                    filteredList.add(item)
                } else if (item.code.lowercase(Locale.ROOT).contains(text.lowercase(Locale.ROOT))) {
                    filteredList.add(item)
                }
            }
            resetAdapter(filteredList)
        }
    }

    /**
     * A new layout manager and adapter are made on every call, so the click listener has to be
     * attached again to each new adapter.
     */
    fun resetAdapter(filteredList: ArrayList<VillageTable>) {
        plansListRecycler.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(ur)
        plansListRecycler.layoutManager = layoutManager

        val adapter = VillageListAdapter(filteredList)
        plansListRecycler.adapter = adapter

        adapter.setOnItemClick(
            EditBwUrVillageSelectListener(
                ur,
                dialog
            )
        )
    }


    override fun afterTextChanged(s: Editable) {
    }

}
