/*
 * Shows the stored details of one borewell, picked by an id passed in the launching Intent, and
 * offers a logout that wipes local data. onCreate sets the locale, inflates the layout, wires the
 * header buttons and observes the borewell row through BorwellDBVM. Each emitted row goes to
 * setDataOnViews after a short delay, and optional rows there are shown or hidden by whether their
 * text is blank. The logout path runs dialog, then table deletes, folder removal, session reset
 * and finally navigation to login, in that order.
 */
package com.tallavan.nhpdss.wr.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.activity.NewLoginActivity
import com.tallavan.nhpdss.databinding.BorwellDetailBinding
import com.tallavan.nhpdss.wr.db.models.BorwellTable
import com.tallavan.nhpdss.wr.db.vm.BorwellDBVM
import com.tallavan.nhpdss.wr.db.vm.DisttDBVM
import com.tallavan.nhpdss.wr.db.vm.GpDBVM
import com.tallavan.nhpdss.wr.db.vm.LithoDBVM
import com.tallavan.nhpdss.wr.db.vm.PermissionDBVM
import com.tallavan.nhpdss.wr.db.vm.RockTypeDBVM
import com.tallavan.nhpdss.wr.db.vm.TalukDBVM
import com.tallavan.nhpdss.wr.db.vm.VillageDBVM
import com.tallavan.nhpdss.wr.utils.Constants
import com.tallavan.nhpdss.wr.utils.SessionManager
import java.io.File

/**
 * Read-only detail screen; it never writes the borewell record, and it only clears data when the
 * user confirms logout.
 */
class BorwellDetail : AppCompatActivity() {

    lateinit var mBinding: BorwellDetailBinding
    /**
     * Stays 0 when the Intent carries no SELECTED_BORWELL_ID extra, and that 0 is still passed to
     * the lookup.
     */
    var borwellID = 0
    /**
     * Scoped to this activity's ViewModelStore, so the viewModels() delegate in the logout dialog
     * resolves to this same instance.
     */
    private val mBorwellDBVM: BorwellDBVM by viewModels()
    private lateinit var sessionManagerr: SessionManager
    val TAG: String = this@BorwellDetail.javaClass.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        sessionManagerr = SessionManager(this)

        // Runs before inflation so that the layout and the header title are resolved in the chosen
        // language; a missing "key_select_language" entry becomes the text "null".
        Constants.setAppLocale(  //set Locale
            this,
            sessionManagerr.selectedLanguage["key_select_language"].toString()
        )

        mBinding = BorwellDetailBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        mBinding.include.title.text = resources.getString(R.string.details_screen)
        mBinding.include.ivHome.visibility = View.GONE

        // The back arrow only closes this screen and leaves the session untouched.
        mBinding.include.leftHeaderIcon.setOnClickListener {
            finish()
        }

        mBinding.include.rightHeaderIcon.setOnClickListener {
            logoutConformationAlert(  //logout conformation alert message calling
                this@BorwellDetail,
                resources.getString(R.string.logout_confirmation)
            )
        }

        // The id is read once, so a later Intent delivered to this instance does not change which
        // row is observed.
        borwellID = intent.getIntExtra(Constants.SELECTED_BORWELL_ID, 0)

        val liveData = mBorwellDBVM.getBorwellByID(borwellID)
        // The observer is tied to this activity's lifecycle, and each later change to the row in
        // the database triggers a fresh render.
        liveData.observe(this) {

            // Each emission posts its own 100 ms callback, so two quick emissions render twice in
            // posting order and the later row wins.
            Handler(Looper.getMainLooper()).postDelayed({

                // A null emission, such as when no row matches the id, leaves the views as they
                // were.
                it?.let {

                    setDataOnViews(it)
                }

            }, 100L)
        }
    }

    /**
     * Fills every text view from one row; the first block is assigned as is, and the optional rows
     * below use one shared pattern of hiding when blank.
     */
    private fun setDataOnViews(it: BorwellTable) {

        // These fields have no blank check, so an empty value shows as an empty label and the row
        // stays visible.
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

        // Rows are hidden when blank and shown again when a later emission has a value.
        // toString() turns a null into "null", which is not blank, so a null value keeps its row.
        if (it.abstractionDevice.trim().isEmpty()) {
            mBinding.llAbstractionDevice.visibility = View.GONE
        } else {
            mBinding.llAbstractionDevice.visibility = View.VISIBLE
            mBinding.tvAbstractionDevice.text = it.abstractionDevice
        }

        if (it.pumpType.trim().isEmpty()) {
            mBinding.llPumptype.visibility = View.GONE
        } else {
            mBinding.llPumptype.visibility = View.VISIBLE
            mBinding.tvPumpType.text = it.pumpType
        }

        if (it.horsePower.trim().isEmpty()) {
            mBinding.llHorsePower.visibility = View.GONE
        } else {
            mBinding.llHorsePower.visibility = View.VISIBLE
            mBinding.tvhorsePower.text = it.horsePower
        }

        if (it.totalExtendLand.trim().isEmpty()) {
            mBinding.llTotalExtendLand.visibility = View.GONE
        } else {
            mBinding.llTotalExtendLand.visibility = View.VISIBLE
            mBinding.tvTotalExtendLand.text = it.totalExtendLand
        }

        if (it.isIrrigationPurpose.trim().isEmpty()) {
            mBinding.llIsIrrigationUsed.visibility = View.GONE
        } else {
            mBinding.llIsIrrigationUsed.visibility = View.VISIBLE
            mBinding.tvIsIrrigated.text = it.isIrrigationPurpose
        }

        if (it.cultivableLand.trim().isEmpty()) {
            mBinding.llCultivable.visibility = View.GONE
        } else {
            mBinding.llCultivable.visibility = View.VISIBLE
            mBinding.tvCultivableLand.text = it.cultivableLand
        }

        if (it.extendIrrigatedLand.trim().isEmpty()) {
            mBinding.llExtendLand.visibility = View.GONE
        } else {
            mBinding.llExtendLand.visibility = View.VISIBLE
            mBinding.tvExtendLandIrrigated.text = it.extendIrrigatedLand
        }

        if (it.season.trim().isEmpty()) {
            mBinding.llSeason.visibility = View.GONE
        } else {
            mBinding.llSeason.visibility = View.VISIBLE
            mBinding.tvSeason.text = it.season
        }

        if (it.kharifCrop.trim().isEmpty()) {
            mBinding.llKharif.visibility = View.GONE
        } else {
            mBinding.llKharif.visibility = View.VISIBLE
            mBinding.tvKharifCrop.text = it.kharifCrop
        }

        if (it.rabiCrop.trim().isEmpty()) {
            mBinding.llRabi.visibility = View.GONE
        } else {
            mBinding.llRabi.visibility = View.VISIBLE
            mBinding.tvRabiCrop.text = it.rabiCrop
        }

        if (it.summerCrop.trim().isEmpty()) {
            mBinding.llSummer.visibility = View.GONE
        } else {
            mBinding.llSummer.visibility = View.VISIBLE
            mBinding.tvSummerCrop.text = it.summerCrop
        }

        if (it.perennialCrop.trim().isEmpty()) {
            mBinding.llPerennial.visibility = View.GONE
        } else {
            mBinding.llPerennial.visibility = View.VISIBLE
            mBinding.tvPerennialCrop.text = it.perennialCrop
        }

        // The value is tested through its string form; for a number such as 0 that text is "0",
        // which is not blank, so the row stays visible with "0".
        if (it.summerHours.toString().trim().isEmpty()) {
            mBinding.llSummerHours.visibility = View.GONE
        } else {
            mBinding.llSummerHours.visibility = View.VISIBLE
            mBinding.tvSummerHours.text = it.summerHours.toString()
        }

        if (it.winterHours.toString().trim().isEmpty()) {
            mBinding.llWinterHours.visibility = View.GONE
        } else {
            mBinding.llWinterHours.visibility = View.VISIBLE
            mBinding.tvWinterHours.text = it.winterHours.toString()
        }

        if (it.isDomesticPurpose.trim().isEmpty()) {
            mBinding.llDomesticPurpose.visibility = View.GONE
        } else {
            mBinding.llDomesticPurpose.visibility = View.VISIBLE
            mBinding.tvIsReqDomesticPurpose.text = it.isDomesticPurpose
        }

        if (it.totalDrinkingPerson.toString().trim().isEmpty()) {
            mBinding.llDrinkingPerson.visibility = View.GONE
        } else {
            mBinding.llDrinkingPerson.visibility = View.VISIBLE
            mBinding.tvTotalPersonDrinking.text = it.totalDrinkingPerson.toString()
        }

        if (it.totalDrinkingCattle.toString().trim().isEmpty()) {
            mBinding.llDrinkingCattle.visibility = View.GONE
        } else {
            mBinding.llDrinkingCattle.visibility = View.VISIBLE
            mBinding.tvTotalCattleDrinking.text = it.totalDrinkingCattle.toString()
        }

        if (it.distanceNearWell.toString().trim().isEmpty()) {
            mBinding.llDistanceNearWell.visibility = View.GONE
        } else {
            mBinding.llDistanceNearWell.visibility = View.VISIBLE
            mBinding.tvDistanceNearWell.text = it.distanceNearWell.toString()
        }
    }

    /**
     * Asks for confirmation, and only the positive button triggers the wipe and the navigation to
     * login.
     */
    fun logoutConformationAlert(context: Activity, message: String) {

        val builder = AlertDialog.Builder(context)

        builder.setTitle(context.getString(R.string.app_name))
        builder.setIcon(ContextCompat.getDrawable(this, R.drawable.nhplogo))
        builder.setMessage(message)
        // Not cancelable, so a back press or a tap outside cannot dismiss it; the user must pick a
        // button.
        builder.setCancelable(false)
        builder.setPositiveButton(
            resources.getString(R.string._ok)
        ) { dialog, which ->

            val mBorwellDBVM: BorwellDBVM by viewModels()
            // These delegates are lazy and share the activity's store, so each view model is
            // created or fetched only when its delete call below runs.
            val mLithoDBVM: LithoDBVM by viewModels()
            val mPermissionDBVM: PermissionDBVM by viewModels()
            val mDisttDBVM: DisttDBVM by viewModels()
            val mGpDBVM: GpDBVM by viewModels()
            val mRockTypeDBVM: RockTypeDBVM by viewModels()
            val mTalukDBVM: TalukDBVM by viewModels()
            val mVillageDBVM: VillageDBVM by viewModels()

            // Clears all eight local tables, borewells, lithology, permissions, districts, GPs,
            // rock types, taluks and villages, so the next user starts with no cached records.
            mBorwellDBVM.deleteAllBorewells()
            mLithoDBVM.deleteAllLithos()
            mPermissionDBVM.deleteAllPermissions()
            mDisttDBVM.deleteAllDistrict()
            mGpDBVM.deleteAllGPs()
            mRockTypeDBVM.deleteAllRockTypes()
            mTalukDBVM.deleteAllTaluk()
            mVillageDBVM.deleteAllVillages()

            // Removes the NHP folder under external storage with all its contents; any exception
            // is printed and logout still goes on.
            try {

                val homeDir =
                    File("${Environment.getExternalStorageDirectory().absoluteFile}/NHP")
                if (homeDir.exists()) {
                    println("File Exist$homeDir")
                    homeDir.deleteRecursively()
                    println("File Deleted")
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Blanks the stored identity and resets the setup flags, so the login screen treats
            // the next start as a fresh sign-in.
            sessionManagerr.setToken("")
            sessionManagerr.setUserId("")
            sessionManagerr.name = ""
            sessionManagerr.roleType = ""
            sessionManagerr.villageId = ""
            sessionManagerr.isSignUpSetup = false
            sessionManagerr.isPinSetup = false
            sessionManagerr.isPassSetup = false
            sessionManagerr.createLoginStatus(false);
            // The dialog is dismissed before navigation so it is not left attached to an activity
            // that is about to finish.
            dialog.dismiss()

            logoutNav(context)
        }

        builder.setNegativeButton(
            resources.getString(R.string._cancel)
        ) { dialog, which ->
            dialog.dismiss()
        }
        builder.show()
    }

    /**
     * Opens login, logging when the NHP folder still exists.
     */
    private fun logoutNav(context: Activity) {

        // Only checks for the folder and logs if it is still there; it does not retry the delete.
        val homeDir = File("${Environment.getExternalStorageDirectory().absoluteFile}/NHP")
        // The session is already cleared, so navigation happens even if the folder remains.
        if (homeDir.exists()) {
            println("Folder still present$homeDir")
        }
        val intent = Intent(context, NewLoginActivity::class.java)
        // CLEAR_TASK with NEW_TASK empties the back stack, so Back from the login screen cannot
        // return to this detail screen or to any earlier one.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(intent)
        context.finish()
    }
}
