/*
 * Drives a four-level location picker in which district, taluka, gram panchayat and village are
 * chosen in turn, with each lower level loaded by its parent's ID from a view-model LiveData. Each
 * get method observes its query, copies the rows into its field list and hands that same list to
 * the matching set method. The set method builds a fresh non-cancelable dialog with a RecyclerView
 * adapter, a search watcher and a close icon. Choosing a row stores its ID as text and its name,
 * writes the name to a binding label and resets every level below it to its prompt and to empty
 * strings.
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

// Among other things, this activity holds the dialog pickers for district, taluka,
// gram panchayat and village. Each picker loads its list from the database, fills the
// matching list and shows it in a searchable dialog that updates the selection.
class EditBwUR : AppCompatActivity() {

    /**
     * Log tag taken from the runtime class, so it reads EditBwUR here; the district picker
     * computes the same value inline instead of using this field.
     */
    val TAG = this.javaClass.simpleName

    /**
     * Each level keeps a selected ID, which is the row id turned into text, and a name; null means
     * never picked, while an empty string means a higher-level pick cleared it.
     */
    private var selectedDisttID: String? = null
    private var selectedDisttName: String? = null

    private var selectedTalukID : String?=null
    private var selectedTalukName : String? = null

    private var selectedGpID : String? = null
    private var selectedGpName : String?= null

    private var selectedVillageID: String? = null
    private var selectedVillageName: String? = null

    /**
     * Backing lists for the pickers: each get method clears and refills its list on every emission
     * and passes this list object to the set method, which gives it to the adapter and search
     * watcher.
     */
    private var disttTableList: MutableList<DisttTable> = mutableListOf()

    private var talukTableList: MutableList<TalukTable> = mutableListOf()

    private var gpTableList: MutableList<GpTable> = mutableListOf()

    private var villageTableList: MutableList<VillageTable> = mutableListOf()

    /**
     * Set to true when a picker is shown or closed with its icon, and set to false when a row is
     * picked.
     */
    private var dialogShownOnce: Boolean = false


    // get Village data
    private fun getVillageData(selectedGpID: String) {
        // The first emission of this LiveData rebuilds the list and opens a new picker dialog;
        // the observer is then removed so later changes to the village rows open nothing.
        val villagesByGpID = mVillageDBVM.getVillagesByGpID(selectedGpID.toInt())
        villagesByGpID.observe(this) {
            // removeObservers(this) drops every observer this activity owns on this LiveData, not
            // only the current lambda.
            villagesByGpID.removeObservers(this)
            villageTableList.clear()
            villageTableList.addAll(it)
            // Logged at error level; the Gson dump serializes every row, so its cost grows with
            // the number of villages.
            Log.e(TAG, "villageTableList.size : ${villageTableList.size}")
            Log.e(TAG, "villageTableList : ${Gson().toJson(villageTableList)}")
            setVillageData(villageTableList)

        }
    }

    // set Village data
    private fun setVillageData(data: List<VillageTable>) {
        // A new Dialog is built on every call, so each call that reaches here adds another picker
        // rather than refreshing one already open.
        val dialog = Dialog(this)
        // Not cancelable: back press and outside taps do nothing, so the close icon and a row pick
        // are the only ways to dismiss it.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        // A transparent window background replaces the default dialog background, so only the
        // layout's own drawing shows.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val plansListRecycler: RecyclerView = dialog.findViewById(R.id.plans_list_recycler)
        val headerText: TextView = dialog.findViewById(R.id.header_text)
        val etSearch: EditText = dialog.findViewById(R.id.etSearch)

        val close: ImageView = dialog.findViewById(R.id.right_header_icon)

        headerText.text = resources.getString(R.string.select_village)

        // Fixed size tells RecyclerView that adapter changes don't resize it, so it can skip a
        // full relayout when items change.
        plansListRecycler.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(this)
        plansListRecycler.layoutManager = mLayoutManager

        val mAdapter = VillageListAdapter(data)
        plansListRecycler.adapter = mAdapter

        close.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }

        // The watcher receives the full village list, the recycler and the dialog; one is created
        // per dialog and stays attached to that EditText.
        etSearch.addTextChangedListener(VillageSearchWatcher(data,this,plansListRecycler,dialog))

        mAdapter.setOnItemClick { model ->
            Log.e(TAG, "selected selectedVillageName  ${model.name}")
            Log.e(TAG, "selected selectedVillageID  ${model.id}")
            selectedVillageID = "${model.id}"
            selectedVillageName = model.name
            dialog.dismiss()
            // A pick clears the flag while dismissing, whereas the close icon sets it to true.
            dialogShownOnce = false
            // A village pick touches only its own label, since no level sits below it to reset.
            binding.tvVillage.text = model.name
        }

        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }

    // get Gp data
    private fun getGpData(selectedTalukID: String) {

        // toInt throws NumberFormatException for anything but integer text, including the empty
        // string a district pick leaves in selectedTalukID.
        val gPsByTalukID = mGPDBVM.getGPsByTalukId(selectedTalukID.toInt())
        // Unlike the village query, this observer stays registered, so every later emission while
        // the activity is started refills gpTableList and opens another GP dialog; each call also
        // adds one more observer.
        gPsByTalukID.observe(this) {
            // Clearing first keeps the list equal to the latest emission instead of appending
            // duplicate rows.
            gpTableList.clear()
            gpTableList.addAll(it)
            Log.e(TAG, "gettingData gpTableList.size : ${gpTableList.size}")
            Log.e(TAG, "gettingData gpTableList : ${Gson().toJson(gpTableList)}")
            setGPData(gpTableList)

        }
    }

    // set Gp data
    private fun setGPData(data: List<GpTable>) {
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val plansListRecycler: RecyclerView = dialog.findViewById(R.id.plans_list_recycler)
        val headerText: TextView = dialog.findViewById(R.id.header_text)
        val etSearch: EditText = dialog.findViewById(R.id.etSearch)

        val close: ImageView = dialog.findViewById(R.id.right_header_icon)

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

        etSearch.addTextChangedListener(GpSearchWatcher(data,this,plansListRecycler,dialog))

        mAdapter.setOnItemClick { model ->
            Log.e(TAG, "selected selectedGpName  ${model.name}")
            Log.e(TAG, "selected selectedGpID  ${model.id}")
            // Stored as text, so for example id 57 becomes "57", which is the form getVillageData
            // parses back with toInt.
            selectedGpID = "${model.id}"
            selectedGpName = model.name
            dialog.dismiss()
            dialogShownOnce = false
            binding.tvGp.text = model.name
            // A GP pick invalidates the village choice, so its label returns to the prompt and its
            // ID and name become empty strings.
            binding.tvVillage.text = resources.getString(R.string.select_village)
            selectedVillageID = ""
            selectedVillageName = ""
        }

        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }

    // get Taluks data
    private fun getTalukasData(selectedDisttID: String) {
        Log.e(TAG, "getTalukasData selectedDisttID: $selectedDisttID")
        // Same precondition as getGpData: selectedDisttID must be integer text, or toInt throws.
        val taluksByDisttID = mTalukDBVM.getTaluksByDisttId(selectedDisttID.toInt())
        // This observer also stays registered, so each later emission of the taluka rows opens
        // another taluka dialog.
        taluksByDisttID.observe(this) {
            talukTableList.clear()
            talukTableList.addAll(it)
            Log.e(TAG, "talukTableList.size : ${talukTableList.size}")
            Log.e(TAG, "getTalukasData : ${Gson().toJson(talukTableList)}")
            setTalukasData(talukTableList)
        }
    }

    // set Taluka data
    private fun setTalukasData(data: List<TalukTable>) {
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val plansListRecycler: RecyclerView = dialog.findViewById(R.id.plans_list_recycler)
        val headerText: TextView = dialog.findViewById(R.id.header_text)
        val etSearch: EditText = dialog.findViewById(R.id.etSearch)

        val close: ImageView = dialog.findViewById(R.id.right_header_icon)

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

        etSearch.addTextChangedListener(TalukSearchWatcher(data,this,plansListRecycler,dialog))

        mAdapter.setOnItemClick { model ->
            Log.e(TAG, "selected selectedTalukName  ${model.name}")
            Log.e(TAG, "selected selectedTalukID  ${model.id}")
            // Same text form, so for example id 12 becomes "12", which getGpData later parses back
            // into an Int.
            selectedTalukID = "${model.id}"
            selectedTalukName = model.name
            dialog.dismiss()
            dialogShownOnce = false
            // Picking a taluka resets the GP and village levels below it: their labels go back to
            // their prompts and their IDs and names become empty strings.
            binding.tvTaluka.text = model.name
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

    // get Distt data
    private fun getDisttData() {
        // getAllDistricts is read as a property and takes no parent ID, so the district level is
        // the only one that needs no earlier pick.
        val allDistrictsTask = mDisttDBVM.getAllDistricts
        // Stays registered like the taluka and GP observers, so each emission of the district
        // table opens a new district dialog.
        allDistrictsTask.observe(this) {
            disttTableList.clear()
            disttTableList.addAll(it)
            Log.e(TAG, "gettingData disttTableList.size : ${disttTableList.size}")
            Log.e(TAG, "gettingData disttTableList : ${Gson().toJson(disttTableList)}")
            setDisttData(disttTableList)

        }
    }


    // Set Distt data
    private fun setDisttData(
        data: List<DisttTable>
    ) {
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val plansListRecycler: RecyclerView = dialog.findViewById(R.id.plans_list_recycler)
        val headerText: TextView = dialog.findViewById(R.id.header_text)
        val etSearch: EditText = dialog.findViewById(R.id.etSearch)

        val close: ImageView = dialog.findViewById(R.id.right_header_icon)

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

        etSearch.addTextChangedListener(DisttSearchWatcher(data,this,plansListRecycler,dialog))

        mAdapter.setOnItemClick { model ->
            Log.d(this.javaClass.simpleName, "selected selectedStateName  ${model.name}")
            Log.d(this.javaClass.simpleName, "selected selectedStateID  ${model.id}")
            // For example id 3 becomes "3", the form getTalukasData parses with toInt.
            selectedDisttID = "${model.id}"
            selectedDisttName = model.name
            dialog.dismiss()
            dialogShownOnce = false
            // Picking a district resets the taluka, GP and village labels and their IDs and names.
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

        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }
}
