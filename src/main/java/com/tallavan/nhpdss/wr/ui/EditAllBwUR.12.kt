/*
 * Activity screen for editing borewell-related records, holding view models for districts, taluks,
 * villages and borewells plus a Calendar for date selection. A year-only picker fills the
 * sinking-year field, while a DatePickerDialog listener writes chosen days into cal and formats
 * them. Logging out runs through a confirmation dialog that wipes eight local tables, removes the
 * NHP folder on external storage, resets SessionManager fields and then hands control to
 * logoutNav, which opens the login screen. The back button is intercepted by a second dialog whose
 * buttons both just close it.
 */
package com.tallavan.nhpdss.wr.ui

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Environment

import androidx.activity.viewModels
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

class EditAllBwUR : AppCompatActivity() {

    private lateinit var sessionManager: SessionManager
    val mDisttDBVM: DisttDBVM by viewModels()
    val mTalukDBVM: TalukDBVM by viewModels()
    val mVillageDBVM: VillageDBVM by viewModels()
    val mBorwellDBVM: BorwellDBVM by viewModels()



    /**
     * Must be assigned before the date listener fires; the listener changes this same instance in
     * place.
     */
    lateinit var cal : Calendar
    private lateinit var dateSetListener: DatePickerDialog.OnDateSetListener




    private fun initializeDatePickerDialog() {
        // Calendar.MONTH is zero-based like monthOfYear, so the value is stored without
        // adjustment.
        dateSetListener = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            cal.set(Calendar.YEAR, year)
            cal.set(Calendar.MONTH, monthOfYear)
            cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            updateDateInView()
        }

        binding.tvSinkYear.setOnClickListener {
            // Declared inside the click handler, so it starts at 1910 on every click and the
            // picker always opens at that year; the write in the callback does not carry over to
            // the next click.
            var tvAge = 1910
            MonthPickerDialog.Builder(
                this,
                MonthPickerDialog.OnDateSetListener { selectedMonth, selectedYear ->

                    //  set the values to TextViews
                    binding.tvSinkYear.text = "$selectedYear"
                    tvAge = selectedYear
                },
                tvAge,
                Calendar.JANUARY
            )
                .showYearOnly()
                .setYearRange(1910, 2090)
                .setTitle("Select sinking Year")
                .build()
                .show()
        }



    }

    private fun updateDateInView() {
        val myFormat = "yyyy-MM-dd" // mention the format you need
        // Locale.US keeps the digits ASCII whatever the device locale; the month is printed
        // one-based and padded to two digits, so zero-based month 0 prints as 01.
        val sdf = SimpleDateFormat(myFormat, Locale.US)
        sdf.format(cal.time)
    }

    /**
     * Cancel only dismisses; OK performs the full local wipe, and the dialog cannot be closed by
     * tapping outside it or pressing back.
     */
    fun logoutConformationAlert(context: Activity, message: String) {

        val builder: androidx.appcompat.app.AlertDialog.Builder =
            androidx.appcompat.app.AlertDialog.Builder(context)
        builder.setTitle(context.getString(R.string.app_name))
        builder.setIcon(
            ContextCompat.getDrawable(
                this,
                com.tallavan.nhpdss.R.drawable.nhplogo
            )
        )
        builder.setMessage(message)
        builder.setCancelable(false)

        builder.setPositiveButton(
            resources.getString(R.string._ok)
        ) { dialog, which ->

            // Clear all locally cached data before logging out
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

            // Failures here are printed and swallowed so the session reset and navigation below
            // still run.
            try {
                val extBaseDir2= Environment.getExternalStorageDirectory()

                val csvFile = File(extBaseDir2.absoluteFile.toString() + "/NHP")
                if (csvFile.exists()) {
                    System.out.println("File Exist" + csvFile)
                    csvFile.deleteRecursively()
                    System.out.println("File Deleted")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Clearing every stored credential and flag, including login status, means the next
            // launch treats the user as signed out.
            sessionManager.token = ""
            sessionManager.userId = ""
            sessionManager.name = ""
            sessionManager.roleType = ""
            sessionManager.villageId = ""
            sessionManager.isSignUpSetup = false
            sessionManager.setIsPinSetup(false)
            sessionManager.setIsPassSetup(false)
            sessionManager.createLoginStatus(false)



            dialog.dismiss()
            logoutNav(context)
        }
        builder.setNegativeButton(
            resources.getString(R.string._cancel)
        ) { dialog, which -> dialog.dismiss() }
        builder.show()

    }


    /**
     * Navigation happens only when the NHP folder is absent; if the earlier recursive delete left
     * it in place, the user stays on this screen.
     */
    private fun logoutNav(context: Activity) {
        val extBaseDir2= Environment.getExternalStorageDirectory()

        val csvFile = File(extBaseDir2.absoluteFile.toString() + "/NHP")
        if (!csvFile.exists()) {
            val intent = Intent(context, NewLoginActivity::class.java)
            // CLEAR_TASK with NEW_TASK makes the login screen the root of a fresh task, so back
            // cannot return here.
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
            context.finish()
        }
    }


    /**
     * super is not called, so back never leaves the screen; it only shows the confirmation dialog.
     */
    override fun onBackPressed() {
        var mContext: Activity = this
        var message: String = resources.getString(R.string.plz_click_confirm_update)
        exitEditModeConformationAlert(mContext,message)
    }

    private fun exitEditModeConformationAlert(context: Activity, message: String) {

        val builder: androidx.appcompat.app.AlertDialog.Builder =
            androidx.appcompat.app.AlertDialog.Builder(context)
        builder.setTitle(context.getString(R.string.app_name))
        builder.setIcon(
            ContextCompat.getDrawable(
                context,
                com.tallavan.nhpdss.R.mipmap.ic_launcher
            )
        )
        builder.setMessage(message)
        builder.setCancelable(false)


        // Both buttons only dismiss the dialog; neither saves nor exits.
        builder.setPositiveButton(
            resources.getString(R.string._ok)
        ) { dialog, which ->
            dialog.dismiss()
        }
        builder.setNegativeButton(
            resources.getString(R.string._cancel)
        ) { dialog, which ->
            dialog.dismiss()

        }
        builder.show()

    }

}
