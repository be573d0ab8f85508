/*
 * Sets up a sinking-year picker and a date listener for a form screen, and guards logout and
 * leaving the screen with confirmation dialogs. Date picks are written into a shared Calendar,
 * which updateDateInView formats. Confirming logout clears eight local tables through view models
 * and recursively deletes an NHP folder on external storage. It then blanks the session values and
 * calls logoutNav, which opens the login screen only if that folder is gone. Pressing back asks
 * for confirmation before the activity finishes.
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

class AddBwUI : AppCompatActivity() {




    lateinit private var sessionManager: SessionManager

    private var dateSetListener: DatePickerDialog.OnDateSetListener? = null

    /**
     * Shared calendar that the date listener writes and updateDateInView reads; it starts at the
     * current date and time.
     */
    private val cal: Calendar = Calendar.getInstance()


    private fun initializeDatePickerDialog() {
        // Copies the picked year, zero-based month and day into cal, then reformats; picking 5
        // March 2021 arrives as month 2 and formats as 2021-03-05.
        dateSetListener = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            cal[Calendar.YEAR] = year
            cal[Calendar.MONTH] = monthOfYear
            cal[Calendar.DAY_OF_MONTH] = dayOfMonth
            updateDateInView()
        }

        /* year picker Dialog*/
        binding.tvSinkYear.setOnClickListener {
            // Set to 1910 on every click, so the dialog always opens at the lowest year of its
            // range rather than at the last pick.
            var yearTextView = 1910
            val builder = MonthPickerDialog.Builder(
                    this,
                    MonthPickerDialog.OnDateSetListener { selectedMonth, selectedYear ->
                        yearTextView = selectedYear
                        binding.tvSinkYear.text = selectedYear.toString()
                    },
                    yearTextView,
                    0
            )
            // Shows only years, limited to 1910 through 2090; the chosen year goes into the text
            // view as plain digits.
            builder.showYearOnly()
            builder.setYearRange(1910, 2090)
                    .setTitle("Select sinking Year")
                    .build()
                .show()

        }
        /* year picker Dialog end*/
    }



    private fun updateDateInView() {
        val myFormat = "yyyy-MM-dd"
        // The US locale keeps the digits ASCII whatever the device locale is.
        val sdf = SimpleDateFormat(myFormat, Locale.US)
        sdf.format(cal.time)
    }


    fun logoutConformationAlert(context: Activity, message: String) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(context.getString(R.string.app_name))
        builder.setIcon(ContextCompat.getDrawable(this, R.drawable.nhplogo) )
        builder.setMessage(message)
        // Not cancelable, so the dialog closes only through OK or Cancel.
        builder.setCancelable(false)
        builder.setPositiveButton(resources.getString(R.string._ok)) { dialog, i ->
            val mBorwellDBVM by viewModels<BorwellDBVM>()
            val mLithoDBVM by viewModels<LithoDBVM>()
            val mPermissionDBVM by viewModels<PermissionDBVM>()
            val mDisttDBVM by viewModels<DisttDBVM>()
            val mGpDBVM by viewModels<GpDBVM>()
            val mRockTypeDBVM by viewModels<RockTypeDBVM>()
            val mTalukDBVM by viewModels<TalukDBVM>()
            val mVillageDBVM by viewModels<VillageDBVM>()

            // The eight table deletions are called one after another, before the file and session
            // cleanup below.
            mBorwellDBVM.deleteAllBorewells()
            mLithoDBVM.deleteAllLithos()
            mPermissionDBVM.deleteAllPermissions()
            mDisttDBVM.deleteAllDistrict()
            mGpDBVM.deleteAllGPs()
            mRockTypeDBVM.deleteAllRockTypes()
            mTalukDBVM.deleteAllTaluk()
            mVillageDBVM.deleteAllVillages()
            // Storage errors are caught and printed so that logout still goes on to clear the
            // session.
            try {
                val extBaseDir = Environment.getExternalStorageDirectory()
                val file = File(extBaseDir.absoluteFile.toString() + "/NHP")
                if (file.exists()) {
                    println("File Exist$file")
                    file.deleteRecursively()
                    println("File Deleted")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Session values are overwritten with empty strings and false flags rather than
            // removed.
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

            // logoutNav checks the folder again, so navigation depends on the deletion above
            // having removed it.
            logoutNav(context)
        }
        builder.setNegativeButton(resources.getString(R.string._cancel)
        ) { dialog, id -> dialog.dismiss() }
        builder.show()
    }
    private fun logoutNav(context : Activity){
        val extBaseDir = Environment.getExternalStorageDirectory()
        val file = File(extBaseDir.absoluteFile.toString() + "/NHP")
        // If the NHP folder still exists, nothing happens here, and the user stays on this screen
        // with the session already cleared.
        if(!file.exists()){
            val intent = Intent(context, NewLoginActivity::class.java)
            // CLEAR_TASK together with NEW_TASK starts login as the root of a fresh task, so back
            // cannot return to the old screens.
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
            context.finish()
        }

    }

    override fun onBackPressed() {
        // Does not call super, so the screen is left only when OK is pressed in the dialog.
        exitEditModeConformationAlert(this,resources.getString(R.string.sure_to_exit_form_screen))
    }
    private fun exitEditModeConformationAlert(context: Activity, message: String) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(context.getString(R.string.app_name))
        builder.setIcon(ContextCompat.getDrawable( context, R.mipmap.ic_launcher) )
        builder.setMessage(message)
        // Cancelable here, unlike logout, so tapping outside or pressing back dismisses the dialog
        // and keeps the form open.
        builder.setCancelable(true)
        builder.setPositiveButton(resources.getString(R.string._ok)) { dialog, i ->
            finish()
        }
        builder.setNegativeButton(resources.getString(R.string._cancel)) { dialog, id ->
                             dialog.dismiss()
        }
        builder.show()
    }

}
