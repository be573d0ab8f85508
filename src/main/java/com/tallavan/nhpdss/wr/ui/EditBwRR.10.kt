/*
 * An Android activity whose sink-year field opens a year-only picker when the record's edit state
 * allows it, and whose back press asks for confirmation before closing. A logout confirmation on
 * OK empties the local tables through eight database view models and removes the NHP folder on
 * external storage. It then blanks the session values and returns to the login screen with a fresh
 * task. The login screen opens only if that folder no longer exists, so the order is clear data,
 * delete folder, reset session, then navigate.
 */
package com.tallavan.nhpdss.wr.ui

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Environment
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

class EditBwRR : AppCompatActivity() {
    private lateinit var sessionManager: SessionManager
    /**
     * Shared with the day picker listener, which writes year, month and day into it before
     * updateDateInView reads it.
     */
    var cal: Calendar = Calendar.getInstance()
    private var dateSetListener: DatePickerDialog.OnDateSetListener? = null
    private val mDisttDBVM: DisttDBVM by viewModels()
    private val mTalukDBVM: TalukDBVM by viewModels()
    private val mVillageDBVM: VillageDBVM by viewModels()
    private val mBorwellDBVM: BorwellDBVM by viewModels()

    private fun initializeDatePickerDialog() {
        dateSetListener = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            cal[Calendar.YEAR] = year
            cal[Calendar.MONTH] = monthOfYear
            cal[Calendar.DAY_OF_MONTH] = dayOfMonth
            updateDateInView()
        }
        binding.tvSinkYear.setOnClickListener {
            // The picker opens only when selectedIsEditable is exactly "NO" or "NOT YET". A null
            // or any other value makes the click do nothing.
            if (selectedIsEditable == "NO" || selectedIsEditable == "NOT YET") {

                // The picker starts on 1910, the lower end of the allowed range, with month 0,
                // since only the year is shown.
                var year = 1910
                val builder = MonthPickerDialog.Builder(this@EditBwRR, object : MonthPickerDialog.OnDateSetListener {
                    override fun onDateSet(selectedMonth: Int, selectedYear: Int) {
                        year = selectedYear
                        // The chosen year is written into the field as text, so picking 1987 shows
                        // "1987".
                        binding.tvSinkYear.setText(selectedYear.toString())
                    }
                }, year, 0)
                builder.showYearOnly()
                    .setYearRange(1910, 2090)
                    .setTitle("Select sinking Year")
                    .build().show()
            }
        }
    }

    private fun updateDateInView() {
        val myFormat = "yyyy-MM-dd"
        // Locale.US fixes the digits and separators whatever the device locale is.
        val sdf = SimpleDateFormat(myFormat, Locale.US)
        sdf.format(cal.time)
    }

    /**
     * This is the only state the sink-year click checks before opening the picker.
     */
    private var selectedIsEditable: String? = null
    /**
     * The dialog cannot be cancelled by tapping outside. Only OK or Cancel closes it.
     */
    fun logoutConformationAlert(context: Activity, message: String) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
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

            mBorwellDBVM.deleteAllBorewells()
            mLithoDBVM.deleteAllLithos()
            mPermissionDBVM.deleteAllPermissions()
            mDisttDBVM.deleteAllDistrict()
            mGpDBVM.deleteAllGPs()
            mRockTypeDBVM.deleteAllRockTypes()
            mTalukDBVM.deleteAllTaluk()
            mVillageDBVM.deleteAllVillages()

            // Any exception while deleting is printed and swallowed, so the session reset and
            // navigation below still run.
            try {
                // Remove the app's working folder on external storage
                val extBaseDir = Environment.getExternalStorageDirectory()
                val strFileNHPDir = File(
                    extBaseDir.absoluteFile.toString()
                            + "/NHP"
                )
                if (strFileNHPDir.exists()) {
                    println("File Exist$strFileNHPDir")
                    strFileNHPDir.deleteRecursively()
                    println("File Deleted")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Every session string is set empty and every setup or login flag is set false, so the
            // next start needs a full login again.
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
            // logoutNav checks the folder again. If it still exists, the user stays on this screen
            // with the session already cleared.
            logoutNav(context)
        }
        builder.setNegativeButton(resources.getString(R.string._cancel)) { dialog, which ->
            dialog.dismiss()
        }

        builder.show()
    }

    private fun logoutNav(context: Activity) {
        val extBaseDir = Environment.getExternalStorageDirectory()
        val strFileNHPDir = File(
            extBaseDir.absoluteFile.toString()
                    + "/NHP"
        )

        // Go back to login only once the working folder is gone
        if (strFileNHPDir.exists() == false) {
            val intent = Intent(context, NewLoginActivity::class.java)
            // CLEAR_TASK with NEW_TASK removes the existing back stack, so Back from the login
            // screen cannot return here.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
            context.finish()
        }

    }

    override fun onBackPressed() {
        // super is not called, so Back alone never closes the screen. Only OK in the dialog
        // finishes it.
        exitEditModeConformationAlert(this@EditBwRR, resources.getString(R.string.sure_to_exit_form_screen))

    }

    private fun exitEditModeConformationAlert(context: Activity, message: String?) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        builder.setTitle(context.getString(R.string.app_name))
        builder.setIcon(ContextCompat.getDrawable(context, R.mipmap.ic_launcher))
        builder.setMessage(message)
        // Unlike the logout dialog, tapping outside or pressing Back dismisses this one and leaves
        // the screen open.
        builder.setCancelable(true)
        builder.setPositiveButton(resources.getString(R.string._ok)) { dialog, which ->
            this@EditBwRR.finish()
        }
        builder.setNegativeButton(resources.getString(R.string._cancel)) { dialog, which ->
            dialog.dismiss()
        }

        builder.show()
    }
}
