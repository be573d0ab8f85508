/*
 * Shows a read-only preview of one borewell record and routes the user to confirm it, edit it, or
 * log out. The record ID comes from the launching intent, and a live query on that ID refills the
 * text views. Rows for optional fields are hidden when their value is blank. Update reads the
 * record once and opens one of four edit screens, chosen by its residential, industrial or
 * irrigation type and its rural or urban setting. Logout clears eight local tables, the external
 * NHP folder and the session, then restarts at the login screen as a new task.
 */
package com.tallavan.nhpdss.wr.ui

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.activity.NewLoginActivity
import com.tallavan.nhpdss.databinding.BorwellPreviewBinding
import com.tallavan.nhpdss.wr.db.models.BorwellTable
import com.tallavan.nhpdss.wr.db.vm.BorwellDBVM
import com.tallavan.nhpdss.wr.db.vm.DisttDBVM
import com.tallavan.nhpdss.wr.db.vm.GpDBVM
import com.tallavan.nhpdss.wr.db.vm.LithoDBVM
import com.tallavan.nhpdss.wr.db.vm.PermissionDBVM
import com.tallavan.nhpdss.wr.db.vm.RockTypeDBVM
import com.tallavan.nhpdss.wr.db.vm.TalukDBVM
import com.tallavan.nhpdss.wr.db.vm.VillageDBVM
import com.tallavan.nhpdss.wr.utils.AreaType
import com.tallavan.nhpdss.wr.utils.Constants
import com.tallavan.nhpdss.wr.utils.SessionManager
import java.io.File

class BorwellPreview : AppCompatActivity() {

    /**
     * Activity-scoped view model; the logout handler's own viewModels() lookup for this class
     * resolves to this same instance from the activity's store.
     */
    private val mBorwellDBVM: BorwellDBVM by viewModels()

    lateinit var mBinding: BorwellPreviewBinding

    /**
     * Stays 0 until onCreate reads the intent extra; the Update handler queries by this value.
     */
    var borwellID = 0
    val TAG = this.javaClass.simpleName

    /**
     * Created first in onCreate, because the saved language is read from it before the layout is
     * inflated.
     */
    private lateinit var sessionManagerr: SessionManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        sessionManagerr = SessionManager(this)

        // Runs before inflation and before any string resources are read, so those lookups see the
        // language held in the session.
        Constants.setAppLocale(
            this,
            sessionManagerr.selectedLanguage["key_select_language"].toString()
        )

        mBinding = BorwellPreviewBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        /*----------SET TITLE-----------*/
        mBinding.include.title.text = "Preview Screen"

        /*----------SET HEADER-----------*/
        mBinding.include.ivHome.visibility = View.GONE
        // The header back icon closes the screen directly, unlike the system back press, which
        // only shows a dialog.
        mBinding.include.leftHeaderIcon.setOnClickListener {
            finish()
        }
        // Asks for confirmation before the destructive logout in logoutConformationAlert.
        mBinding.include.rightHeaderIcon.setOnClickListener {
            logoutConformationAlert(
                this,
                resources.getString(R.string.logout_confirmation)
            )
        }

        // Defaults to 0 when the extra is missing; if the query then yields null, the null check
        // below leaves every view at its layout default.
        borwellID = intent.getIntExtra(Constants.SELECTED_BORWELL_ID, 0)

        // Stays subscribed for the activity's lifetime, so each change to the row refills the
        // views, 100 ms after the value arrives on the main thread.
        mBorwellDBVM.getBorwellByID(borwellID).observe(this) {
            Handler(Looper.getMainLooper()).postDelayed({
                if (it != null)
                    setDataOnViews(it)
            }, 100)
        }


        mBinding.btnConfirm.setOnClickListener {
            // Confirm writes nothing here; it only shows the success dialog, whose OK closes this
            // screen.
            successAlert()
        }

        mBinding.btnUpdate.setOnClickListener { view ->
            val borwellLiveData = mBorwellDBVM.getBorwellByID(borwellID)
            // Queries the same ID again instead of reusing the displayed values, so routing uses
            // the record's current area fields.
            borwellLiveData.observe(this) {
                // Detaches on the first value, so a later change to the row cannot launch a second
                // edit screen.
                borwellLiveData.removeObservers(this)
                Handler(Looper.getMainLooper()).postDelayed({
                    // isFinishing guards against starting an edit screen after this activity is
                    // already closing during the 100 ms delay.
                    if (view != null && it != null && !isFinishing) {
                        // Routing table: residential+rural goes to EditAllBwRR, residential+urban
                        // to EditAllBwUR, industrial+rural to EditAllBwRI, industrial+urban to
                        // EditAllBwUI, and irrigation+rural to EditAllBwRR. Any other pair starts
                        // nothing and leaves the preview open.
                        if (it.resiIndus == AreaType.RESI_AREA) {
                            if (it.urbanRural == AreaType.RURAL_AREA) {
                                startActivity(
                                    Intent(this, EditAllBwRR::class.java).apply {
                                        putExtra(
                                            Constants.SELECTED_BORWELL_ID,
                                            it.id
                                        )
                                        // Each edit screen gets the ID, both area types and the
                                        // stored coordinates, so it can reload and place the
                                        // record without querying this screen.
                                        putExtra(Constants.SELECTED_RURAL_URBAN, it.urbanRural)
                                        putExtra(Constants.SELECTED_RESI_INDL, it.resiIndus)
                                        putExtra(Constants.MARKER_LATITUDE, it.borewellLatitude)
                                        putExtra(Constants.MARKER_LONGITUDE, it.borewellLongitude)
                                    })
                                // Finishing the preview means backing out of the edit screen does
                                // not land here again.
                                finish()
                            } else if (it.urbanRural == AreaType.URBAN_AREA) {
                                startActivity(
                                    Intent(this, EditAllBwUR::class.java).apply {
                                        putExtra(
                                            Constants.SELECTED_BORWELL_ID,
                                            it.id
                                        )
                                        putExtra(Constants.SELECTED_RURAL_URBAN, it.urbanRural)
                                        putExtra(Constants.SELECTED_RESI_INDL, it.resiIndus)
                                        putExtra(Constants.MARKER_LATITUDE, it.borewellLatitude)
                                        putExtra(Constants.MARKER_LONGITUDE, it.borewellLongitude)
                                    })
                                finish()
                            }
                        } else if (it.resiIndus == AreaType.INDL_AREA) {
                            if (it.urbanRural == AreaType.RURAL_AREA) {
                                startActivity(
                                    Intent(this, EditAllBwRI::class.java).apply {
                                        putExtra(
                                            Constants.SELECTED_BORWELL_ID,
                                            it.id
                                        )
                                        putExtra(Constants.SELECTED_RURAL_URBAN, it.urbanRural)
                                        putExtra(Constants.SELECTED_RESI_INDL, it.resiIndus)
                                        putExtra(Constants.MARKER_LATITUDE, it.borewellLatitude)
                                        putExtra(Constants.MARKER_LONGITUDE, it.borewellLongitude)
                                    })
                                finish()
                            } else if (it.urbanRural == AreaType.URBAN_AREA) {
                                startActivity(
                                    Intent(this, EditAllBwUI::class.java).apply {
                                        putExtra(
                                            Constants.SELECTED_BORWELL_ID,
                                            it.id
                                        )
                                        putExtra(Constants.SELECTED_RURAL_URBAN, it.urbanRural)
                                        putExtra(Constants.SELECTED_RESI_INDL, it.resiIndus)
                                        putExtra(Constants.MARKER_LATITUDE, it.borewellLatitude)
                                        putExtra(Constants.MARKER_LONGITUDE, it.borewellLongitude)
                                    })
                                finish()
                            }
                        } else if (it.resiIndus == AreaType.IRRIG_AREA) {
                            if (it.urbanRural == AreaType.RURAL_AREA) {
                                startActivity(
                                    Intent(this, EditAllBwRR::class.java).apply {
                                        // Only the irrigation branch adds SELECTED_IS_EDITABLE,
                                        // which lets EditAllBwRR tell this case apart from a
                                        // residential rural record.
                                        putExtra(Constants.SELECTED_IS_EDITABLE, "NOT YET")
                                        putExtra(Constants.SELECTED_BORWELL_ID, it.id)
                                        putExtra(Constants.SELECTED_RURAL_URBAN, it.urbanRural)
                                        putExtra(Constants.SELECTED_RESI_INDL, it.resiIndus)
                                        putExtra(Constants.MARKER_LATITUDE, it.borewellLatitude)
                                        putExtra(Constants.MARKER_LONGITUDE, it.borewellLongitude)
                                    })
                                finish()
                            }
                        }
                    }
                }, 100)
            }
        }
    }

    private fun successAlert() {
        val builder = AlertDialog.Builder(this)
        // Not cancelable, so the dialog can only be left through OK, which also finishes the
        // activity.
        builder.setCancelable(false)
        builder.setTitle(resources.getString(R.string.app_name))
        builder.setMessage(resources.getString(R.string.borwell_created))
        builder.setPositiveButton(resources.getString(R.string._ok)) { dialog, which ->
            if (dialog != null) {
                dialog.dismiss()
                finish()
            }
        }
        val alert = builder.create()
        alert.show()
    }

    /**
     * Copies every field of the record into its text view; required fields are assigned as-is,
     * even when empty.
     */
    private fun setDataOnViews(it: BorwellTable) {
        mBinding.tvOwner.text = it.borewellOwner
        mBinding.tvAadharNo.text = it.aadhar
        mBinding.tvAddress.text = it.address
        mBinding.tvOwnerType.text = it.ownerType
        mBinding.tvDistrict.text = it.districtName
        mBinding.tvTaluka.text = it.talukaName
        mBinding.tvGP.text = it.gpName
        mBinding.tvVillage.text = it.villageName
        mBinding.tvPincode.text = it.pincode
        mBinding.tvLocationOfWell.text = it.locationOfWell
        mBinding.tvSinkYear.text = it.sinkingYearOfWell
        mBinding.tvWellType.text = it.typeOfWell
        mBinding.tvMeasuringPoint.text = it.measuringPoint
        mBinding.tvPulleyHeight.text = it.heightOfPulleyParapet
        mBinding.tvParpatHeight.text = it.parapetHeight
        mBinding.tvDiameterType.text = it.diameterValue
        mBinding.tvDepth.text = it.depthBelowGround
        mBinding.tvCurbing.text = it.curbing
        mBinding.tvCurbingType.text = it.curbingType
        mBinding.tvWellPurpose.text = it.purpose
        mBinding.tvWellInUse.text = it.wellInUse
        mBinding.tvWellDefunct.text = it.defunct

        // Optional rows are hidden when their value is blank
        if (it.abstractionDevice.trim().isEmpty()) mBinding.llAbstractionDevice.visibility = View.GONE else mBinding.tvAbstractionDevice.text = it.abstractionDevice
        if (it.pumpType.trim().isEmpty()) mBinding.llPumptype.visibility = View.GONE else mBinding.tvPumpType.text = it.pumpType
        if (it.horsePower.trim().isEmpty()) mBinding.llHorsePower.visibility = View.GONE else mBinding.tvhorsePower.text = it.horsePower

        // Irrigation rows follow the same rule: "  " trims to "" and hides llTotalExtendLand,
        // while "2.5" is shown as "2.5".
        if (it.totalExtendLand.trim().isEmpty()) mBinding.llTotalExtendLand.visibility = View.GONE else mBinding.tvTotalExtendLand.text = it.totalExtendLand
        if (it.isIrrigationPurpose.trim().isEmpty()) mBinding.llIsIrrigationUsed.visibility = View.GONE else mBinding.tvIsIrrigated.text = it.isIrrigationPurpose
        if (it.cultivableLand.trim().isEmpty()) mBinding.llCultivable.visibility = View.GONE else mBinding.tvCultivableLand.text = it.cultivableLand
        if (it.extendIrrigatedLand.trim().isEmpty()) mBinding.llExtendLand.visibility = View.GONE else mBinding.tvExtendLandIrrigated.text = it.extendIrrigatedLand
        if (it.season.trim().isEmpty()) mBinding.llSeason.visibility = View.GONE else mBinding.tvSeason.text = it.season
        if (it.kharifCrop.trim().isEmpty()) mBinding.llKharif.visibility = View.GONE else mBinding.tvKharifCrop.text = it.kharifCrop
        if (it.rabiCrop.trim().isEmpty()) mBinding.llRabi.visibility = View.GONE else mBinding.tvRabiCrop.text = it.rabiCrop
        if (it.summerCrop.trim().isEmpty()) mBinding.llSummer.visibility = View.GONE else mBinding.tvSummerCrop.text = it.summerCrop
        if (it.perennialCrop.trim().isEmpty()) mBinding.llPerennial.visibility = View.GONE else mBinding.tvPerennialCrop.text = it.perennialCrop
        // Hours and the counts below are turned into text with toString() both for the blank test
        // and for display.
        if (it.summerHours.toString().trim().isEmpty()) mBinding.llSummerHours.visibility = View.GONE else mBinding.tvSummerHours.text = it.summerHours.toString()
        if (it.winterHours.toString().trim().isEmpty()) mBinding.llWinterHours.visibility = View.GONE else mBinding.tvWinterHours.text = it.winterHours.toString()

        // Domestic-use rows, person and cattle counts and the distance to the nearest well are
        // shown or hidden one by one, so any mix of them can appear.
        if (it.isDomesticPurpose.trim().isEmpty()) mBinding.llDomesticPurpose.visibility = View.GONE else mBinding.tvIsReqDomesticPurpose.text = it.isDomesticPurpose
        if (it.totalDrinkingPerson.toString().trim().isEmpty()) mBinding.llDrinkingPerson.visibility = View.GONE else mBinding.tvTotalPersonDrinking.text = it.totalDrinkingPerson.toString()
        if (it.totalDrinkingCattle.toString().trim().isEmpty()) mBinding.llDrinkingCattle.visibility = View.GONE else mBinding.tvTotalCattleDrinking.text = it.totalDrinkingCattle.toString()
        if (it.distanceNearWell.toString().trim().isEmpty()) mBinding.llDistanceNearWell.visibility = View.GONE else mBinding.tvDistanceNearWell.text = it.distanceNearWell.toString()
    }

    /**
     * Uses the AppCompat dialog; only OK logs out, and Cancel just closes the dialog.
     */
    fun logoutConformationAlert(context: Activity, message: String) {
        val builder: androidx.appcompat.app.AlertDialog.Builder =
            androidx.appcompat.app.AlertDialog.Builder(context)
        builder.setTitle(context.getString(R.string.app_name))
        builder.setIcon(ContextCompat.getDrawable(this, R.drawable.nhplogo))
        builder.setMessage(message)
        builder.setCancelable(false)
        builder.setPositiveButton(resources.getString(R.string._ok)) { userSelectDialog, i ->

            val mBorwellDBVM: BorwellDBVM by viewModels()
            val mLithoDBVM: LithoDBVM by viewModels()
            val mPermissionDBVM: PermissionDBVM by viewModels()
            val mDisttDBVM: DisttDBVM by viewModels()
            val mGpDBVM: GpDBVM by viewModels()
            val mRockTypeDBVM: RockTypeDBVM by viewModels()
            val mTalukDBVM: TalukDBVM by viewModels()
            val mVillageDBVM: VillageDBVM by viewModels()

            // Empties all eight local tables, borewells included, so unsynced records on the
            // device are removed as part of logout.
            mBorwellDBVM.deleteAllBorewells()
            mLithoDBVM.deleteAllLithos()
            mPermissionDBVM.deleteAllPermissions()
            mDisttDBVM.deleteAllDistrict()
            mGpDBVM.deleteAllGPs()
            mRockTypeDBVM.deleteAllRockTypes()
            mTalukDBVM.deleteAllTaluk()
            mVillageDBVM.deleteAllVillages()

            // Removes the NHP folder at the root of external storage; deleteRecursively's return
            // value is not checked, and any exception is printed so logout still goes on.
            try {
                val folder_main = "NHP"
                val nhpFolder: File =
                    File(Environment.getExternalStorageDirectory().absoluteFile.toString() + "/" + folder_main)
                if (nhpFolder.exists()) {
                    println("File Exist$nhpFolder")
                    nhpFolder.deleteRecursively()
                    println("File Deleted")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Resets token, user ID, name, role, village and the three setup flags, then marks the
            // user logged out, so the next start needs a fresh login.
            sessionManagerr.setToken("")
            sessionManagerr.setUserId("")
            sessionManagerr.name = ""
            sessionManagerr.roleType = ""
            sessionManagerr.villageId = ""
            sessionManagerr.setIsSignUpSetup(false)
            sessionManagerr.setIsPinSetup(false)
            sessionManagerr.setIsPassSetup(false)
            sessionManagerr.createLoginStatus(isLogin = false)
            userSelectDialog.dismiss()
            // Called after the dialog is dismissed, with the same activity that showed the dialog.
            logoutNav(context)
        }

        builder.setNegativeButton(resources.getString(R.string._cancel)) { userSelectDialog, i ->
            userSelectDialog.dismiss()
        }

        builder.show()
    }

    /**
     * Checks the folder again only to log it; navigation does not depend on the result.
     */
    private fun logoutNav(context: Activity) {
        val folder_main = "NHP"
        val nhpFolder: File =
            File(Environment.getExternalStorageDirectory().absoluteFile.toString() + "/" + folder_main)
        // The session is already cleared, so navigation happens even if the folder remains.
        if (nhpFolder.exists()) {
            println("Folder still present$nhpFolder")
        }
        val mIntent = Intent(context, NewLoginActivity::class.java)
        // NEW_TASK with CLEAR_TASK clears the whole back stack, so the login screen becomes the
        // only activity and back cannot return to cleared screens.
        mIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(mIntent)
        // Finishes the calling activity explicitly as well as clearing the task.
        context.finish()
    }

    /**
     * super.onBackPressed() is not called, so the system back press never closes this screen;
     * leaving goes through the header icon, Confirm, Update or logout.
     */
    override fun onBackPressed() {
        exitEditModeConformationAlert(this, resources.getString(R.string.plz_click_confirm_update))
    }

    /**
     * Both buttons only dismiss the dialog, and the user stays on the preview until they use
     * Confirm or Update as the message asks.
     */
    private fun exitEditModeConformationAlert(context: Activity, message: String) {
        val builder: androidx.appcompat.app.AlertDialog.Builder =
            androidx.appcompat.app.AlertDialog.Builder(context)
        builder.setTitle(context.getString(R.string.app_name))
        // Uses the launcher icon, while the logout dialog uses the nhplogo drawable.
        builder.setIcon(ContextCompat.getDrawable(context, R.mipmap.ic_launcher))
        builder.setMessage(message)
        builder.setCancelable(false)
        builder.setPositiveButton(resources.getString(R.string._ok)) { userSelectDialog, i ->
            userSelectDialog.dismiss()
        }

        builder.setNegativeButton(resources.getString(R.string._cancel)) { userSelectDialog, i ->
            userSelectDialog.dismiss()
        }
        builder.show()
    }
}
