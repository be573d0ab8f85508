/*
 * Hosts the borewell form screen. It fills the sinking-year field from a year-only picker and asks
 * before leaving the form. Logout, behind a confirmation, empties every local table through the
 * ViewModels, deletes the NHP folder on external storage, resets the session and reopens login in
 * a fresh task. Activity-scoped ViewModels supply the table deletes, and the shared Calendar
 * carries the date picked in a standard date dialog.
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
import com.tallavan.nhpdss.databinding.AddBwRrBinding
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

/**
 * Handles the sinking-year picker, the logout confirmation that clears stored
 * data, and the exit confirmation.
 */
class AddBwRR : AppCompatActivity() {
    /**
     * Must be assigned before initializeDatePickerDialog runs, because the click listener it sets
     * reads tvSinkYear from this binding.
     */
    lateinit var binding: AddBwRrBinding
    private var dateSetListener: DatePickerDialog.OnDateSetListener? = null
    /**
     * Assigned only inside the logout OK handler, so reading it before a logout is confirmed would
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var sessionManager: SessionManager
    /**
     * These delegates create each ViewModel lazily on first access, scoped to this activity.
     */
    private val mDisttDBVM: DisttDBVM by viewModels()
    private val mTalukDBVM: TalukDBVM by viewModels()
    private val mVillageDBVM: VillageDBVM by viewModels()
    private val mBorwellDBVM: BorwellDBVM by viewModels()
    /**
     * Shared by the date-set listener, which writes it, and updateDateInView, which reads it.
     */
    val cal: Calendar = Calendar.getInstance()

    private fun initializeDatePickerDialog(){
        // monthOfYear arrives zero-based, which matches Calendar.MONTH, so it is stored without
        // adjustment.
        dateSetListener = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            cal.set(Calendar.YEAR, year)
            cal.set(Calendar.MONTH, monthOfYear)
            cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            updateDateInView()
        }
        binding.tvSinkYear.setOnClickListener {
            // Reset to 1910 on every click, so the picker always opens at the bottom of its range
            // rather than at the last chosen year.
            var year = 1910
            val builder  = MonthPickerDialog.Builder(this, object : MonthPickerDialog.OnDateSetListener {
                override fun onDateSet(selectedMonth: Int, selectedYear: Int) {
                    year = selectedYear
                    // Only the chosen year is written to the field, e.g. picking 1998 shows
                    // "1998"; the month argument is ignored.
                    binding.tvSinkYear.setText(year.toString())
                }
            }, year, 0)
            // The year-only mode with a 1910 to 2090 range means the field can only ever hold a
            // four-digit year in that span.
            builder.showYearOnly()
                .setYearRange(1910, 2090)
                .setTitle("Select sinking Year")
                .build()
                .show()

        }


    }

    private fun updateDateInView() {
        val myFormat = "yyyy-MM-dd"
        // Locale.US keeps the digits ASCII whatever the device locale, so the pattern yields forms
        // like 0001-01-01 with zero-based month 0 printed as 01.
        val sdf = SimpleDateFormat(myFormat, Locale.US)
        sdf.format(cal.getTime())
    }



    fun logoutConformationAlert(context: Activity, message:String)  {

        val builder = AlertDialog.Builder(context)
        builder.setTitle(context.getString(R.string.app_name))
        builder.setIcon(ContextCompat.getDrawable(this,R.drawable.nhplogo))
        builder.setMessage(message)
        // Non-cancelable, so back presses and outside taps do nothing; the user must choose OK or
        // Cancel.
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

            // Call Database Delete  Interface
            mBorwellDBVM.deleteAllBorewells()
            mLithoDBVM.deleteAllLithos()
            mPermissionDBVM.deleteAllPermissions()
            mDisttDBVM.deleteAllDistrict()
            mGpDBVM.deleteAllGPs()
            mRockTypeDBVM.deleteAllRockTypes()
            mTalukDBVM.deleteAllTaluk()
            mVillageDBVM.deleteAllVillages()

            // Storage errors are caught here so that the session reset and navigation below still
            // run.
            try {
                val externalStorageDirectory: File = Environment.getExternalStorageDirectory()
                val file = File("${externalStorageDirectory.absoluteFile}/NHP")
                if (file.exists()){
                    println("File Exist$file")
                    file.deleteRecursively()
                    println("File Deleted")
                }
            }catch (e:Exception){
                e.printStackTrace()
            }

            // Session manager
            sessionManager = SessionManager(context)
            sessionManager.setToken("");
            sessionManager.setUserId("")
            sessionManager.setName("")
            sessionManager.setRoleType("")
            sessionManager.setVillageId("")
            sessionManager.setIsSignUpSetup(false)
            sessionManager.setIsPinSetup(false)
            sessionManager.setIsPassSetup(false)
            // Together with the cleared token, user and village values and the false setup flags,
            // this returns the app to a logged-out, unconfigured state.
            sessionManager.createLoginStatus(false)

            // Dismissed before logoutNav finishes the context, so the dialog is not left attached
            // to a finishing activity.
            dialog.dismiss()
            logoutNav(context)
        }
        builder.setNegativeButton(resources.getString(R.string._cancel)) { dialog, which ->
            dialog.dismiss()
        }
        builder.show()
    }

    private fun logoutNav(context: Activity) {
        val externalStorageDirectory: File = Environment.getExternalStorageDirectory()
        val file = File("${externalStorageDirectory.absoluteFile}/NHP")
        // Navigation to login happens whether or not the NHP folder could be removed.
        if (file.exists()){
            println("File Exist$file")
        }
        val i = Intent(context, NewLoginActivity::class.java)
        // CLEAR_TASK with NEW_TASK removes every activity in the task, so pressing back on the
        // login screen cannot return here.
        i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(i)
        context.finish()

    }


    /**
     * super is not called, so back never closes the form directly; only the OK button below does.
     */
    override fun onBackPressed() {
        exitEditModeConformationAlert(this@AddBwRR,resources.getString(R.string.sure_to_exit_form_screen))
    }

    private fun exitEditModeConformationAlert(context: Activity, message:String)  {

        val builder = AlertDialog.Builder(context)
        builder.setTitle(context.getString(R.string.app_name))
        builder.setIcon(ContextCompat.getDrawable(context,R.mipmap.ic_launcher))
        builder.setMessage(message)
        // Unlike the logout dialog, this one can be dismissed by back or an outside tap, which
        // keeps the user on the form.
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
