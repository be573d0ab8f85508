/*
 * Filters VillageTable rows by the typed text and shows the matches in a dialog's RecyclerView,
 * handling clicks inline rather than through a separate handler class. Once two or more characters
 * are typed, a row is kept when its name or code contains the text, ignoring case. An empty source
 * list gives a toast instead. Choosing a row writes its id and name to DownloadScreen, its session
 * manager and its village label, then closes the dialog.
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
import com.tallavan.nhpdss.wr.db.models.VillageTable
import com.tallavan.nhpdss.wr.ui.adapters.VillageListAdapter

import java.util.ArrayList
import java.util.Locale

class VillageFilterWatcher(
    private val villages: List<VillageTable>,
    private val downloadScreen: DownloadScreen,
    private val plansListRecycler: RecyclerView,
    private val dialog: Dialog
): TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (s.toString().length > 1) {
            if (villages.size > 0) {
                filterList(s.toString())
            } else {
                Toast.makeText(downloadScreen, downloadScreen.resources.getString(R.string.no_village_downloaded), Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun filterList(text: String) {
        val filteredList: ArrayList<VillageTable> = ArrayList()
        if (villages.size > 0) {
            for (item in villages) {
                // Both sides are lowercased with Locale.ROOT, so "Pur" matches the name "Rampur"
                // whatever the device locale is.
                if (item.name.lowercase(Locale.ROOT).contains(text.lowercase(Locale.ROOT))) {
                    filteredList.add(item)
                }
                else if (item.code.lowercase(Locale.ROOT).contains(text.lowercase(
                        Locale.ROOT))){
                    filteredList.add(item)
                }
            }
            resetAdapter(filteredList)
        }
    }

    /**
     * Runs on every filter pass and swaps in a fresh adapter and layout manager each time rather
     * than updating the old adapter.
     */
    fun resetAdapter(filteredList: ArrayList<VillageTable>){
        plansListRecycler.setHasFixedSize(true)
        val mLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(downloadScreen)
        plansListRecycler.setLayoutManager(mLayoutManager)

        val mAdapter = VillageListAdapter(filteredList)

        plansListRecycler.setAdapter(mAdapter)

        mAdapter.setOnItemClick { model ->
            Log.e(downloadScreen.TAG, "selected selectedVillageName  ${model.name}")
            Log.e(downloadScreen.TAG, "selected selectedVillageID  ${model.id}")
            // The id is stored as a string, so id 42 becomes "42", and that same string then goes
            // to both session setters below.
            downloadScreen.selectedVillageID = model.id.toString()
            downloadScreen.selectedVillageName = model.name
            dialog.dismiss()
            downloadScreen.dialogShownOnce = false
            // The chosen name is shown on the screen's village label in addition to being kept in
            // selectedVillageName.
            downloadScreen.binding.tvVillage.text = model.name
            downloadScreen.sessionManager.setVillageId(downloadScreen.selectedVillageID)
            downloadScreen.sessionManager.setVillageId1(downloadScreen.selectedVillageID)
        }
    }

    override fun afterTextChanged(s: Editable) {
    }
}
