/*
 * Shows the saved litho records for one borewell and source, both taken from the launching intent.
 * It lets the user open a record for editing or delete it after confirmation, and offers a logout
 * that wipes local data. onCreate reads the session language and token, then getAllLithoData
 * observes the litho view model's query and either fills the list adapter or shows the empty-state
 * text. Row actions come back from the adapter through onDataClick with an action type. Logout
 * clears the local tables through their view models, deletes the external NHP folder, resets the
 * session and restarts at the login screen in a new task.
 */
package com.tallavan.nhpdss.wr.ui

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.Window
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.activity.NewLoginActivity
import com.tallavan.nhpdss.databinding.SavedAllLithosBinding
import com.tallavan.nhpdss.wr.db.models.LithoTable
import com.tallavan.nhpdss.wr.db.vm.BorwellDBVM
import com.tallavan.nhpdss.wr.db.vm.DisttDBVM
import com.tallavan.nhpdss.wr.db.vm.GpDBVM
import com.tallavan.nhpdss.wr.db.vm.LithoDBVM
import com.tallavan.nhpdss.wr.db.vm.PermissionDBVM
import com.tallavan.nhpdss.wr.db.vm.RockTypeDBVM
import com.tallavan.nhpdss.wr.db.vm.TalukDBVM
import com.tallavan.nhpdss.wr.db.vm.VillageDBVM
import com.tallavan.nhpdss.wr.ui.adapters.SavedLithoListAdapter
import com.tallavan.nhpdss.wr.utils.ActionType
import com.tallavan.nhpdss.wr.utils.Constants
import com.tallavan.nhpdss.wr.utils.SessionManager
import java.io.File

/**
 * Serves as the adapter's row listener; it passes itself to the adapter as both context and
 * listener.
 */
class SavedAllLithos : AppCompatActivity(), SavedLithoListAdapter.OnItemClickListener {
    private val MyTAG : String=this.javaClass.simpleName
    lateinit var mbinding: SavedAllLithosBinding
    /**
     * Stays 0 when the intent has no SELECTED_BORWELL_ID extra, because getIntExtra returns the
     * given default.
     */
    var borwellID: Int = 0
    private lateinit var mAdapter: SavedLithoListAdapter
    private lateinit var sessionManager: SessionManager
    lateinit var token: String
    lateinit var dialog: Dialog
    /**
     * toString on a missing SOURCE extra gives the text "null", not an empty string, and that text
     * is then passed to the query.
     */
    var source = ""
    private val mLithoDBVM: LithoDBVM by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mbinding = SavedAllLithosBinding.inflate(layoutInflater)
        setContentView(mbinding.root)
        sessionManager = SessionManager(this)
        val language =
            sessionManager.selectedLanguage.get("key_select_language").toString()
        Constants.setAppLocale(this, language)
        token = sessionManager.token.get("key_token").toString()
        borwellID = intent.getIntExtra(Constants.SELECTED_BORWELL_ID, 0)
        source = intent.getStringExtra(Constants.SOURCE).toString()
        mbinding.include.title.setText(resources.getString(R.string._all_lithos))
        mbinding.include.ivHome.visibility = View.GONE
        mbinding.include.leftHeaderIcon.setOnClickListener {
            finish()
        }
        mbinding.include.rightHeaderIcon.setOnClickListener {
            logoutConformationAlert(this,resources.getString(R.string.logout_confirmation))
        }
        getAllLithoData()
    }

    private fun getAllLithoData() {
        // Each emission of this lifecycle-bound LiveData reruns the block, so later inserts or
        // deletes redraw the list without a manual reload.
        mLithoDBVM.getLithoByBorwellId(source,borwellID).observe(this) {
            // Each result is handled 1000 ms after it arrives, on the main thread.
            Handler(Looper.getMainLooper()).postDelayed({
                // An empty result hides the recycler and shows errorText. A non-empty one builds a
                // fresh adapter.
                if (it.size > 0) {
                    Log.e(MyTAG, "getAllBorewells: $it")
                    setupAdapterData(it)
                } else {
                    mbinding.plantsListRecycler.visibility = View.GONE
                    mbinding.errorText.visibility = View.VISIBLE
                }
            }, 1000)
        }
    }

    private fun setupAdapterData(data: List<LithoTable>?) {
        // Null or empty input leaves whatever adapter is already attached.
        if (data != null && data.size > 0) {
            mAdapter = SavedLithoListAdapter()
            // The cast needs the emitted list to be an ArrayList at runtime; any other List
            // implementation throws ClassCastException here.
            mAdapter.setAdapterData(data as ArrayList<LithoTable>, this, this)
            mbinding.plantsListRecycler.adapter = mAdapter
        }
    }

    override fun onDataClick(model: LithoTable, pos: Int, type: Int) {
        // ActionType.DELETE_1 asks for confirmation and EDIT_3 opens EditLitho; any other type
        // value does nothing.
        if (type == ActionType.DELETE_1) {
            deleteConfirmationAlert(model)
        } else if (type == ActionType.EDIT_3) {
            val intent = Intent(this, EditLitho::class.java)
            // The record's own borewell id, litho id and source go along with the "YES" editable
            // flag so that EditLitho can load this exact row.
            intent.putExtra(Constants.SELECTED_IS_EDITABLE, "YES")
            intent.putExtra(Constants.SELECTED_BORWELL_ID, model.borwellId)
            intent.putExtra(Constants.SELECTED_LITHO_ID, model.id)
            intent.putExtra(Constants.SOURCE, model.source)
            startActivity(intent)
        }

    }
    private fun deleteConfirmationAlert(model: LithoTable) {
        val builder = AlertDialog.Builder(this)
        // There is no negative button, so backing out or touching outside the dialog simply skips
        // the delete.
        builder.setCancelable(true)
        builder.setTitle(this.resources.getString(R.string.app_name))
        builder.setMessage(this.resources.getString(R.string.sure_to_delete))
        builder.setPositiveButton(
            this.resources.getString(R.string._ok),
            DialogInterface.OnClickListener { dialog, which ->
                dialog?.let {
                    // The delete goes through the shared view model. getAllLithoData then
                    // re-observes so the empty state can appear once the last row is gone.
                    dialog.dismiss(); mLithoDBVM.deleteLitho(model)
                    getAllLithoData()
                }
            })
        val alert = builder.create()
        alert.show()
    }
    fun logoutConformationAlert(context: Activity,message:String) {
        val builder = androidx.appcompat.app.AlertDialog.Builder(context)
        builder.setTitle(context.getString(R.string.app_name))
        builder.setIcon(ContextCompat.getDrawable(this, R.drawable.nhplogo))
        builder.setMessage(message)
        // Not cancellable, so only OK or Cancel closes this dialog.
        builder.setCancelable(false)
        builder.setPositiveButton(
            this.resources.getString(R.string._ok),
            DialogInterface.OnClickListener { dialog, which ->
                val mBorwellDBVM: BorwellDBVM by viewModels()
                val mLithoDBVM: LithoDBVM by viewModels()
                val mPermissionDBVM: PermissionDBVM by viewModels()
                val mDisttDBVM: DisttDBVM by viewModels()
                val mGpDBVM: GpDBVM by viewModels()
                val mRockTypeDBVM: RockTypeDBVM by viewModels()
                val mTalukDBVM: TalukDBVM by viewModels()
                val mVillageDBVM: VillageDBVM by viewModels()
                // Clears eight local tables: borewells, lithos, permissions, districts, GPs, rock
                // types, taluks and villages.
                mBorwellDBVM.deleteAllBorewells()
                mLithoDBVM.deleteAllLithos()
                mPermissionDBVM.deleteAllPermissions()
                mDisttDBVM.deleteAllDistrict()
                mGpDBVM.deleteAllGPs()
                mRockTypeDBVM.deleteAllRockTypes()
                mTalukDBVM.deleteAllTaluk()
                mVillageDBVM.deleteAllVillages()

                // Any exception from locating or deleting the folder is only printed, so the
                // session reset and navigation below still run.
                try {
                    val extBaseDir = Environment.getExternalStorageDirectory()
                    val fileOrDirectory = File(extBaseDir.absoluteFile.toString() + "/NHP")
                    if (fileOrDirectory.exists()) {
                        println("File Exist$fileOrDirectory")
                        fileOrDirectory.deleteRecursively()
                        println("File Deleted")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Empty strings replace the identity fields, and false resets the setup flags and
                // login status.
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
                // Navigation happens even if the NHP folder could not be removed.
                logoutNav(context)
            })
        builder.setNegativeButton(
            this.resources.getString(R.string._cancel),
            DialogInterface.OnClickListener { dialog, which ->
                dialog.dismiss()
            })
        builder.show()
    }

    // Opens the login screen; a leftover local NHP directory is only logged
    private fun logoutNav(context: Activity) {
        val extBaseDir = Environment.getExternalStorageDirectory()
        val fileOrDirectory = File(extBaseDir.absoluteFile.toString() + "/NHP")
        // Same path as the deletion step, so this only logs when that step failed or left files
        // behind.
        if (fileOrDirectory.exists()) {
            Log.e(MyTAG, "logoutNav: folder still present: $fileOrDirectory")
        }
        run {
            val intent = Intent(context, NewLoginActivity::class.java)
            // CLEAR_TASK with NEW_TASK drops every activity in the current task, so Back from
            // login cannot return to logged-in screens.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(intent)
            context.finish()
        }
    }
    /**
     * Builds a transparent, non-cancellable dialog from progress_bar_layout and stores it in
     * dialog for hideProgress.
     */
    private fun showProgress(activity: Context) {
        dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.progress_bar_layout)
        dialog.show()
    }

    private fun hideProgress() {
        // dialog is lateinit, so calling this before showProgress throws
        // UninitializedPropertyAccessException.
        if (dialog.isShowing)
            dialog.dismiss()
    }
}
