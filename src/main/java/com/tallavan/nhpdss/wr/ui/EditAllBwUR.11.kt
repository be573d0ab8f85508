/*
 * Drives a four-level location picker. Each get*Data method observes a LiveData query from a view
 * model: the district list, or the talukas, GPs or villages of a parent ID parsed with toInt. On
 * every emission it refills a backing list and hands it to the matching set*Data method. Each
 * set*Data method builds a fresh non-cancelable dialog with a RecyclerView adapter and a search
 * box, registers it through track so onDestroy can dismiss it, and shows it. A row click stores
 * the chosen ID as text and the name, updates a binding label and blanks the fields of the levels
 * below.
 */
package com.tallavan.nhpdss.wr.ui

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.Filter
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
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

/**
 * Picks a location in the order district, taluka, GP, village, each from a searchable dialog.
 * Choosing a level resets every level below it.
 */
class EditAllBwUR : AppCompatActivity() {

    /**
     * Log tag; evaluates to the class's simple name, "EditAllBwUR".
     */
    val TAG = EditAllBwUR::class.java.simpleName

    /**
     * Selection state is null until a level is picked, then holds the picked row's id as decimal
     * text and its name. A pick at a higher level sets the lower levels' pairs to the empty string
     * rather than null, so null means never chosen and "" means cleared.
     */
    var selectedDisttID: String? = null
    var selectedDisttName: String? = null
    var selectedTalukID: String? = null
    var selectedTalukName: String? = null
    var selectedGpID: String? = null
    var selectedGpName: String? = null
    var selectedVillageID: String? = null
    var selectedVillageName: String? = null

    /**
     * The get*Data observers refill these backing lists in place and pass them as-is to the
     * set*Data dialogs, so each level keeps one list instance for the activity's lifetime.
     */
    private var disttTableList: MutableList<DisttTable> = ArrayList()
    private var talukTableList: MutableList<TalukTable> = ArrayList()
    private var gpTableList: MutableList<GpTable> = ArrayList()
    private var villageTableList: MutableList<VillageTable> = ArrayList()
    /**
     * The village LiveData observed most recently, kept so getVillageData can detach this activity
     * from it before observing the next GP's villages; null before the first call.
     */
    private var lastVillageLiveData: LiveData<*>? = null

    /**
     * Set true when a picker is shown or closed with its icon, and false when a row is picked.
     */
    var dialogShownOnce = false

    /**
     * Holds every picker dialog from track until its dismissal, so onDestroy can close any still
     * on screen.
     */
    private val openDialogs: MutableList<Dialog> = ArrayList()

    /**
     * Registers a dialog and removes it again when it is dismissed by any route: the close icon, a
     * row click or onDestroy. setOnDismissListener replaces any earlier dismiss listener on that
     * dialog.
     */
    private fun track(dialog: Dialog) {
        openDialogs.add(dialog)
        dialog.setOnDismissListener { openDialogs.remove(dialog) }
    }

    override fun onDestroy() {
        // Iterates a copy because each dismiss fires the listener from track, which removes the
        // dialog from openDialogs; iterating the live list while it shrinks would throw
        // ConcurrentModificationException. Dismissing before super.onDestroy avoids Android's
        // leaked-window error for dialogs still showing when their activity is destroyed.
        openDialogs.toList().forEach { it.dismiss() }
        super.onDestroy()
    }

    /**
     * selectedGpID must be decimal integer text, because toInt throws NumberFormatException
     * otherwise, including on the empty string that taluka and district picks store.
     */
    private fun getVillageData(selectedGpID: String) {
        // removeObservers(this) detaches every observer this activity placed on the previous
        // stream; on the first call lastVillageLiveData is null and nothing happens.
        lastVillageLiveData?.removeObservers(this)
        val villageData = mVillageDBVM.getVillagesByGpID(selectedGpID.toInt()).also { lastVillageLiveData = it }
        // Each call replaces the last call's observer, and every emission opens a new dialog, so a
        // change in the village rows while the activity is started shows the picker again.
        villageData.observe(this, Observer {
            // Clearing and then refilling keeps the same list instance. A picker opened by an
            // earlier emission that is still on screen reads this list in its search filter, so it
            // sees the new rows too.
            villageTableList.clear()
            villageTableList.addAll(it)
            Log.e(TAG, "villageTableList.size : " + villageTableList.size)
            // Serializes every row to JSON on each emission, at error log level.
            Log.e(TAG, "villageTableList : " + Gson().toJson(villageTableList))
            setVillageData(villageTableList)
        })
    }

    private fun setVillageData(data: MutableList<VillageTable>) {
        val dialog = Dialog(this)
        // Back presses and outside taps do not close the picker; only the close icon or a row
        // click dismisses it.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        val window = dialog.window
        // A transparent window background means only what dialog_row_list draws is visible, not
        // the default dialog frame.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // These non-null casts fail at once if dialog_row_list lacks one of these ids or holds a
        // different view type under it.
        val plans_list_recycler = dialog.findViewById<View>(R.id.plans_list_recycler) as RecyclerView
        val header_text = dialog.findViewById<View>(R.id.header_text) as TextView
        val etSearch = dialog.findViewById<View>(R.id.etSearch) as EditText
        val close = dialog.findViewById<View>(R.id.right_header_icon) as ImageView

        header_text.text = resources.getString(R.string.select_village)
        // Registered before showing so onDestroy can dismiss it even if the activity ends while
        // the picker is open.
        track(dialog)
        // Tells the RecyclerView that its own bounds do not depend on adapter contents, so item
        // changes need not relayout the list's size.
        plans_list_recycler.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(this)
        plans_list_recycler.layoutManager = mLayoutManager
        val mAdapter = VillageListAdapter(data)
        plans_list_recycler.adapter = mAdapter
        // Closing with the icon leaves all selections as they were.
        close.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }

        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // Runs the adapter's android.widget.Filter, which filters off the main thread and
            // calls this listener after publishing results. The visibility set here from
            // mAdapter.isEmpty therefore lands after the one afterTextChanged sets synchronously.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                mAdapter.filter.filter(s, Filter.FilterListener {
                    if (mAdapter.isEmpty) {
                        plans_list_recycler.visibility = View.GONE
                    } else {
                        plans_list_recycler.visibility = View.VISIBLE
                    }
                })
            }

            override fun afterTextChanged(editable: Editable?) {
                // TextUtils.isEmpty is true for null or zero length; an empty query resets the
                // adapter filter and shows the list.
                if (TextUtils.isEmpty(editable)) {
                    mAdapter.filter.filter("")
                    plans_list_recycler.visibility = View.VISIBLE
                } else {
                    // Runs separately from the adapter's filter. It trims characters at or below
                    // space, lowercases both sides and tests containment, so " RAM " becomes "ram"
                    // and matches "Rampur". The !! throws if any row's name is null.
                    val mlist = data.filter { k ->
                        k.name!!.lowercase().contains(editable.toString().trim({ it <= ' ' }).lowercase())
                    }
                    if (mlist.isEmpty()) {
                        plans_list_recycler.visibility = View.GONE
                    } else {
                        plans_list_recycler.visibility = View.VISIBLE
                    }
                }
            }

        })
        // A row click records the village and closes the picker; village is the lowest level, so
        // nothing else is cleared.
        mAdapter.setOnItemClick { model ->
            Log.e(TAG, "selected selectedVillageName  " + model.name)
            Log.e(TAG, "selected selectedVillageID  " + model.id)
            selectedVillageID = model.id.toString()
            selectedVillageName = model.name
            dialog.dismiss()
            // A pick resets dialogShownOnce to false, whereas the close icon leaves it true.
            dialogShownOnce = false
            binding.tvVillage.text = model.name
        }

        // The dialog was created in this call, so the check passes: the picker is shown and
        // dialogShownOnce is marked true.
        if (!dialog.isShowing) {
            dialog.show()
            dialogShownOnce = true
        }
    }

    /**
     * Each call adds an observer bound to this activity's lifecycle, so rows are delivered only
     * while it is started and the observer is removed on destroy. selectedTalukID must parse with
     * toInt.
     */
    private fun getGpData(selectedTalukID: String) {
        val gpData = mGPDBVM.getGPsByTalukId(selectedTalukID.toInt())
        gpData.observe(this, Observer {
            gpTableList.clear()
            gpTableList.addAll(it)
            Log.e(TAG, "gettingData gpTableList.size : " + gpTableList.size)
            Log.e(TAG, "gettingData gpTableList : " + Gson().toJson(gpTableList))
            // Every emission, including the first, builds and shows a new GP picker.
            setGPData(gpTableList)
        })
    }

    /**
     * Same dialog setup as setVillageData, titled with select_gp and backed by GpListAdapter.
     */
    private fun setGPData(data: MutableList<GpTable>) {
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val plans_list_recycler = dialog.findViewById<View>(R.id.plans_list_recycler) as RecyclerView
        val header_text = dialog.findViewById<View>(R.id.header_text) as TextView
        val etSearch = dialog.findViewById<View>(R.id.etSearch) as EditText
        val close = dialog.findViewById<View>(R.id.right_header_icon) as ImageView

        header_text.text = resources.getString(R.string.select_gp)
        track(dialog)
        plans_list_recycler.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(this)
        plans_list_recycler.layoutManager = mLayoutManager
        val mAdapter = GpListAdapter(data)
        plans_list_recycler.adapter = mAdapter
        close.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }

        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                mAdapter.filter.filter(s, Filter.FilterListener {
                    if (mAdapter.isEmpty) {
                        plans_list_recycler.visibility = View.GONE
                    } else {
                        plans_list_recycler.visibility = View.VISIBLE
                    }
                })
            }

            override fun afterTextChanged(editable: Editable?) {
                if (TextUtils.isEmpty(editable)) {
                    mAdapter.filter.filter("")
                    plans_list_recycler.visibility = View.VISIBLE
                } else {
                    val mlist = data.filter { k ->
                        k.name!!.lowercase()
                            .contains(editable.toString().trim({ it <= ' ' }).lowercase())
                    }
                    if (mlist.isEmpty()) {
                        plans_list_recycler.visibility = View.GONE
                    } else {
                        plans_list_recycler.visibility = View.VISIBLE
                    }
                }
            }

        })
        mAdapter.setOnItemClick { model ->
            Log.e(TAG, "selected selectedGpName  " + model.name)
            Log.e(TAG, "selected selectedGpID  " + model.id)
            // Stored as decimal text, the form getVillageData's toInt parses.
            selectedGpID = model.id.toString()
            selectedGpName = model.name
            dialog.dismiss()
            dialogShownOnce = false
            binding.tvGp.text = model.name
            // Picking a GP resets only the village level, to its prompt text and empty values.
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
     * Logs the incoming ID, then observes the talukas of that district; selectedDisttID must be
     * decimal integer text for toInt.
     */
    private fun getTalukasData(selectedDisttID: String) {
        Log.e(TAG, "getTalukasData selectedDisttID: $selectedDisttID")
        val talukData = mTalukDBVM.getTaluksByDisttId(selectedDisttID.toInt())
        talukData.observe(this, Observer {
            talukTableList.clear()
            talukTableList.addAll(it)
            Log.e(TAG, "talukTableList.size : " + talukTableList.size)
            Log.e(TAG, "getTalukasData : " + Gson().toJson(talukTableList))
            // Each emission opens a fresh taluka picker over the refilled talukTableList.
            setTalukasData(talukTableList)
        })
    }

    /**
     * Same dialog setup as the GP and village pickers, titled with select_taluka; its click
     * handler clears the two levels below.
     */
    private fun setTalukasData(data: MutableList<TalukTable>) {
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val plans_list_recycler = dialog.findViewById<View>(R.id.plans_list_recycler) as RecyclerView
        val header_text = dialog.findViewById<View>(R.id.header_text) as TextView
        val etSearch = dialog.findViewById<View>(R.id.etSearch) as EditText
        val close = dialog.findViewById<View>(R.id.right_header_icon) as ImageView

        header_text.text = resources.getString(R.string.select_taluka)
        track(dialog)
        plans_list_recycler.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(this)
        plans_list_recycler.layoutManager = mLayoutManager
        val mAdapter = TalukaListAdapter(data)
        plans_list_recycler.adapter = mAdapter
        close.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }

        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                mAdapter.filter.filter(s, Filter.FilterListener {
                    if (mAdapter.isEmpty) {
                        plans_list_recycler.visibility = View.GONE
                    } else {
                        plans_list_recycler.visibility = View.VISIBLE
                    }
                })
            }

            override fun afterTextChanged(editable: Editable?) {
                if (TextUtils.isEmpty(editable)) {
                    mAdapter.filter.filter("")
                    plans_list_recycler.visibility = View.VISIBLE
                } else {
                    val mlist = data.filter { k ->
                        k.name!!.lowercase().contains(editable.toString().trim({ it <= ' ' }).lowercase())
                    }
                    if (mlist.isEmpty()) {
                        plans_list_recycler.visibility = View.GONE
                    } else {
                        plans_list_recycler.visibility = View.VISIBLE
                    }
                }
            }

        })
        mAdapter.setOnItemClick { model ->
            Log.e(TAG, "selected selectedTalukName  " + model.name)
            Log.e(TAG, "selected selectedTalukID  " + model.id)
            // Decimal text, as getGpData's toInt expects.
            selectedTalukID = model.id.toString()
            selectedTalukName = model.name
            dialog.dismiss()
            dialogShownOnce = false
            binding.tvTaluka.text = model.name
            // Changing the taluka clears the GP and village selections.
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
     * Observes all districts with no parent ID; getAllDistricts is read as a property, and each
     * emission opens a district picker.
     */
    private fun getDisttData() {
        val disttData = mDisttDBVM.getAllDistricts
        disttData.observe(this, Observer {
            disttTableList.clear()
            disttTableList.addAll(it)
            Log.e(TAG, "gettingData disttTableList.size : " + disttTableList.size)
            Log.e(TAG, "gettingData disttTableList : " + Gson().toJson(disttTableList))
            setDisttData(disttTableList)
        })
    }

    /**
     * District picker with the same setup as the others, titled with select_district; its click
     * clears all three levels below.
     */
    private fun setDisttData(data: MutableList<DisttTable>) {
        val dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_row_list)
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val plans_list_recycler = dialog.findViewById<View>(R.id.plans_list_recycler) as RecyclerView
        val header_text = dialog.findViewById<View>(R.id.header_text) as TextView
        val etSearch = dialog.findViewById<View>(R.id.etSearch) as EditText
        val close = dialog.findViewById<View>(R.id.right_header_icon) as ImageView

        header_text.text = resources.getString(R.string.select_district)
        track(dialog)
        plans_list_recycler.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(this)
        plans_list_recycler.layoutManager = mLayoutManager
        val mAdapter = DisttListAdapter(data)
        plans_list_recycler.adapter = mAdapter
        close.setOnClickListener {
            dialog.dismiss()
            dialogShownOnce = true
        }

        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                mAdapter.filter.filter(s, Filter.FilterListener {
                    if (mAdapter.isEmpty) {
                        plans_list_recycler.visibility = View.GONE
                    } else {
                        plans_list_recycler.visibility = View.VISIBLE
                    }
                })
            }

            override fun afterTextChanged(editable: Editable?) {
                if (TextUtils.isEmpty(editable)) {
                    mAdapter.filter.filter("")
                    plans_list_recycler.visibility = View.VISIBLE
                } else {
                    val mlist = data.filter { k ->
                        k.name!!.lowercase()
                            .contains(editable.toString().trim({ it <= ' ' }).lowercase())
                    }
                    if (mlist.isEmpty()) {
                        plans_list_recycler.visibility = View.GONE
                    } else {
                        plans_list_recycler.visibility = View.VISIBLE
                    }
                }
            }

        })
        mAdapter.setOnItemClick { model ->
            Log.d(javaClass.simpleName, "selected selectedStateName  " + model.name)
            Log.d(javaClass.simpleName, "selected selectedStateID  " + model.id)
            // Decimal text, the form getTalukasData's toInt parses.
            selectedDisttID = model.id.toString()
            selectedDisttName = model.name
            dialog.dismiss()
            dialogShownOnce = false
            binding.tvDistt.text = model.name
            // The taluka, GP and village selections are cleared here.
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
