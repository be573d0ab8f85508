/*
 * Shows a form for one borewell record, chosen by an ID and flags passed in the launching intent.
 * onCreate applies the session locale, inflates the layout, wires the header and footer actions,
 * then reads the intent extras. With a nonzero ID it observes the record through the view model,
 * fills the views and then locks the fields that already hold data. With ID 0 it runs only the
 * lock step. Date pickers and chip listeners are set up at once, while text-change listeners are
 * attached after a 200 ms delay on the main thread.
 */
package com.tallavan.nhpdss.wr.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.databinding.AddBwUrBinding
import com.tallavan.nhpdss.wr.db.models.BorwellTable
import com.tallavan.nhpdss.wr.utils.Constants
import com.tallavan.nhpdss.wr.utils.Constants.MARKER_LATITUDE
import com.tallavan.nhpdss.wr.utils.Constants.MARKER_LONGITUDE
import com.tallavan.nhpdss.wr.utils.Constants.SELECTED_BORWELL_ID
import com.tallavan.nhpdss.wr.utils.Constants.SELECTED_IS_EDITABLE
import com.tallavan.nhpdss.wr.utils.Constants.SELECTED_RESI_INDL
import com.tallavan.nhpdss.wr.utils.Constants.SELECTED_RURAL_URBAN
import com.tallavan.nhpdss.wr.utils.SessionManager

class EditBwUR : AppCompatActivity() {

    private val TAG: String = ""

    /**
     * Stays null until the observer delivers a record, so the lock checks treat every field as
     * empty before then.
     */
    private var borwellTable: BorwellTable? = null
    /**
     * The value 0 comes from the getIntExtra default and means no record is loaded.
     */
    private var selectedBorwellID: Int = 0
    /**
     * Only the exact text "YES" turns on locking; a missing extra becomes the text "null" through
     * toString, so nothing is locked.
     */
    private lateinit var selectedIsEditable: String
    private lateinit var selectedUrbanRural: String
    private lateinit var selectedResiIndl: String
    /**
     * Read from the marker extras as text; a missing extra is stored as "null" rather than leaving
     * the lateinit field unset.
     */
    private lateinit var selectedWellLatitude: String
    private lateinit var selectedWellLongitude: String

    private lateinit var sessionManager: SessionManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        sessionManager = SessionManager(this@EditBwUR)
        // This call runs before inflation and before every getString below, so those strings are
        // resolved under whatever locale it applies.
        Constants.setAppLocale(this@EditBwUR, sessionManager.selectedLanguage["key_select_language"].toString())
        binding = AddBwUrBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Log.e(TAG, "onCreate: " )
        binding.include.title.text = resources.getString(R.string._edit_borewell)
        binding.bottomLayout.tvVersion.text = String.format(resources.getString(R.string.app_version),"0.9 v")
        binding.bottomLayout.tvVersion.setOnClickListener {
            // Tapping the version label shows the device UUID in an alert.
            Constants.showAlertForValidation(this@EditBwUR,resources.getString(R.string.device_uuid) + Constants.getMyUUID(this@EditBwUR))
        }
        binding.include.ivHome.visibility = View.GONE
        binding.include.leftHeaderIcon.setOnClickListener { finish() }
        binding.include.rightHeaderIcon.setOnClickListener {
            logoutConformationAlert(this@EditBwUR, resources.getString(R.string.logout_confirmation))
        }

        // A missing session entry reaches toString as null and is passed on as the text "null",
        // not as an exception.
        setCurrentLatitude(sessionManager.latitude["key_latitude"].toString())
        setCurrentLongitude(sessionManager.longitude["key_longitude"].toString())

        selectedIsEditable = intent.getStringExtra(SELECTED_IS_EDITABLE).toString()
        selectedBorwellID = intent.getIntExtra(SELECTED_BORWELL_ID, 0)
        selectedUrbanRural = intent.getStringExtra(SELECTED_RURAL_URBAN).toString()
        selectedResiIndl = intent.getStringExtra(SELECTED_RESI_INDL).toString()

        selectedWellLatitude = intent.getStringExtra(MARKER_LATITUDE).toString()
        selectedWellLongitude = intent.getStringExtra(MARKER_LONGITUDE).toString()

        // Lock the fields that already hold data when the record may only be partly edited
        fun lockFilledFields() {
        // With no record loaded (ID 0), every isNullOrEmpty check is true, so only the four
        // unconditional steps at the end run.
        if (selectedIsEditable == "YES"){

            if (!borwellTable?.borewellOwner.isNullOrEmpty()){
                binding.etName.isEnabled = false
            }

            if (!borwellTable?.aadhar.isNullOrEmpty()){
                binding.etAadhar.isEnabled = false
            }

            if (!borwellTable?.address.isNullOrEmpty()){
                binding.etAddress.isEnabled = false
            }

            if (!borwellTable?.ownerType.isNullOrEmpty()){
                // Choice groups are locked through their children, text fields by disabling them,
                // and picker labels by removing their click listeners.
                setChildrenEnabled(binding.chipOwnerType, false)
            }

            if (!borwellTable?.district.isNullOrEmpty()){
                binding.tvDistt.setOnClickListener(null)
            }

            if (!borwellTable?.taluka.isNullOrEmpty()){
                binding.tvTaluka.setOnClickListener(null)
            }

            if (!borwellTable?.gp.isNullOrEmpty()){
                binding.tvGp.setOnClickListener(null)
            }

            if (!borwellTable?.village.isNullOrEmpty()){
                binding.tvVillage.setOnClickListener(null)
            }

            if (!borwellTable?.pincode.isNullOrEmpty()){
                binding.etPincode.isEnabled = false
            }

            if (!borwellTable?.locationOfWell.isNullOrEmpty()){
                binding.etLocationOfWell.isEnabled = false
            }

            if (!borwellTable?.sinkingYearOfWell.isNullOrEmpty()){
                binding.tvSinkYear.setOnClickListener(null)
            }

            if (!borwellTable?.typeOfWell.isNullOrEmpty()){
                setChildrenEnabled(binding.chipWellType, false)
            }

            if (!borwellTable?.measuringPoint.isNullOrEmpty()){
                setChildrenEnabled(binding.chipMeasuringPoint, false)
            }

            if (!borwellTable?.heightOfPulleyParapet.isNullOrEmpty()){
                binding.etPulleyHeight.isEnabled = false
            }

            if (!borwellTable?.curbing.isNullOrEmpty()){
                binding.etCurbingMeter.isEnabled = false
            }

            if (!borwellTable?.curbingType.isNullOrEmpty()){
                setChildrenEnabled(binding.chipCurbingType, false)
            }

            if (!borwellTable?.purpose.isNullOrEmpty()){
                setChildrenEnabled(binding.chipWellPurpose, false)
            }

            // These image areas and the discharge field are locked whenever editing is partial,
            // whatever the record holds.
            binding.flWell.setOnClickListener(null)
            binding.flSign.setOnClickListener(null)
            binding.flAadhar.setOnClickListener(null)

            binding.etDischargeKiloLtr.isEnabled = false
        }
        }

        if (selectedBorwellID != 0) {
            Log.e(TAG, "onCreate selectedBorwellID : $selectedBorwellID")
            // The observer can fire again whenever the record changes. Each time, the field is
            // replaced, the views are refilled and the lock step runs again. The lock step comes
            // after filling, so it checks the record that was just shown; a null emission skips
            // the filling but still locks.
            mBorwellDBVM.getBorwellByID(selectedBorwellID).observe(this@EditBwUR) {
                borwellTable = it
                borwellTable?.also { it1 -> setBorwellDataToViews(borwell = it1) }
                lockFilledFields()
            }
        } else {
            lockFilledFields()
        }

        /** Urban Rural for subtitle */
        binding.tvSubtitle.setText("( $selectedUrbanRural - $selectedResiIndl )")

        initializeDatePickerDialog()
        chipCheckedStateListener()

        // The listener setup runs about 200 ms later on the main thread. It is not tied to the
        // arrival of the database record, which may come before or after it.
        Handler(Looper.getMainLooper()).postDelayed({
            onTextChangeListener()
        }, 200)
    }
}
