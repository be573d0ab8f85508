/*
 * Filters villages by name or code, ignoring case, as text is typed and shows the matches in a
 * recycler view. Text of two or more characters rebuilds the list with a fresh adapter, and with
 * no villages loaded a short toast appears instead.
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

class VillageFilterWatcher(
    private val data: List<VillageTable>,
    private val act: EditAllBwUR,
    private val plansListRecycler: RecyclerView,
    private val dia: Dialog
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Empty or one-character text does nothing, so the last shown list stays on screen.
        if (s.toString().length > 1) {
            if (data.size > 0) {
                filterStateList(s.toString())
            } else
                Toast.makeText(
                    act, act.resources.getString(
                        R.string.no_village_downloaded
                    ), Toast.LENGTH_SHORT
                ).show()
        }
    }

    override fun afterTextChanged(s: Editable) {
    }

    private fun filterStateList(s: String) {
        val alItems = ArrayList<VillageTable>()
        if (data.size > 0) {
            for (item in data) {
                // The name is tried first and the code only otherwise, so an item matching both is
                // added once; typing "ab" adds a village coded "AB12".
                if (item.name.lowercase(Locale.ROOT).contains(s.lowercase(Locale.ROOT))) {
                    alItems.add(item)
                } else if (item.code.lowercase(Locale.ROOT).contains(s.lowercase(Locale.ROOT))) {
                    alItems.add(item)
                }
            }
            // This runs even when nothing matched, which leaves the list empty.
            resetAdapter(alItems)
        }
    }

    fun resetAdapter(alItems: ArrayList<VillageTable>) {
        plansListRecycler.setHasFixedSize(true)
        plansListRecycler.layoutManager = LinearLayoutManager(act)
        //Set new Adapter
        val adapter = VillageListAdapter(alItems)
        plansListRecycler.adapter = adapter
        // Each reset builds a new adapter, so the click listener has to be attached again every
        // time.
        adapter.setOnItemClick(VillageItemClickListener(act, dia))
    }
}
