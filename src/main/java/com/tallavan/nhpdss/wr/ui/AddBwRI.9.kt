/*
 * Handles a form screen's date input and its exits: a sinking-year picker, a day-date listener, a
 * logout that wipes local data, and a back-press confirmation. Date choices write into a lazily
 * created Calendar or straight into the year text view. Logout runs in a fixed order once the user
 * confirms: it empties eight local tables, deletes the NHP folder, clears the session, then opens
 * the login screen on a fresh task.
 */
package com.tallavan.nhpdss.wr.ui

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Environment
import android.widget.DatePicker
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.activity.NewLoginActivity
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

class AddBwRI : AppCompatActivity() {
    /**
     * Null until getCal first runs; any code that reads it directly must run after getCal.
     */
    private var cal: Calendar? = null

    private val mBorwellDBVM: BorwellDBVM by viewModels()
    private val mDisttDBVM: DisttDBVM by viewModels()

    private val mTalukDBVM: TalukDBVM by viewModels()
    private val mVillageDBVM: VillageDBVM by viewModels()
    private lateinit var sessionManager: SessionManager
    /**
     * Built in initializeDatePickerDialog and stays null until that method runs.
     */
    private var dateSetListener: DatePickerDialog.OnDateSetListener? = null

    private fun initializeDatePickerDialog() {
        dateSetListener = object : DatePickerDialog.OnDateSetListener {
            override fun onDateSet(
                view: DatePicker, year: Int, monthOfYear: Int,
                dayOfMonth: Int
            ) {
                // DatePicker months are zero-based, as Calendar.MONTH is, so 5 March 2020 arrives
                // as monthOfYear 2 and is stored unchanged.
                getCal()[Calendar.YEAR] = year
                getCal()[Calendar.MONTH] = monthOfYear
                getCal()[Calendar.DAY_OF_MONTH] = dayOfMonth
                updateDateInView()
            }
        }

        binding.tvSinkYear.setOnClickListener {
            // Local to the click handler, so each tap opens the picker at 1910 again, whatever
            // year was chosen before.
            var year = 1910
            val builder: MonthPickerDialog.Builder = MonthPickerDialog.Builder(
                this,
                object : MonthPickerDialog.OnDateSetListener {
                    override fun onDateSet(selectedMonth: Int, selectedYear: Int) {
                        year = selectedYear
                        // Only the year is shown, e.g. choosing 1995 sets the text to "1995"; the
                        // month argument is ignored.
                        binding.tvSinkYear.text = selectedYear.toString()
                    }
                },
                year,
                0
            )
            builder.showYearOnly()
                .setYearRange(1910, 2090)
                .setTitle("Select sinking Year")
                .build()
                .show()
        }
    }

    /**
     * Creates the Calendar on first call and returns that same instance afterwards, so date parts
     * set in onDateSet build up one shared date.
     */
    private fun getCal(): Calendar {
        if (cal == null) cal = Calendar.getInstance()
        return cal!!
    }

    private fun updateDateInView() {
        val myFormat = "yyyy-MM-dd"
        val sdf = SimpleDateFormat(myFormat, Locale.US)
        sdf.format(cal!!.getTime())
    }

    /**
     * The dialog cannot be dismissed by tapping outside; only OK runs the cleanup and Cancel
     * closes it.
     */
    fun logoutConformationAlert(context: Activity, message: String) {

        val builder = AlertDialog.Builder(context)
        builder.setTitle(context.getString(R.string.app_name))
        builder.setIcon(ContextCompat.getDrawable(this, R.drawable.nhplogo))
        builder.setMessage(message)
        builder.setCancelable(false)

        builder.setPositiveButton(resources.getString(R.string._ok)) { dialog, which ->
            val mBorwellDBVM: BorwellDBVM by viewModels()
            val mLithoDBVM: LithoDBVM by viewModels()
            val mPermissionDBVM: PermissionDBVM by viewModels()
            val mDisttDBVM: DisttDBVM by viewModels()
            val mGpDBVM: GpDBVM by viewModels()
            val mRockTypeDBVM: RockTypeDBVM by viewModels()
            val mTalukDBVM: TalukDBVM by viewModels()
            val mVillageDBVM: VillageDBVM by viewModels()

            // Each view model empties its own table, so all cached borewell, lithology,
            // permission, location and rock-type rows go before the session does.
            mBorwellDBVM.deleteAllBorewells()
            mLithoDBVM.deleteAllLithos()
            mPermissionDBVM.deleteAllPermissions()
            mDisttDBVM.deleteAllDistrict()
            mGpDBVM.deleteAllGPs()
            mRockTypeDBVM.deleteAllRockTypes()
            mTalukDBVM.deleteAllTaluk()
            mVillageDBVM.deleteAllVillages()

            // home folder delete
            try {
                val extBaseDir =
                    Environment.getExternalStorageDirectory()
                // The folder path is the external storage root plus "/NHP".
                val folder = File(extBaseDir.absoluteFile.toString() + "/NHP")
                if (folder.exists()) {
                    println("File Exist" + folder)
                    // deleteRecursively can stop partway and leave some files. A failure here is
                    // shown to the user, and logout continues.
                    if (!folder.deleteRecursively()) {
                        Toast.makeText(context, "Could not delete local files", Toast.LENGTH_LONG).show()
                    }
                    println("File Deleted")
                }
            } catch (e: Exception) {
                // Any error while deleting the folder is only printed, so the session reset and
                // navigation below still run.
                e.printStackTrace()
            }
            // The token, user id, name, role and village are overwritten with empty text, and the
            // setup and login flags are set to false, so the app treats the user as signed out.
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

            logoutNav(context)

        }

        builder.setNegativeButton(resources.getString(R.string._cancel)) { dialog, which ->
            dialog.dismiss()
        }
        builder.show()

    }

    private fun logoutNav(context: Activity) {
        // Navigation happens whether or not the NHP folder is gone, since the session is already
        // cleared; a failed delete has been shown to the user.
        val intent = Intent(context, NewLoginActivity::class.java)
        // NEW_TASK with CLEAR_TASK drops the whole back stack, so Back from the login screen
        // cannot return to this screen after logout.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(intent)
        context.finish()
    }


    override fun onBackPressed() {

        // The default back behaviour is not called, so the screen closes only through the OK
        // button of this dialog.
        exitEditModeConformationAlert(this, resources.getString(R.string.sure_to_exit_form_screen))
    }

    private fun exitEditModeConformationAlert(context: Activity, message: String) {

        val builder = AlertDialog.Builder(context)
        builder.setTitle(context.getString(R.string.app_name))
        builder.setIcon(ContextCompat.getDrawable(context, R.mipmap.ic_launcher))

        builder.setMessage(message)
        // Unlike the logout dialog, this one can be dismissed by tapping outside, which keeps the
        // user on the form.
        builder.setCancelable(true)
        builder.setPositiveButton(resources.getString(R.string._ok)) { dialog, which ->

            finish()

        }
        builder.setNegativeButton(resources.getString(R.string._cancel)) { dialog, which ->
            dialog.dismiss()
        }
        builder.show()
    }

}
