/*
 * Lets the user pick a district, taluka, gram panchayat and village in turn, each from a
 * searchable list shown in a dialog. Each get…Data method observes a LiveData from its view model,
 * copies the rows into a field list and hands that list to the matching set…Data method. That
 * method builds the dialog and wires in an adapter, a search watcher and a close icon. Picking a
 * row stores its ID and name, writes the name to the bound label and resets each lower level, so a
 * lower choice is kept only while the higher ones stay the same.
 */
package com.tallavan.nhpdss.wr.ui

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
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

// Loads the districts, talukas, gram panchayats and villages, and shows each list in a selection dialog.
class AddBwRR : AppCompatActivity() {

    /**
     * Tag for the Log.e calls in this class.
     */
    val TAG = AddBwRhG::class.java.simpleName
    /**
     * Current choice at each level, held as the row id in string form plus its name. A pick at one
     * level resets the IDs and names of every level below it to empty strings.
     */
    var selectedDisttID: String = ""
    var selectedDisttName: String = ""
    var selectedTalukID: String = ""
    var selectedTalukName: String = ""
    var selectedGpID: String = ""
    var selectedGpName: String = ""
    var selectedVillageID: String = ""
    var selectedVillageName: String = ""

    /**
     * Latest rows from each query. Each getter clears and refills its own list on every emission
     * and passes that same list object, not a copy, to its dialog builder.
     */
    private var disttTableList: MutableList<DisttTable> = mutableListOf()
    private var talukTableList: MutableList<TalukTable> = mutableListOf()
    private var gpTableList: MutableList<GpTable> = mutableListOf()
    private var villageTableList: MutableList<VillageTable> = mutableListOf()
    /**
     * The village LiveData observed last, kept so the next getVillageData call can detach its
     * observer first.
     */
    private var lastVillageLiveData: LiveData<*>? = null
    /**
     * Set to true when a dialog is shown or closed with the icon, and to false when a row is
     * picked; only the handlers in this class set it.
     */
    var dialogShownOnce = false

    private fun getVillageData(gpID: String) {
        // Detaching the previous query's observer stops an earlier gram panchayat's villages from
        // opening another dialog when that older LiveData emits again.
        lastVillageLiveData?.removeObservers(this)
        // gpID must parse as an Int, because String.toInt throws NumberFormatException otherwise,
        // including on the empty value left after a reset. also stores the new LiveData before
        // observe runs, so the stored reference matches the observer that is attached.
        mVillageDBVM.getVillagesByGpID(gpID.toInt()).also { lastVillageLiveData = it }.observe(this) {
            // Runs on each emission while the activity is at least started. clear followed by
            // addAll replaces the rows instead of appending, so an emission of 3 rows after one of
            // 5 leaves 3.
            villageTableList.clear()
            villageTableList.addAll(it)
            Log.e(TAG, "villageTableList.size : ${villageTableList.size}")
            // Serialises the whole list with Gson into the error log on every emission.
            Log.e(TAG, "villageTableList : ${Gson().toJson(villageTableList)}")
            setVillageData(villageTableList)
        }
    }

    private fun setVillageData(listdata: List<VillageTable>) {
        // A new Dialog is built on every call. setCancelable(false) stops the back key and outside
        // taps from dismissing it, so it closes only through the close icon or a row pick.
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        val window = dialog.window
        // Clears the default window background so only the dialog_row_list layout is drawn.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val plans_list_recycler = dialog.findViewById(R.id.plans_list_recycler) as RecyclerView
        val header_text = dialog.findViewById(R.id.header_text) as TextView
        val etSearch = dialog.findViewById(R.id.etSearch) as EditText
        val close = dialog.findViewById(R.id.right_header_icon) as ImageView
        header_text.text = resources.getString(R.string.select_village)
        // Tells the RecyclerView that adapter changes do not change its own size, so it can skip
        // measuring itself again.
        plans_list_recycler.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(this)
        plans_list_recycler.layoutManager = mLayoutManager

        val mAdapter = VillageListAdapter(listdata)
        plans_list_recycler.adapter = mAdapter

        close.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }

        etSearch.addTextChangedListener(villageSearchWatcher(listdata, this, plans_list_recycler, dialog))
        mAdapter.setOnItemClick {
            Log.e(TAG, "selected selectedVillageName  ${it.name}")
            Log.e(TAG, "selected selectedVillageID  ${it.id}")
            // The id is stored in string form, for example 42 becomes "42".
            selectedVillageID = it.id.toString()
            selectedVillageName = it.name

            dialog.dismiss()
            dialogShownOnce = false
            binding.tvVillage.text = it.name
        }

        // The dialog was created in this call, so it is not yet showing here; it is shown, and the
        // flag stays true until a row is picked.
        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }

    private fun getGpData(talukID: String) {
        // This observer is never removed, so each emission of this LiveData refills gpTableList
        // and calls setGPData, which builds another dialog.
        mGPDBVM.getGPsByTalukId(talukID.toInt()).observe(this) {
            gpTableList.clear()
            gpTableList.addAll(it)
            Log.e(TAG, "gettingData gpTableList.size : ${gpTableList.size}")
            Log.e(TAG, "gettingData gpTableList : ${Gson().toJson(gpTableList)}")
            setGPData(gpTableList)
        }
    }

    private fun setGPData(listdata: List<GpTable>) {
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val plans_list_recycler = dialog.findViewById(R.id.plans_list_recycler) as RecyclerView
        val header_text = dialog.findViewById(R.id.header_text) as TextView
        val etSearch = dialog.findViewById(R.id.etSearch) as EditText
        val close = dialog.findViewById(R.id.right_header_icon) as ImageView
        header_text.text = resources.getString(R.string.select_gp)
        plans_list_recycler.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(this)
        plans_list_recycler.layoutManager = mLayoutManager

        val mAdapter = GpListAdapter(listdata)
        plans_list_recycler.adapter = mAdapter

        close.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }

        etSearch.addTextChangedListener(gpSearchWatcher(listdata, this, plans_list_recycler, dialog))
        mAdapter.setOnItemClick {
            Log.e(TAG, "selected selectedGpName  ${it.name}")
            Log.e(TAG, "selected selectedGpID  ${it.id}")
            // Stored in the string form that getVillageData takes and turns back into an Int with
            // toInt.
            selectedGpID = it.id.toString()
            selectedGpName = it.name

            dialog.dismiss()
            dialogShownOnce = false
            binding.tvGp.text = it.name

            // Changing the gram panchayat resets the village to its prompt text and empty ID, so a
            // village from the old gram panchayat cannot stay selected.
            binding.tvVillage.text = resources.getString(R.string.select_village)
            selectedVillageID = ""
            selectedVillageName = ""
        }

        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }

    private fun getTalukasData(id: String) {
        Log.e(TAG, "getTalukasData selectedDisttID: $id")
        // Kept in a local value so the callback can detach itself from this exact LiveData.
        val talukLiveData = mTalukDBVM.getTaluksByDisttId(id.toInt())
        talukLiveData.observe(this) {
            // Removing observers on the first emission makes this a one-shot read, so later
            // database changes do not reopen the taluka dialog. It removes every observer this
            // activity has on that LiveData object.
            talukLiveData.removeObservers(this)
            talukTableList.clear()
            talukTableList.addAll(it)
            Log.e(TAG, "talukTableList.size : ${talukTableList.size}")
            Log.e(TAG, "getTalukasData : ${Gson().toJson(talukTableList)}")
            setTalukasData(talukTableList)
        }
    }

    private fun setTalukasData(listdata: List<TalukTable>) {
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val plans_list_recycler = dialog.findViewById(R.id.plans_list_recycler) as RecyclerView
        val header_text = dialog.findViewById(R.id.header_text) as TextView
        val etSearch = dialog.findViewById(R.id.etSearch) as EditText
        val close = dialog.findViewById(R.id.right_header_icon) as ImageView
        header_text.text = resources.getString(R.string.select_taluka)
        plans_list_recycler.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(this)
        plans_list_recycler.layoutManager = mLayoutManager

        val mAdapter = TalukaListAdapter(listdata)
        plans_list_recycler.adapter = mAdapter

        close.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }

        etSearch.addTextChangedListener(talukaSearchWatcher(listdata, this, plans_list_recycler, dialog))
        mAdapter.setOnItemClick {
            Log.e(TAG, "selected selectedTalukName  ${it.name}")
            Log.e(TAG, "selected selectedTalukID  ${it.id}")
            // Stored in the string form that getGpData converts back with toInt.
            selectedTalukID = it.id.toString()
            selectedTalukName = it.name

            dialog.dismiss()
            dialogShownOnce = false
            binding.tvTaluka.text = it.name

            // A new taluka invalidates both the gram panchayat and the village, so both labels
            // return to their prompts and their IDs and names are emptied.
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

    private fun getDisttData() {
        // getAllDistricts is read as a property and takes no filter. As in getGpData, the observer
        // stays attached, so every emission rebuilds the district dialog from the refilled
        // disttTableList.
        mDisttDBVM.getAllDistricts.observe(this) {
            disttTableList.clear()
            disttTableList.addAll(it)
            Log.e(TAG, "gettingData disttTableList.size : ${disttTableList.size}")
            Log.e(TAG, "gettingData disttTableList : ${Gson().toJson(disttTableList)}")
            setDisttData(disttTableList)
        }
    }

    private fun setDisttData(listdata: List<DisttTable>) {
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val plans_list_recycler = dialog.findViewById(R.id.plans_list_recycler) as RecyclerView
        val header_text = dialog.findViewById(R.id.header_text) as TextView
        val etSearch = dialog.findViewById(R.id.etSearch) as EditText
        val close = dialog.findViewById(R.id.right_header_icon) as ImageView
        header_text.text = resources.getString(R.string.select_district)
        plans_list_recycler.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(this)
        plans_list_recycler.layoutManager = mLayoutManager

        val mAdapter = DisttListAdapter(listdata)
        plans_list_recycler.adapter = mAdapter

        close.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }

        // Like the other levels, the watcher gets the full listdata together with the recycler and
        // dialog it works on.
        etSearch.addTextChangedListener(disttSearchWatcher(listdata, this, plans_list_recycler, dialog))
        mAdapter.setOnItemClick {
            Log.d(this::class.java.simpleName, "selected selectedStateName  ${it.name}")
            Log.d(this::class.java.simpleName, "selected selectedStateID  ${it.id}")
            // Stored in the string form that getTalukasData parses with toInt.
            selectedDisttID = it.id.toString()
            selectedDisttName = it.name

            dialog.dismiss()
            dialogShownOnce = false
            binding.tvDistt.text = it.name

            // A new district makes the earlier taluka choice stale, so its label and ID are
            // cleared, along with the lower levels.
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

        // As in the other builders, the new dialog is never already showing, so this shows it and
        // sets dialogShownOnce to true.
        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }

    }

}
