/*
 * Narrows a fixed list of districts as the user types into a search box inside a dialog, and shows
 * the matches in a RecyclerView. Each qualifying keystroke goes from onTextChanged to filterList,
 * which calls resetAdapter with the matches. resetAdapter attaches a fresh adapter whose click
 * handler writes the chosen district onto the DownloadScreen and closes the dialog. The selection
 * lives in shared fields on that screen, and choosing a district clears any taluka chosen before
 * it.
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
import com.tallavan.nhpdss.wr.db.models.DisttTable
import com.tallavan.nhpdss.wr.ui.adapters.DisttListAdapter
import java.util.Locale

/**
 * The full district list is fixed at construction, and every filter pass starts from it, so
 * shortening the query widens the results again instead of searching the previous matches.
 */
internal class DisttFilterWatcher(private val data: List<DisttTable>, private val screen : DownloadScreen, private val plans_list_recycler : RecyclerView, private val dialog : Dialog) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Only queries of two or more characters do anything: typing "a" leaves the current list
        // showing, while "ab" filters. Clearing the box also leaves the last filtered list in
        // place.
        if (s.toString().length > 1) {
            if (data.size > 0) {
                filterList(s.toString())
            } else {
                // With no districts loaded, this toast appears on every keystroke that passes the
                // length check.
                Toast.makeText(screen, screen.resources.getString(R.string.no_distt_downloaded), Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    override fun afterTextChanged(s: Editable) {
    }

    // Keeps districts whose name or code contains the search text, ignoring case
    private fun filterList(text: String) {
        val filteredList = ArrayList<DisttTable>()
        if (data.size > 0) {
            for (item in data) {
                // The name is tested first, and the else-if means a district matching on both name
                // and code is added only once. For example, "pu" matching the name "Pune" adds it
                // without checking the code.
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
            // An empty result is still passed on, so a query with no matches shows an empty list
            // rather than the old one.
            resetAdapter(filteredList)
        }
    }

    /**
     * Each call builds a new layout manager and adapter instead of updating the existing one, so
     * the click handler must be attached again every time.
     */
    fun resetAdapter(filteredList : ArrayList<DisttTable>) {
        plans_list_recycler.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(screen)
        plans_list_recycler.layoutManager = mLayoutManager
        val mAdapter = DisttListAdapter(filteredList)
        plans_list_recycler.adapter = mAdapter
        mAdapter.setOnItemClick { model ->
            Log.e(this.javaClass.simpleName, "selected selectedStateName  " + model.name)
            Log.e(this.javaClass.simpleName, "selected selectedStateID  " + model.id)
            // The id is stored as a string on the screen.
            screen.selectedDisttID = model.id.toString()
            screen.selectedDisttName = model.name
            dialog.dismiss()
            screen.dialogShownOnce = false
            screen.binding.tvDistt.text = model.name
            // A new district makes any earlier taluka invalid, so its label returns to the prompt
            // text and its id and name are blanked.
            screen.binding.tvTaluka.text = screen.resources.getString(R.string.select_taluka)
            screen.selectedTalukID = ""
            screen.selectedTalukName = ""
        }
    }
}
