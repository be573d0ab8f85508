/*
 * Narrows a list of TalukTable rows as the user types and shows the matches in a RecyclerView
 * inside a dialog. onTextChanged acts once the text is at least two characters long. It either
 * shows a toast when the list is empty or passes the text to filterList. filterList keeps rows
 * whose name or code contains the text, ignoring case, and hands them to resetAdapter. That method
 * wires item clicks to a TalukSelectionHandler built from the same screen and dialog.
 */
package com.tallavan.nhpdss.wr.ui

import android.app.Dialog
import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.db.models.TalukTable
import com.tallavan.nhpdss.wr.ui.adapters.TalukaListAdapter

import java.util.ArrayList
import java.util.Locale

class TalukaFilterWatcher(
    private val talukas: List<TalukTable>,
    private val downloadScreen: DownloadScreen,
    private val plansListRecycler: RecyclerView,
    private val dialog: Dialog
): TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // A single character does nothing, so deleting back to one character leaves the last
        // filtered list on screen; from "ab" onward each change refilters the full list.
        if (s.toString().length > 1) {
            if (talukas.size > 0) {
                filterList(s.toString())
            } else {
                Toast.makeText(downloadScreen, downloadScreen.resources.getString(R.string.no_distt_downloaded), Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun filterList(text: String) {
        val filteredList: ArrayList<TalukTable> = ArrayList()
        if (talukas.size > 0) {
            for (item in talukas) {

                // The name is tested first and the code only in the else branch, so a row matching
                // both is added once; for example, "ab" matches code "XAB1".
                if (item.name.lowercase(Locale.ROOT).contains(text.lowercase(Locale.ROOT))) {
                    filteredList.add(item)
                }
                else if (item.code.lowercase(Locale.ROOT).contains(text.lowercase(Locale.ROOT))){
                    filteredList.add(item)
                }

            }

            resetAdapter(filteredList)
        }
    }

    /**
     * A new layout manager and adapter replace the old ones on every pass, so clicks always act on
     * the current filtered list.
     */
    fun resetAdapter(filteredList: ArrayList<TalukTable>){
        plansListRecycler.setHasFixedSize(true)
        val mLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(downloadScreen)
        plansListRecycler.setLayoutManager(mLayoutManager)

        val mAdapter = TalukaListAdapter(filteredList)

        plansListRecycler.setAdapter(mAdapter)

        mAdapter.setOnItemClick(TalukSelectionHandler(downloadScreen, dialog))
    }

    override fun afterTextChanged(s: Editable) {
    }
}
