/*
 * Activity screen for editing a record that offers a year-only picker for the sinking year, a
 * confirmed logout that wipes local data, and a confirmation before leaving. On logout
 * confirmation, every local table is cleared through its view model, the NHP folder on external
 * storage is deleted recursively, and session values are reset. Only after all that does the
 * navigation to the login screen run. The back press is routed through a dialog whose OK finishes
 * the activity.
 */
package com.tallavan.nhpdss.wr.ui

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Environment
import android.widget.DatePicker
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
import kotlin.io.deleteRecursively

class EditBwUR : AppCompatActivity() {

    var cal: Calendar = Calendar.getInstance()

    
    private lateinit var sessionManager: SessionManager

    /**
     * Gates the sinking-year picker, which opens only for "NO" or "NOT YET". With the initial
     * empty value, taps on that field do nothing.
     */
    private var selectedIsEditable: String? = ""

    private val mDisttDBVM: DisttDBVM by viewModels()
    private val mTalukDBVM: TalukDBVM by viewModels()
    private val mVillageDBVM: VillageDBVM by viewModels()
    private val mBorwellDBVM: BorwellDBVM by viewModels()

    private var dateSetListener: DatePickerDialog.OnDateSetListener? = null
    /**
     * Builds the listener that copies a chosen date into cal and wires the year picker to the
     * sinking-year view. Neither has any effect until this method has run.
     */
    private fun initializeDatePickerDialog(){
        dateSetListener = object : DatePickerDialog.OnDateSetListener {
            override fun onDateSet(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
                // Both DatePicker and Calendar count months from zero, so monthOfYear is stored
                // without adjustment.
                cal.set(Calendar.YEAR, year)
                cal.set(Calendar.MONTH, monthOfYear)
                cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                updateDateInView()
            }
        }

        binding.tvSinkYear.setOnClickListener {
            if (selectedIsEditable == "NO" || selectedIsEditable == "NOT YET") {
                // Because mYear is local to the click handler, the picker opens at 1910 on every
                // tap, not at the last chosen year.
                var mYear = 1910
                MonthPickerDialog.Builder(this, {_, selectedYear ->
                    binding.tvSinkYear .text = "$selectedYear"
                    mYear = selectedYear
                }, mYear, 0)
                    .showYearOnly()
                    .setYearRange(1910, 2090)
                    .setTitle("Select sinking Year")
                    .build()
                    .show()
            }
        }
    }

    private fun updateDateInView(){
        val myFormat = "yyyy-MM-dd" // mention the format you need
        // Locale.US keeps the digits ASCII whatever the device locale is. The pattern zero-pads
        // month and day to two digits each.
        val sdf = SimpleDateFormat(myFormat, Locale.US)
        sdf.format(cal.time)
    }

    fun logoutConformationAlert(context: Activity, message: String) {

        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        builder.setTitle(context.getString(R.string.app_name))
        builder.setIcon(ContextCompat.getDrawable(this, R.drawable.nhplogo))
        builder.setMessage(message)
        // The dialog cannot be dismissed by tapping outside it, so the user has to press OK or
        // Cancel.
        builder.setCancelable(false)

        builder.setPositiveButton(resources.getString(R.string._ok)
        ) { dialog, which ->
            val mBorwellDBVM: BorwellDBVM by viewModels()
            val mLithoDBVM: LithoDBVM by viewModels()
            val mPermissionDBVM: PermissionDBVM by viewModels()
            val mDisttDBVM: DisttDBVM by viewModels()
            val mGpDBVM: GpDBVM by viewModels()
            val mRockTypeDBVM: RockTypeDBVM by viewModels()
            val mTalukDBVM: TalukDBVM by viewModels()
            val mVillageDBVM: VillageDBVM by viewModels()

            mBorwellDBVM.deleteAllBorewells()
            mLithoDBVM.deleteAllLithos()
            mPermissionDBVM.deleteAllPermissions()
            mDisttDBVM.deleteAllDistrict()
            mGpDBVM.deleteAllGPs()
            mRockTypeDBVM.deleteAllRockTypes()
            mTalukDBVM.deleteAllTaluk()
            mVillageDBVM.deleteAllVillages()
            
            // Any exception while deleting is printed and swallowed, so the session reset and the
            // navigation attempt still happen.
            try {
                val extBaseDir = Environment.getExternalStorageDirectory()
                val file = File(extBaseDir.absoluteFile.toString() + "/NHP")
                if (file.exists()) {
                    println("File Exist$file")
                    file.deleteRecursively()
                    println("File Deleted")
                }
            }catch (e: Exception){
                e.printStackTrace()
            }
            // Assigns the lateinit field, which only this handler sets in this class.
            sessionManager = SessionManager(context)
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

            // If part of the folder survives deletion, no navigation happens even though the
            // session has already been cleared.
            logoutNav(context)

        }
        builder.setNegativeButton(resources.getString(R.string._cancel)
        ) { dialog, which -> dialog.dismiss() }
        builder.show()
    }

    // Goes back to the login screen only once the local data folder is gone
    private fun logoutNav(context: Activity) {
        val extBaseDir = Environment.getExternalStorageDirectory()
        val file = File(extBaseDir.absoluteFile.toString() + "/NHP")
        if (!file.exists()) {
            val intent = Intent(context, NewLoginActivity::class.java)
            // Combining these flags empties the current task, so pressing back from the login
            // screen cannot return here.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(intent)
            context.finish()
        }
    }

    /**
     * System back never finishes this screen directly; it always goes through the confirmation
     * dialog.
     */
    override fun onBackPressed() {
        exitEditModeConformationAlert(this, resources.getString(R.string.sure_to_exit_form_screen))
    }

    private fun exitEditModeConformationAlert(context: Activity, message : String){

        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        builder.setTitle(context.getString(R.string.app_name))
        builder.setIcon(ContextCompat.getDrawable(context, R.mipmap.ic_launcher))
        builder.setMessage(message)
        // Unlike the logout dialog, this one can be dismissed by tapping outside it or pressing
        // back, which keeps the screen open.
        builder.setCancelable(true)

        builder.setPositiveButton(resources.getString(R.string._ok)) { _, _ ->
            finish()
        }
        builder.setNegativeButton(resources.getString(R.string._cancel)) { dialog, _ ->
            dialog.dismiss()
        }
        builder.show()
    }

}
