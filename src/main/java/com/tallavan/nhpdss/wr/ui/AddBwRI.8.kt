/*
 * Walks the user down a four-level location choice (district, taluka, gram panchayat, village),
 * each level offered in a searchable list dialog. Lists arrive from LiveData sources: each
 * observer clears and refills a list field, then builds a fresh dialog from it. A pick stores the
 * model's id (as a string) and name in lateinit fields and shows the name through binding. It then
 * resets every lower level's fields to the empty string and its text to the matching "select"
 * prompt. Only a taluka pick loads the next level, through getGpData.
 */
package com.tallavan.nhpdss.wr.ui

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.db.models.DisttTable
import com.tallavan.nhpdss.wr.db.models.GpTable
import com.tallavan.nhpdss.wr.db.models.TalukTable
import com.tallavan.nhpdss.wr.db.models.VillageTable
import com.tallavan.nhpdss.wr.ui.adapters.DisttListAdapter
import com.tallavan.nhpdss.wr.ui.adapters.GpListAdapter
import com.tallavan.nhpdss.wr.ui.adapters.TalukaListAdapter
import com.tallavan.nhpdss.wr.ui.adapters.VillageListAdapter

class AddBwRI : AppCompatActivity() {

    /**
     * Log tag taken from the class's simple name, so every Log.e in this class is tagged
     * "AddBwRI".
     */
    val TAG = AddBwRI::class.java.simpleName
    /**
     * The selection fields are lateinit, so reading one before its first pick or reset throws
     * UninitializedPropertyAccessException. IDs are stored as the model id's toString and parsed
     * back with toInt by the loaders.
     */
    lateinit var selectedDisttID: String
    lateinit var selectedDisttName: String

    /**
     * Set by a taluka pick, and cleared to the empty string by a district pick.
     */
    lateinit var selectedTalukID: String
    lateinit var selectedTalukName: String
    lateinit var selectedGpID: String
    lateinit var selectedGpName: String
    lateinit var selectedVillageID: String
    lateinit var selectedVillageName: String
    /**
     * Set true when a dialog is shown or its close icon is tapped, and false after an item is
     * picked.
     */
    var dialogShownOnce: Boolean = false

    /**
     * These start empty, and the observers clear and refill them in place.
     */
    private var disttTableList: MutableList<DisttTable> = mutableListOf()
    private var talukTableList: MutableList<TalukTable> = mutableListOf()
    private var gpTableList: MutableList<GpTable> = mutableListOf()
    /**
     * Holds the LiveData last observed by getGpData so the next call can detach it first. The star
     * type is enough because only removeObservers is called on it.
     */
    private var gpSource: LiveData<*>? = null


    /**
     * Builds and shows a village picker over the given list. Picking an entry stores its id and
     * name and writes the name to tvVillage. Nothing below the village level is reset because
     * there is none.
     */
    private fun setVillageData(data: List<VillageTable>) {
        val dialog = Dialog(this)
        // Not cancelable, so back and outside touches leave the dialog open, and it closes only
        // through the close icon or a pick.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        // A transparent window background lets the layout's own background and shape show instead
        // of the default dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // These casts throw if dialog_row_list lacks any of these view IDs.
        val plansListRecycler = dialog.findViewById(R.id.plans_list_recycler) as RecyclerView
        val headerText = dialog.findViewById(R.id.header_text) as TextView
        val etSearch = dialog.findViewById(R.id.etSearch) as EditText
        val close = dialog.findViewById(R.id.right_header_icon) as ImageView
        headerText.text = resources.getString(R.string.select_village)
        plansListRecycler.setHasFixedSize(true)

        val mLayoutManager = LinearLayoutManager(this)
        plansListRecycler.layoutManager = mLayoutManager
        val mAdapter = VillageListAdapter(data)
        plansListRecycler.adapter = mAdapter


        // Closing dismisses without touching the stored selection, so the previous village, if
        // any, stays in place.
        close.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true

        }
        // Filters the village list by the typed text
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // A case-insensitive substring match: typing "ab" keeps the names "Abc" and "xAB"
                // and drops "Axb". Clearing the field matches every name, because contains("") is
                // true, which brings back the full list.
                val filtered = data.filter { it.name.contains(s.toString(), ignoreCase = true) }
                // A new adapter is built per text change, so the pick handler must be attached to
                // each one. The handler on mAdapter does not carry over.
                val searchAdapter = VillageListAdapter(filtered)
                plansListRecycler.adapter = searchAdapter
                searchAdapter.setOnItemClick { model ->
                    selectedVillageID = model.id.toString()
                    selectedVillageName = model.name
                    dialog.dismiss()
                    dialogShownOnce = false
                    binding.tvVillage.text = model.name
                }
            }
        })


        // Handles picks from the unfiltered list shown before any text is typed.
        mAdapter.setOnItemClick { model ->
            Log.e(TAG, "selected selectedVillageName  ${model.name}")
            Log.e(TAG, "selected selectedVillageID  ${model.id}")
            selectedVillageID = model.id.toString()
            selectedVillageName = model.name
            dialog.dismiss()
            dialogShownOnce = false
            binding.tvVillage.text = model.name
        }




        // A freshly built dialog is not yet showing, so this branch runs on each call.
        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }

    }


    /**
     * Loads the gram panchayats of one taluka and opens their picker. The argument must be a
     * numeric string, because toInt throws NumberFormatException on anything else, including the
     * empty string the resets write.
     */
    internal fun getGpData(selectedTalukID: String) {
        // Detaching the previous taluka's source first keeps its later emissions from opening gram
        // panchayat dialogs for a taluka no longer chosen.
        gpSource?.removeObservers(this)
        val gPsByTalukId = mGPDBVM.getGPsByTalukId(selectedTalukID.toInt())
        gpSource = gPsByTalukId
        // Each call replaces the previous taluka's observer, and every emission opens a new gram
        // panchayat dialog with the refilled list.
        gPsByTalukId.observe(this) {
            // The same gpTableList instance is passed to setGPData, so an open dialog's search
            // filter reads whatever a later emission refills it with.
            gpTableList.clear()
            gpTableList.addAll(it)
            Log.e(TAG, "gettingData gpTableList.size : " + gpTableList.size)
            // Serialises the whole list with Gson on every emission, so the log grows with the
            // list size.
            Log.e(TAG, "gettingData gpTableList : " + Gson().toJson(gpTableList))
            setGPData(gpTableList)

        }
    }

    /**
     * Builds the gram panchayat picker in the same way as the village one. A pick here also resets
     * the village level, because a village chosen under another gram panchayat would no longer
     * match.
     */
    private fun setGPData(data: List<GpTable>) {
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val plansListRecycler = dialog.findViewById(R.id.plans_list_recycler) as RecyclerView
        val headerText = dialog.findViewById(R.id.header_text) as TextView
        val etSearch = dialog.findViewById(R.id.etSearch) as EditText
        val close = dialog.findViewById(R.id.right_header_icon) as ImageView
        headerText.text = resources.getString(R.string.select_gp)
        plansListRecycler.setHasFixedSize(true)

        val mLayoutManager = LinearLayoutManager(this)
        plansListRecycler.layoutManager = mLayoutManager
        val mAdapter = GpListAdapter(data)
        plansListRecycler.adapter = mAdapter

        close.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true

        }
        // Filters the gram panchayat list by the typed text
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The same case-insensitive substring filter as the other pickers, applied to the
                // name of each GpTable.
                val filtered = data.filter { it.name.contains(s.toString(), ignoreCase = true) }
                val searchAdapter = GpListAdapter(filtered)
                plansListRecycler.adapter = searchAdapter
                searchAdapter.setOnItemClick { model ->
                    selectedGpID = model.id.toString()
                    selectedGpName = model.name
                    dialog.dismiss()
                    dialogShownOnce = false
                    binding.tvGp.text = model.name
                    binding.tvVillage.text = resources.getString(R.string.select_village)
                    selectedVillageID = ""
                    selectedVillageName = ""
                }
            }
        })


        // Same effect as the search handler above, plus two log lines.
        mAdapter.setOnItemClick { model ->
            Log.e(TAG, "selected selectedGpName  ${model.name}")
            Log.e(TAG, "selected selectedGpID  ${model.id}")
            selectedGpID = model.id.toString()
            selectedGpName = model.name
            dialog.dismiss()
            dialogShownOnce = false
            binding.tvGp.text = model.name
            binding.tvVillage.text = resources.getString(R.string.select_village)
            selectedVillageID = ""
            selectedVillageName = ""
        }




        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }

    }


    /**
     * Loads the talukas for a district id (parsed with toInt, so it must be numeric) and opens a
     * picker on each emission. Unlike getGpData, no earlier source is detached here, so each call
     * adds an observer that stays registered for the activity's lifecycle.
     */
    private fun getTalukasData(selectedDisttID: String) {
        Log.e(TAG, "getTalukasData selectedDisttID: $selectedDisttID")
        val taluksByDisttId = mTalukDBVM.getTaluksByDisttId(selectedDisttID.toInt())
        // Qualified as this@AddBwRI. Inside the function it is the same activity as plain this,
        // and it serves as the lifecycle owner that scopes the observer.
        taluksByDisttId.observe(this@AddBwRI) {
            // Refilled in place, like gpTableList, so the dialog built from it shares this
            // instance.
            talukTableList.clear()
            talukTableList.addAll(it)
            Log.e(TAG, "talukTableList.size : " + talukTableList.size)
            Log.e(TAG, "getTalukasData : " + Gson().toJson(talukTableList))
            setTalukasData(talukTableList)

        }
    }

    /**
     * Builds the taluka picker. A pick here is the only one that starts loading the next level: it
     * calls getGpData with the new taluka id, then resets the gram panchayat and village fields
     * and texts.
     */
    private fun setTalukasData(data: List<TalukTable>) {
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val plansListRecycler = dialog.findViewById(R.id.plans_list_recycler) as RecyclerView
        val headerText = dialog.findViewById(R.id.header_text) as TextView
        val etSearch = dialog.findViewById(R.id.etSearch) as EditText
        val close = dialog.findViewById(R.id.right_header_icon) as ImageView
        headerText.text = resources.getString(R.string.select_taluka)
        plansListRecycler.setHasFixedSize(true)

        val mLayoutManager = LinearLayoutManager(this)
        plansListRecycler.layoutManager = mLayoutManager
        val mAdapter = TalukaListAdapter(data)
        plansListRecycler.adapter = mAdapter

        close.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true

        }
        // Filters the taluka list by the typed text
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val filtered = data.filter { it.name.contains(s.toString(), ignoreCase = true) }
                val searchAdapter = TalukaListAdapter(filtered)
                plansListRecycler.adapter = searchAdapter
                searchAdapter.setOnItemClick { model ->
                    selectedTalukID = model.id.toString()
                    selectedTalukName = model.name
                    dialog.dismiss()
                    dialogShownOnce = false
                    binding.tvTaluka.text = model.name
                    // Called with the freshly stored numeric id before the resets below, which
                    // only clear the gram panchayat and village fields. A later pick in the gram
                    // panchayat dialog sets them again.
                    getGpData(selectedTalukID)
                    // The gram panchayat and village levels are reset here.
                    binding.tvGp.text = resources.getString(R.string.select_gp)
                    selectedGpID = ""
                    selectedGpName = ""
                    binding.tvVillage.text = resources.getString(R.string.select_village)
                    selectedVillageID = ""
                    selectedVillageName = ""
                }
            }
        })


        // Same steps as the search handler above, in the same order, with logging added.
        mAdapter.setOnItemClick { model ->
            Log.e(TAG, "selected selectedTalukName  ${model.name}")
            Log.e(TAG, "selected selectedTalukID  ${model.id}")
            selectedTalukID = model.id.toString()
            selectedTalukName = model.name
            dialog.dismiss()
            dialogShownOnce = false
            binding.tvTaluka.text = model.name
            getGpData(selectedTalukID)
            binding.tvGp.text = resources.getString(R.string.select_gp)
            selectedGpID = ""
            selectedGpName = ""
            binding.tvVillage.text = resources.getString(R.string.select_village)
            selectedVillageID = ""
            selectedVillageName = ""

        }
        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }

    }

    /**
     * Observes the full district source. Each emission refills disttTableList and opens a new
     * district picker, so a source that emits twice produces two dialogs.
     */
    private fun getDisttData() {
        val getAllDistricts = mDisttDBVM.getAllDistricts
        getAllDistricts.observe(this) {
            disttTableList.clear()
            disttTableList.addAll(it)
            Log.e(TAG, "gettingData disttTableList.size : " + disttTableList.size)
            Log.e(TAG, "gettingData disttTableList : " + Gson().toJson(disttTableList))
            setDisttData(disttTableList)

        }
    }

    /**
     * Builds the district picker. A pick resets all three lower levels to their prompts and empty
     * strings.
     */
    private fun setDisttData(data: List<DisttTable>) {
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val plansListRecycler = dialog.findViewById(R.id.plans_list_recycler) as RecyclerView
        val headerText = dialog.findViewById(R.id.header_text) as TextView
        val etSearch = dialog.findViewById(R.id.etSearch) as EditText
        val close = dialog.findViewById(R.id.right_header_icon) as ImageView
        headerText.text = resources.getString(R.string.select_district)
        plansListRecycler.setHasFixedSize(true)

        val mLayoutManager = LinearLayoutManager(this)
        plansListRecycler.layoutManager = mLayoutManager
        val mAdapter = DisttListAdapter(data)
        plansListRecycler.adapter = mAdapter

        close.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true

        }
        // Filters the district list by the typed text
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The same case-insensitive substring filter, matched on DisttTable names.
                val filtered = data.filter { it.name.contains(s.toString(), ignoreCase = true) }
                val searchAdapter = DisttListAdapter(filtered)
                plansListRecycler.adapter = searchAdapter
                searchAdapter.setOnItemClick { model ->
                    selectedDisttID = model.id.toString()
                    selectedDisttName = model.name
                    dialog.dismiss()
                    dialogShownOnce = false
                    binding.tvDistt.text = model.name
                    // The taluka, gram panchayat and village levels are reset here. Unlike a taluka
                    // pick, this does not load the next list.
                    binding.tvTaluka.text = resources.getString(R.string.select_taluka)
                    selectedTalukID = ""
                    selectedTalukName = ""
                    binding.tvGp.text = resources.getString(R.string.select_gp)
                    selectedGpID = ""
                    selectedGpName = ""
                    binding.tvVillage.text = resources.getString(R.string.select_village)
                    selectedVillageID = ""
                    selectedVillageName = ""
                }
            }
        })


        // Unlike the other pickers, this handler logs at debug level under the runtime class's
        // simple name.
        mAdapter.setOnItemClick { model ->
            Log.d(this::class.java.simpleName, "selected selectedStateName  ${model.name}")
            Log.d(this::class.java.simpleName, "selected selectedStateID  ${model.id}")
            selectedDisttID = model.id.toString()
            selectedDisttName = model.name
            dialog.dismiss()
            dialogShownOnce = false
            binding.tvDistt.text = model.name
            binding.tvTaluka.text = resources.getString(R.string.select_taluka)
            selectedTalukID = ""
            selectedTalukName = ""
            binding.tvGp.text = resources.getString(R.string.select_gp)
            selectedGpID = ""
            selectedGpName = ""
            binding.tvVillage.text = resources.getString(R.string.select_village)
            selectedVillageID = ""
            selectedVillageName = ""
        }




        // As in the other pickers, a newly built dialog is never already showing here, so show
        // runs on every call.
        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }

    } //end of setDisttData


} /*end of AddBwRI class*/
