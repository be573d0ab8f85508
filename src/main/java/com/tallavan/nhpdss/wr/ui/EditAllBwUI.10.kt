/*
 * Runs an edit screen for a borewell record along with its logout and exit dialogs. A date
 * listener writes the picked day into cal, and a year-only picker fills the sinking-year field.
 * When logout is confirmed, it clears the local tables through eight view models, deletes the NHP
 * folder on external storage and blanks the session values. It then opens the login screen only if
 * that folder is gone. The back key opens a confirmation dialog instead of closing the screen.
 */
package com.tallavan.nhpdss.wr.ui

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.widget.DatePicker
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.activity.NewLoginActivity
import com.tallavan.nhpdss.databinding.AddBwUiBinding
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

class EditAllBwUI : AppCompatActivity() {

    /**
     * Must be assigned before initializeDatePickerDialog runs, because that method reads it to
     * attach the year listener.
     */
    lateinit var binding: AddBwUiBinding
    private val mBorwellDBVM: BorwellDBVM by viewModels()
    private  val mDisttDBVM: DisttDBVM by viewModels()
    private val mTalukDBVM: TalukDBVM by viewModels()
    private val mVillageDBVM: VillageDBVM by viewModels()
    /**
     * Must be set before the date listener fires; the listener changes this instance in place, so
     * each pick keeps the fields it did not touch.
     */
    lateinit var cal: Calendar
    /**
     * Read by the logout confirmation to blank the stored login values, so it must be assigned
     * before the OK button is pressed.
     */
    private lateinit var sessionManager: SessionManager

    private var dateSetListener: DatePickerDialog.OnDateSetListener? = null

    private fun initializeDatePickerDialog() {
        // Sets year, month and day separately on cal and keeps its time of day; monthOfYear is
        // zero-based, so March arrives as 2.
        this.dateSetListener = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            cal.set(Calendar.YEAR, year)
            cal.set(Calendar.MONTH, monthOfYear)
            cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            updateDateInView()
        }

        binding.tvSinkYear.setOnClickListener {
            // Reset to 1910 on every click, so the picker always opens at 1910; the callback's
            // assignment changes only this local copy.
            var year = 1910
            val builder = MonthPickerDialog.Builder(this@EditAllBwUI, { selectedMonth, selectedYear ->
                year = selectedYear
                binding.tvSinkYear.text = selectedYear.toString()
            }, year, 0)
            // Limits the choice to 1910 through 2090; the chosen year is written to the field as
            // plain digits, so 1987 shows as "1987".
            builder.showYearOnly()
                .setYearRange(1910, 2090)
                .setTitle("Select sinking Year")
                .build()
                .show()

        }
    }

    private fun updateDateInView() {
        val myFormat = "yyyy-MM-dd"
        // Locale.US keeps ASCII digits, so 5 March 2021 formats as 2021-03-05.
        val sdf = SimpleDateFormat(myFormat, Locale.US)
        sdf.format(cal.time)
    }

    fun logoutConformationAlert(context: Activity, message: String) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        builder.setTitle(context.getString(R.string.app_name))
        builder.setIcon(ContextCompat.getDrawable(this,R.drawable.nhplogo))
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
            mBorwellDBVM.deleteAllBorewells()
            mLithoDBVM.deleteAllLithos()
            mPermissionDBVM.deleteAllPermissions()
            mDisttDBVM.deleteAllDistrict()
            mGpDBVM.deleteAllGPs()
            mRockTypeDBVM.deleteAllRockTypes()
            mTalukDBVM.deleteAllTaluk()
            mVillageDBVM.deleteAllVillages()
            // The folder is removed after the table deletions; any exception is printed and
            // swallowed, so the session values are still cleared afterwards.
            try {
                val extBaseDir = Environment.getExternalStorageDirectory()
                val file = File(extBaseDir.absoluteFile.toString() + "/NHP")
                if (file.exists()) {

                    println("File Exist" + file)
                    file.deleteRecursively()
                    println("File Deleted")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Each stored value is overwritten with an empty string or false before navigating
            // away.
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
            // Navigation is skipped if the folder still exists, for instance when
            // deleteRecursively removed only part of it; the dialog is already dismissed by then,
            // so the user stays on this screen.
            logoutNav(context)
        }
        builder.setNegativeButton(resources.getString(R.string._cancel)) { dialog, which -> dialog.dismiss() }
        builder.show()
    }

    private fun logoutNav(context: Activity) {
        val extBaseDir = Environment.getExternalStorageDirectory()
        val file = File(extBaseDir.absoluteFile.toString() + "/NHP")
        if (!file.exists()) {
            var intent = Intent(context, NewLoginActivity::class.java)
                // NEW_TASK together with CLEAR_TASK drops every activity in the task, so pressing
                // back on the login screen cannot return here.
                intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK
                        or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                context.startActivity(intent)
                context.finish()
        }
    }

    override fun onBackPressed() {
        // Replaces the default back behaviour, so this key does not close the screen.
        exitEditModeConformationAlert(
            this,
            resources.getString(R.string.plz_click_confirm_update))
    }

    private fun exitEditModeConformationAlert(context: Activity, message: String?) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        builder.setTitle(context.getString(R.string.app_name))
        builder.setIcon(ContextCompat.getDrawable(context,R.mipmap.ic_launcher))
        builder.setMessage(message)
        builder.setCancelable(false)
        // Both buttons only dismiss the dialog, so neither choice leaves the activity.
        builder.setPositiveButton(resources.getString(R.string._ok)) { dialog, which ->
            dialog.dismiss()
        }
        builder.setNegativeButton(resources.getString(R.string._cancel)) { dialog, which -> dialog.dismiss() }
        builder.show()
    }
}
