/*
 * Gathers checked chip labels into comma-joined strings and lets the user pick a village from a
 * searchable dialog list. Village rows come as LiveData from mVillageDBVM, either for one GP id or
 * for every GP in gpTableList. The rows are collected into villageTableList, and then
 * setVillageData builds the dialog around them. Picking a row stores the village id and name in
 * fields and writes the name into binding.tvVillage. gpTableList and villageTableList are
 * lateinit, so they must be assigned before either getVillageData overload runs.
 */
package com.tallavan.nhpdss.wr.ui

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.gson.Gson
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.db.models.GpTable
import com.tallavan.nhpdss.wr.db.models.VillageTable
import com.tallavan.nhpdss.wr.ui.adapters.VillageListAdapter

class EditAllBwRI : AppCompatActivity() {

    /**
     * Each chip field holds the checked chip labels joined with ", ", and stays null until
     * getChipsSelection runs.
     */
    private var selectedOwnerType: String? = null
    private var selectedWellType: String? = null
    private var selectedWellStatus: String? = null
    private var selectedIndustryType: String? = null
    private var selectedMeasuringPoint: String? = null
    private var selectedDiameterType: String? = null
    private var selectedCurbingType: String? = null
    private var selectedPurpose: String? = null
    private var selectedWellUsedDuringYear: String? = null
    private var selectedWellDefunc: String? = null
    private var selectedIsDrinkingPurpose: String? = null

    /**
     * Ids are kept as strings; the village id is stored as it.id.toString() when a row is picked.
     */
    private var selectedDisttID: String? = null
    private var selectedDisttName: String? = null

    private var selectedTalukID: String? = null
    private var selectedTalukName: String? = null

    private var selectedGpID: String? = null
    private var selectedGpName: String? = null

    private var selectedVillageID: String? = null
    private var selectedVillageName: String? = null

    private lateinit var gpTableList: List<GpTable>
    /**
     * Mutable because both loaders clear and refill this same list object in place before handing
     * it to the dialog.
     */
    private lateinit var villageTableList: MutableList<VillageTable>
    /**
     * Remembers the LiveData observed by the single-GP loader so the next call can detach it
     * first; otherwise the earlier GP's emissions would keep refilling the list and opening
     * dialogs.
     */
    private var lastVillageLiveData: LiveData<*>? = null

    /**
     * For each chip group, filters the checked children and joins their text with ", ". For
     * example, checked "A" and "B" give "A, B", and no checked chip gives an empty string rather
     * than null. Every child is cast to Chip, so a non-Chip view in a group throws
     * ClassCastException.
     */
    private fun getChipsSelection() {

        //Owner
        selectedOwnerType = binding.chipOwnerType.children.toList()
            .filter { (it as Chip).isChecked }
            .joinToString(", ") {
                (it as Chip).text
            }
        Log.e(TAG, "onCreate selectedOwnerType : $selectedOwnerType")
        Log.e(TAG, "onCreate selectedDisttID : $selectedDisttID")
        Log.e(TAG, "onCreate selectedDisttName : $selectedDisttName")
        Log.e(TAG, "onCreate selectedTalukID : $selectedTalukID")
        Log.e(TAG, "onCreate selectedTalukName : $selectedTalukName")
        Log.e(TAG, "onCreate selectedGpID : $selectedGpID")
        Log.e(TAG, "onCreate selectedGpName : $selectedGpName")
        Log.e(TAG, "onCreate selectedVillageID : $selectedVillageID")
        Log.e(TAG, "onCreate selectedVillageName : $selectedVillageName")



        selectedWellType = binding.chipWellType.children.toList()
            .filter { (it as Chip).isChecked }
            .joinToString(", ") {
                (it as Chip).text
            }

        //Well Status
        selectedWellStatus = binding.chipWellStatus.children.toList()
            .filter { (it as Chip).isChecked }
            .joinToString(", ") {
                (it as Chip).text
            }

        //Industry Type
        selectedIndustryType = binding.chipIndustryType.children.toList()
            .filter { (it as Chip).isChecked }
            .joinToString(", ") {
                (it as Chip).text
            }

        Log.e(TAG, "onCreate selectedWellType : $selectedWellType")

        //Measuring point
        selectedMeasuringPoint = binding.chipMeasuringPoint.children.toList()
            .filter { (it as Chip).isChecked }
            .joinToString(", ") {
                (it as Chip).text
            }
        Log.e(TAG, "onCreate selectedMeasuringPoint : $selectedMeasuringPoint")


        //Well Diameter
        Log.e(TAG, "onCreate selectedDiameterType : $selectedDiameterType")

        //Curbing
        selectedCurbingType = binding.chipCurbingType.children.toList()
            .filter { (it as Chip).isChecked }
            .joinToString(", ") {
                (it as Chip).text
            }
        Log.e(TAG, "onCreate selectedCurbingType : $selectedCurbingType")

        //Well Purpose
        selectedPurpose = binding.chipWellPurpose.children.toList()
            .filter { (it as Chip).isChecked }
            .joinToString(", ") {
                (it as Chip).text
            }
        Log.e(TAG, "onCreate selectedPurpose : $selectedPurpose")

        //Well used
        selectedWellUsedDuringYear = binding.chipWellInUsed.children.toList()
            .filter { (it as Chip).isChecked }
            .joinToString(", ") {
                (it as Chip).text
            }
        Log.e(TAG, "onCreate selectedWellUsedDuringYear : $selectedWellUsedDuringYear")


        //Well Defunct
        selectedWellDefunc = binding.chipWellDefunct.children.toList()
            .filter { (it as Chip).isChecked }
            .joinToString(", ") {
                (it as Chip).text
            }
        Log.e(TAG, "onCreate selectedWellDefunc : $selectedWellDefunc")

        //Is Drinking Purpose
        selectedIsDrinkingPurpose = binding.chipIsDrinkingPurpose.children.toList()
            .filter { (it as Chip).isChecked }
            .joinToString(", ") {
                (it as Chip).text
            }
        Log.e(TAG, "onCreate selectedIsDrinkingPurpose : $selectedIsDrinkingPurpose")



    }


    private fun getVillageData(selectedGpID: String) {
        // Detaches the previous GP's observers before observing the new one.
        lastVillageLiveData?.removeObservers(this)
        // toInt() throws NumberFormatException for a non-numeric id.
        mVillageDBVM.getVillagesByGpID(
            selectedGpID.toInt()
        ).also { lastVillageLiveData = it }.observe(this@EditAllBwRI) {

            // Every emission replaces the list contents and calls setVillageData, which builds a
            // new dialog each time, so a later database change opens the picker again.
            villageTableList.clear()
            villageTableList.addAll(it)
            Log.e(TAG, "villageTableList.size : " + villageTableList.size)
            Log.e(TAG, "villageTableList : " + Gson().toJson(villageTableList))
            setVillageData(villageTableList)

        }
    }

    /**
     * Loads villages for every GP, with one observer per GP; these observers are not kept in
     * lastVillageLiveData.
     */
    private fun getVillageData() {
        villageTableList.clear()
        // Counts down once per emission, so the dialog opens on the emission that takes it to
        // zero. For example, with three GPs each emitting once, the count goes 3, 2, 1, 0 and the
        // dialog opens on the third.
        var pendingGps = gpTableList.size
        gpTableList.forEach { gp ->
            mVillageDBVM.getVillagesByGpID(
                gp.id
            ).observe(this@EditAllBwRI) {

                // This first drops the villages this GP added before, so a later emission for the
                // same GP replaces its villages instead of appending them again.
                villageTableList.removeAll { village -> village.gpId == gp.id }
                villageTableList.addAll(it)
                Log.e(TAG, "villageTableList.size : " + villageTableList.size)
                Log.e(TAG, "villageTableList : " + Gson().toJson(villageTableList))
                pendingGps--
                if (pendingGps == 0) setVillageData(villageTableList)
            }
        }

        // With no GPs there is nothing to wait for, so the empty dialog opens after the delay
        val han = Handler(Looper.getMainLooper())
        // Posts to the main looper after 500 ms.
        if (gpTableList.isEmpty()) han.postDelayed(
            {
                setVillageData(villageTableList)
            }, 500
        )


    }

    /**
     * Builds a fresh dialog on each call, holding a list adapter over data and a search box that
     * filters it.
     */
    private fun setVillageData(data: List<VillageTable>) {

        val dialog = Dialog(this)
        // Because the dialog is not cancelable, back presses and outside taps do not close it;
        // only the close icon or a row pick does.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        val window = dialog.window

        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val plans_list_recycler : RecyclerView = dialog.findViewById(R.id.plans_list_recycler)
        val header_text : TextView = dialog.findViewById(R.id.header_text)
        val etSearch: EditText = dialog.findViewById(R.id.etSearch)
        val close: ImageView = dialog.findViewById(R.id.right_header_icon)

        header_text.text = resources.getString(R.string.select_village)
        plans_list_recycler.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(this)
        plans_list_recycler.layoutManager = mLayoutManager

        val mAdapter = VillageListAdapter(data)
        plans_list_recycler.adapter = mAdapter

        close.setOnClickListener {
            dialog.dismiss()
            // Closing with the icon sets the flag to true, while picking a village resets it to
            // false.
            dialogShownOnce = true
        }


        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Each change filters the original data, not the previous result, so deleting
            // characters widens the list again. Empty text matches every village with a non-null
            // name, and villages with a null name are always left out.
            override fun afterTextChanged(s: Editable?) {
                // Show only the villages whose name matches the search text
                val filtered = data.filter { it.name?.contains(s.toString(), ignoreCase = true) == true }
                // Swapping in a new adapter drops mAdapter's click handler, so the same pick
                // handling is attached again here.
                val searchAdapter = VillageListAdapter(filtered)
                plans_list_recycler.adapter = searchAdapter
                searchAdapter.setOnItemClick {
                    selectedVillageID = it.id.toString()
                    selectedVillageName = it.name

                    dialog.dismiss()
                    dialogShownOnce = false
                    binding.tvVillage.text = it.name
                }
            }
        })

        // Handles a pick from the unfiltered list by storing the id and name, closing the dialog
        // and showing the name.
        mAdapter.setOnItemClick {
            Log.e(TAG, "selected selectedVillageName  " + it.name)
            Log.e(TAG, "selected selectedVillageID  " + it.id)

            selectedVillageID = it.id.toString()
            selectedVillageName = it.name

            dialog.dismiss()
            dialogShownOnce = false
            binding.tvVillage.text = it.name
        }

        // The dialog was just created, so this check passes and it is shown and flagged.
        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }

    }


    /**
     * Set to true when the dialog opens or is closed by its icon, and to false after a village is
     * picked.
     */
    var dialogShownOnce = false
}
