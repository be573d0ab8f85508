/*
 * Filters a fixed list of districts as the user types and shows the matches in a recycler inside a
 * dialog. When the text is longer than one character, it shows a toast if there are no districts;
 * otherwise it filters the list, rebuilds the recycler's adapter and wires item clicks to
 * DisttItemClick.
 */
package com.tallavan.nhpdss.wr.ui

import android.app.Dialog
import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.db.models.DisttTable
import com.tallavan.nhpdss.wr.ui.adapters.DisttListAdapter

import java.util.ArrayList

class DisttSearchWatcher(
    val data: List<DisttTable>,
    val editBwUI: EditBwUI, val plansListRecycler: RecyclerView, val dialog: Dialog
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Acts only from two characters on: typing "p" does nothing, while "pu" filters. Deleting
        // back to one character leaves the last results on screen.
        if (s.toString().length > 1) {
            if (data.isNotEmpty()) {
                filterStateList(s.toString())
            } else {
                Toast.makeText(
                    editBwUI,
                    editBwUI.resources.getString(R.string.no_distt_downloaded),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

    }

    override fun afterTextChanged(s: Editable) {
    }

    // Keeps the districts whose name or code contains the typed text, ignoring case
    private fun filterStateList(text: String) {
        val filteredList: ArrayList<DisttTable> = ArrayList()
        if (data.isNotEmpty()) {
            for (item in data) {
                // Both sides are lowercased, and the else-if adds an item that matches on both
                // name and code only once.
                if (item.name.lowercase().contains(text.lowercase())
                ) {
                    filteredList.add(item)
                } else if (item.code.lowercase().contains(text.lowercase())) {
                    filteredList.add(item)
                }
            }

            // Runs even when nothing matches, so an empty list replaces the earlier results.
            resetAdapter(filteredList)
        }
    }

    fun resetAdapter(filteredList: ArrayList<DisttTable>) {
        plansListRecycler.setHasFixedSize(true)
        val mLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(editBwUI)
        plansListRecycler.layoutManager = mLayoutManager
        // A new adapter is built on each call, so the click handler has to be attached again every
        // time.
        val mAdapter = DisttListAdapter(filteredList)
        plansListRecycler.adapter = mAdapter
        mAdapter.setOnItemClick(DisttItemClick(this,editBwUI,dialog))

    }
}
