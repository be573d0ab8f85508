/*
 * Filters the M aquifer rock-type rows as the user types and rebuilds the dialog's list with the
 * matches. Text longer than one character goes to filterList, which matches on pAquifer or code
 * and passes the result to resetAdapter. Choosing a row stores its id, name, code and colour code
 * on the activity and closes the dialog. It then fills in the visible age and percentage values.
 */
package com.tallavan.nhpdss.wr.ui

import android.app.Dialog
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.db.models.RockTypeTable
import com.tallavan.nhpdss.wr.ui.adapters.SubRockTypeListAdapter
import java.util.Locale

class AddSubLithoSetSubRockTypeList(
    private val data: List<RockTypeTable>,
    private val litho: AddSubLitho,
    private val plans_list_recycler: RecyclerView,
    private val dialog: Dialog
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // A single character does nothing, and filtering begins at two characters.
        if (s.toString().length > 1){
            if (data.isNotEmpty()){
                filterList(s.toString())
            }else{
                // When the data is empty, this shows the same no-P-aquifer toast string that the
                // rock-type picker uses.
                Toast.makeText(litho, litho.resources.getString(R.string.no_paqufier_found), Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun afterTextChanged(s: Editable) {
    }

    private fun filterList(text: String) {
        val filteredList: ArrayList<RockTypeTable> = ArrayList()
        if (data.isNotEmpty()){
            // An item matches on either its aquifer name or its code
            for (item in data) {
                // The else-if keeps a row from being added twice when both fields match; for
                // example, "sa" matches both pAquifer "Sand" and code "SA", yet the row is added
                // once.
                if (item.pAquifer.lowercase(Locale.ROOT).contains(text.lowercase(Locale.ROOT))) {
                    filteredList.add(item)
                } else if (item.code.lowercase(Locale.ROOT).contains(text.lowercase(Locale.ROOT))) {
                    filteredList.add(item)
                }
            }
            resetAdapter(filteredList)
        }

    }

    /**
     * Replaces the layout manager and adapter on every call and attaches a fresh click handler to
     * the new adapter.
     */
    fun resetAdapter(filteredList: ArrayList<RockTypeTable>) {
        plans_list_recycler!!.setHasFixedSize(true)
        val mLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(litho)
        plans_list_recycler!!.layoutManager = mLayoutManager
        val mAdapter = SubRockTypeListAdapter(filteredList)
        plans_list_recycler!!.adapter = mAdapter
        mAdapter.setOnItemClick { model  ->
            Log.e(javaClass.simpleName, "selected pAquifer  " + model.pAquifer)
            Log.e(javaClass.simpleName, "selected id  " + model.id)

            // The id is stored as text, the same form as the empty-string reset applied when a P
            // aquifer is picked.
            litho.selectedMAqufierID = model.id.toString()
            litho.selectedMAqufierName = model.mAquiferName

            // Code and colour code are kept on the activity along with the selected M aquifer id
            // and name.
            litho.selectedCode = model.code
            litho.selectedColorCode = model.colorCode


            dialog.dismiss()
            litho.dialogShownOnce = false
            litho.mBinding.tvMAqufier.setText(model.mAquiferName)
            // Shows the static values panel, which the P aquifer picker hides, and fills it from
            // the chosen row's age and percentage fields.
            litho.mBinding.llStaticValues.visibility = View.VISIBLE
            litho.mBinding.tvAge.setText(model.age)
            litho.mBinding.tvRecommended.setText(model.recommendedPercentage)
            litho.mBinding.tvMinimum.setText(model.minimumPercentage)
            litho.mBinding.tvMaximum.setText(model.maximumPercentage)

        }
    }

}
