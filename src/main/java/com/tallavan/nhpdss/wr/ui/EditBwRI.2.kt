/*
 * Shows an edit form for one borewell record, prefilled from the database and partly locked
 * against changes. onCreate first applies the saved language, then inflates the layout, wires the
 * header and footer, and reads the record ID and display values from the launching intent. When an
 * ID is given, the record is observed. Each delivered row is copied into the views and then passed
 * to a lock step that disables already-filled fields. Date-picker, chip and text-change setup
 * follow, with the text-change listeners attached 200 ms later on the main thread.
 */
package com.tallavan.nhpdss.wr.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.databinding.AddBwRiBinding
import com.tallavan.nhpdss.wr.db.models.BorwellTable
import com.tallavan.nhpdss.wr.utils.Constants
import com.tallavan.nhpdss.wr.utils.SessionManager

class EditBwRI : AppCompatActivity() {

    private val TAG = ""

    private lateinit var sessionManager: SessionManager

    /**
     * Compared against the literal "YES"; any other value, including "null" for a missing extra,
     * leaves every field editable.
     */
    private lateinit var selectedIsEditable: String
    private lateinit var selectedUrbanRural: String
    private lateinit var selectedResiIndl: String
    /**
     * Stays 0 when the intent has no ID, and 0 means no record is loaded.
     */
    private var selectedBorwellID = 0
    private lateinit var selectedWellLatitude: String
    private lateinit var selectedWellLongitude: String

    /**
     * Null until the observer below receives a non-null row; the lock step dereferences it with
     * !!.
     */
    private var borwellTable: BorwellTable? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must exist before the language lookup just below.
        sessionManager = SessionManager(this)

        //--------------------------Set language selected by user
        Constants.setAppLocale(
            this,
            sessionManager.selectedLanguage["key_select_language"].toString()
        )
        // Inflated only after the locale is set, so strings and layout are resolved in the chosen
        // language.
        binding = AddBwRiBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Log.e(TAG, "onCreate: ")

//      Header Layout Data
        binding.include.title.text = resources.getString(R.string._edit_borewell)
        binding.bottomLayout.tvVersion.text =
            String.format(resources.getString(R.string.app_version), "0.9 v")
        // Tapping the version label shows this device's UUID in an alert.
        binding.bottomLayout.tvVersion.setOnClickListener {
            Constants.showAlertForValidation(
                this,
                resources.getString(R.string.device_uuid) + Constants.getMyUUID(this)
            )
        }
        binding.include.ivHome.visibility = View.GONE
        binding.include.leftHeaderIcon.setOnClickListener {
            finish()
        }
        binding.include.rightHeaderIcon.setOnClickListener {
            logoutConformationAlert(this, resources.getString(R.string.logout_confirmation))
        }

        currentLatitude = sessionManager.latitude["key_latitude"].toString()
        currentLongitude = sessionManager.longitude["key_longitude"].toString()
        // getStringExtra returns null for an absent key, and toString() turns that into the text
        // "null", not an empty string.
        selectedIsEditable = intent.getStringExtra(Constants.SELECTED_IS_EDITABLE).toString()
        selectedBorwellID = intent.getIntExtra(Constants.SELECTED_BORWELL_ID, 0)
        selectedUrbanRural = intent.getStringExtra(Constants.SELECTED_RURAL_URBAN).toString()
        selectedResiIndl = intent.getStringExtra(Constants.SELECTED_RESI_INDL).toString()
        selectedWellLatitude = intent.getStringExtra(Constants.MARKER_LATITUDE).toString()
        selectedWellLongitude = intent.getStringExtra(Constants.MARKER_LONGITUDE).toString()

        // Declared before the observer so the observer's closure can reference it. The closure
        // reads the variable when invoked, so it sees the lambda assigned further down; while the
        // variable is still null, ?.invoke does nothing.
        var lockFilledFields: (() -> Unit)? = null
        if (selectedBorwellID != 0) {
            mBorwellDBVM.getBorwellByID(selectedBorwellID).observe(this) {
                borwellTable = it
                // Views are filled first and locked second, and this repeats on every emission of
                // the row.
                borwellTable?.let { it1 -> setBorwellDataToViews(it1); lockFilledFields?.invoke() }
            }
        }

        // Lock every field that already holds data, once the row has been delivered
        lockFilledFields = { if (selectedIsEditable == "YES") {
            // Runs only from the observer after borwellTable is set, which is what the !! relies
            // on. Each check locks a field only when its stored value is neither null nor empty.
            if (!borwellTable!!.borewellOwner.isNullOrEmpty()) {
                binding.etName.isEnabled = false
            }
            if (!borwellTable!!.aadhar.isNullOrEmpty()) {
                binding.etAadhar.isEnabled = false
            }
            if (!borwellTable!!.address.isNullOrEmpty()) {
                binding.etAddress.isEnabled = false
            }
            if (!borwellTable!!.ownerType.isNullOrEmpty()) {
                // Chip groups are locked through their children, not by disabling the group view.
                setChildrenEnabled(binding.chipOwnerType, false)
            }

            if (!borwellTable!!.district.isNullOrEmpty()) {
                // Picker-style text views stay enabled but lose their click listener, so the
                // picker can no longer open.
                binding.tvDistt.setOnClickListener(null)
            }

            if (!borwellTable!!.taluka.isNullOrEmpty()) {
                binding.tvTaluka.setOnClickListener(null)
            }

            if (!borwellTable!!.gp.isNullOrEmpty()) {
                binding.tvGp.setOnClickListener(null)
            }

            if (!borwellTable!!.village.isNullOrEmpty()) {
                binding.tvVillage.setOnClickListener(null)
            }
            if (!borwellTable!!.pincode.isNullOrEmpty()) {
                binding.etPincode.isEnabled = false
            }

            if (!borwellTable!!.locationOfWell.isNullOrEmpty()) {
                binding.etLocationOfWell.isEnabled = false
            }
            if (!borwellTable!!.sinkingYearOfWell.isNullOrEmpty()) {
                binding.tvSinkYear.setOnClickListener(null)
            }

            if (!borwellTable!!.typeOfWell.isNullOrEmpty()) {
                setChildrenEnabled(binding.chipWellType, false)
            }
            if (!borwellTable!!.measuringPoint.isNullOrEmpty()) {
                setChildrenEnabled(binding.chipMeasuringPoint, false)
            }
            if (!borwellTable!!.heightOfPulleyParapet.isNullOrEmpty()) {
                binding.etPulleyHeight.isEnabled = false
            }
            if (!borwellTable!!.curbing.isNullOrEmpty()) {
                binding.etCurbingMeter.isEnabled = false
            }
            if (!borwellTable!!.curbingType.isNullOrEmpty()) {
                setChildrenEnabled(binding.chipCurbingType, false)
            }
            if (!borwellTable!!.purpose.isNullOrEmpty()) {
                setChildrenEnabled(binding.chipWellPurpose, false)
            }
            // These three frames lose their listeners whenever the "YES" branch runs, whatever the
            // record holds.
            binding.flWell.setOnClickListener(null)
            binding.flSign.setOnClickListener(null)
            binding.flAadhar.setOnClickListener(null)
        } }

        // Missing extras show up here as "null", e.g. "( null - null )".
        binding.tvSubtitle.text = "( $selectedUrbanRural - $selectedResiIndl )"

        initializeDatePickerDialog()
        chipCheckedStateListener()
        // Deferred by 200 ms, so it runs after onCreate has returned.
        Handler(Looper.getMainLooper()).postDelayed({ onTextChangeListener() }, 200)
    }
}
