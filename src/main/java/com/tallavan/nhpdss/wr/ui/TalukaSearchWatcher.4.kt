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

class TalukaSearchWatcher (val data: List<TalukTable>, val activity: EditAllBwRR, val plansListRecycler: RecyclerView, val dialog:Dialog
): TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // The filter needs at least two characters, so one character or an emptied box leaves the
        // last list shown.
        if (s.toString().length > 1) {
            if (data.size>0){
                filterStateList(s.toString())
            } else{
                Toast.makeText(activity, activity.resources.getString(R.string.no_distt_downloaded), Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun afterTextChanged(s: Editable) {

    }

    private fun filterStateList(text: String) {
        val filteredList: ArrayList<TalukTable> = ArrayList<TalukTable>()

        if (data.size>0){
            for (item in data) {
                // The match is a case-insensitive substring test on name, then on code. For
                // example, "ab" matches a name "Abcd" or a code "AB01". The else-if adds an item
                // once even when both match.
                if (item.name.lowercase().contains(text.lowercase())) {
                    filteredList.add(item)
                }else if (item.code.lowercase().contains(text.lowercase())){
                    filteredList.add(item)
                }
            }
            // A search with no matches still resets the adapter and shows an empty list.
            resetAdapter(filteredList)
        }
    }

    fun resetAdapter(filteredList: ArrayList<TalukTable>) {
        plansListRecycler!!.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(activity)
        plansListRecycler!!.layoutManager = mLayoutManager
        var mAdapter = TalukaListAdapter(filteredList)
        plansListRecycler.adapter = mAdapter

        mAdapter.setOnItemClick { model ->
            Log.e(activity.TAG, "selected selectedTalukName  " + model.name
            )
            Log.e(activity.TAG, "selected selectedTalukID  " + model.id)
            activity.selectedTalukID = model.id.toString()
            activity.selectedTalukName = model.name
            dialog.dismiss()
            activity.dialogShownOnce = false
            activity.binding.tvTaluka.setText(model.name)
            // A new taluka makes the chosen GP stale, so its label, id and name are reset.
            activity.binding.tvGp.setText(activity.resources.getString(R.string.select_gp))
            activity.selectedGpID=""
            activity.selectedGpName=""
        }
    }
}
