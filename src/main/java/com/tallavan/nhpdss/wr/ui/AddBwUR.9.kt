/*
 * Provides a form screen's date and sinking-year pickers, a confirm-before-leave dialog on back
 * press, a village loader and a logout routine. Logout empties every local table through its view
 * models, deletes the NHP folder on external storage, resets the session, then opens the login
 * screen as a new task. Village loading attaches one observer per gram panchayat to the shared
 * villageTableList and calls setVillageData once every panchayat has reported.
 */
package com.tallavan.nhpdss.wr.ui

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.DatePicker
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.activity.NewLoginActivity
import com.tallavan.nhpdss.wr.db.models.GpTable
import com.tallavan.nhpdss.wr.db.models.VillageTable
import com.tallavan.nhpdss.wr.db.vm.BorwellDBVM
import com.tallavan.nhpdss.wr.db.vm.DisttDBVM
import com.tallavan.nhpdss.wr.db.vm.GpDBVM
import com.tallavan.nhpdss.wr.db.vm.LithoDBVM
import com.tallavan.nhpdss.wr.db.vm.PermissionDBVM
import com.tallavan.nhpdss.wr.db.vm.RockTypeDBVM
import com.tallavan.nhpdss.wr.db.vm.TalukDBVM
import com.tallavan.nhpdss.wr.db.vm.VillageDBVM
import com.tallavan.nhpdss.wr.utils.SessionManager
import com.tallavan.nhpdss.wr.utils.monthpicker.MonthPickerDialog
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class AddBwUR : AppCompatActivity(){
    /**
     * Assigned by initializeDatePickerDialog; on a pick it writes year, month and day into cal and
     * then calls updateDateInView.
     */
    private var dateSetListener: DatePickerDialog.OnDateSetListener? = null
    /**
     * Holds the most recently picked date and is shared by the date listener and updateDateInView.
     */
    var cal: Calendar = Calendar.getInstance()
    private lateinit var sessionManager: SessionManager
    private val mDisttDBVM: DisttDBVM by viewModels()
    private val mTalukDBVM: TalukDBVM by viewModels()
    private val mVillageDBVM: VillageDBVM by viewModels()
    private val mBorwellDBVM: BorwellDBVM by viewModels()

    /**
     * Collects villages from all gram panchayats, keyed by gpId, so one panchayat's rows can be
     * swapped without touching the others.
     */
    private var villageTableList: MutableList<VillageTable> = mutableListOf()
    private var gpTableList: List<GpTable> = mutableListOf()

    /**
     * Builds the date listener and wires the sinking-year field to a year-only month picker
     * limited to 1910 through 2090.
     */
    private fun initializeDatePickerDialog() {
        dateSetListener = object : DatePickerDialog.OnDateSetListener {
            override fun onDateSet(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
                cal.set(Calendar.YEAR, year)
                cal.set(Calendar.MONTH, monthOfYear)
                cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                updateDateInView()
            }
        }
        binding.tvSinkYear.setOnClickListener {
            // Because year is declared inside the click handler, each click opens the picker at
            // 1910 rather than at the last chosen year.
            var year = 1910
            MonthPickerDialog.Builder(
                this@AddBwUR,
                object : MonthPickerDialog.OnDateSetListener {
                    // Only the year is used; selectedMonth is ignored, and the field shows the
                    // plain number, e.g. "1998".
                    override fun onDateSet(selectedMonth: Int, selectedYear: Int) {
                        year = selectedYear
                        binding.tvSinkYear.text = selectedYear.toString()
                    }
                },
                year,
                0
            )
                .showYearOnly().setYearRange(1910, 2090).setTitle(
                    "Select sinking Year"
                ).build().show()
        }
    }

    /**
     * Formats cal with the pattern yyyy-MM-dd in Locale.US, so 5 March 2024 gives "2024-03-05".
     */
    private fun updateDateInView() {
        val myFormat = "yyyy-MM-dd" // mention the format you need

        val sdf = SimpleDateFormat(myFormat, Locale.US)
        sdf.format(cal.time)
    }



    /**
     * Shows a non-cancelable dialog; confirming wipes local data, files and session, while cancel
     * only closes the dialog.
     */
    fun logoutConformationAlert(context: Activity, message: String) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(context.getString(R.string.app_name))
        builder.setIcon(ContextCompat.getDrawable(this, R.drawable.nhplogo))
        builder.setMessage(message)
        builder.setCancelable(false)
        builder.setPositiveButton(resources.getString(R.string._ok)) { dialog, _ ->
            val mBorwellDBVM: BorwellDBVM by viewModels()
            val mLithoDBVM: LithoDBVM by viewModels()
            val mPermissionDBVM: PermissionDBVM by viewModels()
            val mDisttDBVM: DisttDBVM by viewModels()
            val mGpDBVM: GpDBVM by viewModels()
            val mRockTypeDBVM: RockTypeDBVM by viewModels()
            val mTalukDBVM: TalukDBVM by viewModels()
            val mVillageDBVM: VillageDBVM by viewModels()
            // Each view model is asked to delete all rows of its own table: borewells,
            // lithologies, permissions, districts, gram panchayats, rock types, taluks and
            // villages.
            mBorwellDBVM.deleteAllBorewells()
            mLithoDBVM.deleteAllLithos()
            mPermissionDBVM.deleteAllPermissions()
            mDisttDBVM.deleteAllDistrict()
            mGpDBVM.deleteAllGPs()
            mRockTypeDBVM.deleteAllRockTypes()
            mTalukDBVM.deleteAllTaluk()
            mVillageDBVM.deleteAllVillages()
            // Wrapping the folder removal means an I/O or permission error is only printed, and
            // the session reset below still runs.
            try {
                val myDirectory = File(
                    Environment.getExternalStorageDirectory().absoluteFile.toString() + "/NHP"
                )

                if (myDirectory.exists()) {
                    println("File Exist$myDirectory")
                    // deleteRecursively stops on the first item it cannot delete and returns
                    // false, so the folder can survive this call.
                    myDirectory.deleteRecursively()
                    println("File Deleted")

                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Empties the stored token, user, name, role and village, and sets the sign-up, PIN,
            // password and login flags to false.
            sessionManager.setToken("")
            sessionManager.setUserId("")
            sessionManager.setName("")
            sessionManager.setRoleType("")
            sessionManager.setVillageId("")
            sessionManager.setIsSignUpSetup(false)
            sessionManager.setIsPinSetup(false)
            sessionManager.setIsPassSetup(false)
            sessionManager.createLoginStatus(false)
            dialog.dismiss()
            // Navigation happens only if the NHP folder is gone, so a failed deletion leaves the
            // user on this screen.
            logoutNav(context)
        }
        builder.setNegativeButton(resources.getString(R.string._cancel)) { dialog, _ -> dialog.dismiss() }
        builder.show()
    }

    /**
     * Re-checks the NHP folder and, only when it is absent, starts the login activity with
     * CLEAR_TASK and NEW_TASK so back cannot return to earlier screens.
     */
    private fun logoutNav(context: Activity) {
        val myDirectory = File(
            Environment.getExternalStorageDirectory().absoluteFile.toString() + "/NHP"
        )
        if (!myDirectory.exists()) {
            val launch = Intent(context, NewLoginActivity::class.java)

            launch.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or
                    Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(launch)
            context.finish()
        }
    }

    /**
     * Back is replaced by a confirmation dialog, so leaving the form always takes an extra tap.
     */
    override fun onBackPressed() {
        exitEditModeConformationAlert(
            this, resources.getString(R.string.sure_to_exit_form_screen)
        )
    }


    /**
     * Cancelable dialog: tapping outside or cancel keeps the form, and OK finishes this activity.
     */
    private fun exitEditModeConformationAlert(context: Activity, message: String) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(context.getString(R.string.app_name))
        builder.setIcon(
            ContextCompat.getDrawable(
                context,
                R.mipmap.ic_launcher
            )
        )
        builder.setMessage(message)
        builder.setCancelable(true)
        builder.setPositiveButton(resources.getString(R.string._ok)) { dialog, _ ->
            finish()
             }
        builder.setNegativeButton(resources.getString(R.string._cancel)) { dialog, _ -> dialog.dismiss() }
        builder.show()
    }


    /**
     * Starts one observer per gram panchayat. Each emission replaces that panchayat's villages in
     * the shared list and lowers a countdown, and when the countdown hits zero the combined list
     * goes to setVillageData.
     */
    private fun getVillageData() {
        villageTableList.clear()
        // Counts the panchayats still to report; with three panchayats, setVillageData runs on the
        // third emission, whatever the order of arrival.
        var pendingGps = gpTableList.size
        for (gp in gpTableList)
            mVillageDBVM.getVillagesByGpID(gp.id).observe(this) {
                // Dropping this panchayat's old rows first means a repeat emission replaces its
                // villages instead of doubling them.
                villageTableList.removeAll { village -> village.gpId == gp.id }
                villageTableList.addAll(it)
                Log.e(TAG, "villageTableList.size : ${villageTableList.size}")
                Log.e(TAG, "villageTableList : ${Gson().toJson(villageTableList)}")
                pendingGps--
                if (pendingGps == 0) setVillageData(villageTableList)
            }

        // With no gram panchayats there is nothing to wait for, so show the empty list after the delay
        if (gpTableList.isEmpty()) Handler(Looper.getMainLooper()).postDelayed({
            // Runs only when there are no panchayats, handing the cleared, empty list to
            // setVillageData 500 ms later on the main thread.
            setVillageData(villageTableList)
        }, 500)
    }



}
