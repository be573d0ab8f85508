/*
 * Shows an edit screen for one borewell record, reusing the add-borewell layout with an edit
 * title. onCreate applies the saved language, wires the header buttons, and reads the record id,
 * area labels and marker coordinates from the launching intent. It then observes the stored record
 * by id, fills the views from it, and, when the intent marks it editable, locks every field that
 * already has a value. Date, chip and text listeners are attached last, and the text listener is
 * set up after a short delay.
 */
package com.tallavan.nhpdss.wr.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.databinding.AddBwUiBinding
import com.tallavan.nhpdss.wr.db.models.BorwellTable
import com.tallavan.nhpdss.wr.utils.Constants
import com.tallavan.nhpdss.wr.utils.SessionManager

class EditBwUI : AppCompatActivity() {

  private lateinit var sessionManager: SessionManager
  private val TAG: String = EditBwUI::class.java.simpleName
  /**
   * Stays 0 when the intent carries no id, which skips the record lookup below.
   */
  private var selectedBorwellID: Int = 0
  private lateinit var selectedUrbanRural: String
  private lateinit var selectedResiIndl: String
  private lateinit var selectedWellLatitude: String
  private lateinit var selectedWellLongitude: String
  private lateinit var selectedIsEditable: String
  /**
   * Null until the observer delivers a row, and replaced on every later emission.
   */
  private var borwellTable: BorwellTable? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    sessionManager = SessionManager(this@EditBwUI)
    // The locale is applied before the layout is inflated, so the inflated views and the resources
    // read below use the chosen language.
    Constants.setAppLocale(this@EditBwUI, sessionManager.selectedLanguage["key_select_language"].toString())
    binding = AddBwUiBinding.inflate(layoutInflater)
    setContentView(binding.root)
    Log.e(TAG, "onCreate: ")
    binding.include.title.setText(resources.getString(R.string._edit_borewell))
    val version = String.format(resources.getString(R.string.app_version),"0.9 v")
    binding.bottomLayout.tvVersion.text = version
    // Tapping the version label shows the device id in an alert.
    binding.bottomLayout.tvVersion.setOnClickListener {
      Constants.showAlertForValidation(
        this,
        resources.getString(R.string.device_uuid)+Constants.getMyUUID(this))
    }
    binding.include.ivHome.visibility = View.GONE

    binding.include.leftHeaderIcon.setOnClickListener {
        finish()
    }
    binding.include.rightHeaderIcon.setOnClickListener {
      logoutConformationAlert(
        this@EditBwUI,
        getString(R.string.logout_confirmation)
      )
    }

    // Calling toString on a missing map entry gives the text "null" rather than a null value.
    currentLatitude = sessionManager.latitude["key_latitude"].toString()
    currentLongitude = sessionManager.longitude["key_longitude"].toString()

    // A missing extra becomes the string "null", which never equals "YES", so nothing is locked.
    selectedIsEditable = intent.getStringExtra(Constants.SELECTED_IS_EDITABLE).toString()
    selectedIsEditable = intent.getStringExtra(Constants.SELECTED_IS_EDITABLE).toString()
    selectedBorwellID = intent.getIntExtra(Constants.SELECTED_BORWELL_ID, 0)
    selectedUrbanRural = intent.getStringExtra(Constants.SELECTED_RURAL_URBAN).toString()
    selectedResiIndl = intent.getStringExtra(Constants.SELECTED_RESI_INDL).toString()
    selectedWellLatitude = intent.getStringExtra(Constants.MARKER_LATITUDE).toString()
    selectedWellLongitude = intent.getStringExtra(Constants.MARKER_LONGITUDE).toString()

    if (selectedBorwellID != 0) {
      // The observer is tied to this activity's lifecycle and runs again on each change to the
      // row, so filling and locking are repeated for every emission.
      mBorwellDBVM.getBorwellByID(selectedBorwellID).observe(this){
        borwellTable = it
        borwellTable?.let {  setBorwellDataToViews(it) }
    // Lock every field that already holds a value
    if (selectedIsEditable == "YES" && borwellTable != null) {
      // Only non-empty values lock their field: a null or empty aadhar leaves etAadhar editable.
      if (!borwellTable!!.borewellOwner.isNullOrEmpty()) { binding.etName.isEnabled = false }
      if (!borwellTable!!.aadhar.isNullOrEmpty()) { binding.etAadhar.isEnabled = false }
      if (!borwellTable!!.address.isNullOrEmpty()) { binding.etAddress.isEnabled = false }
      if (!borwellTable!!.ownerType.isNullOrEmpty()) { binding.chipOwnerType.setChildrenEnabled(false) }
      // The picker fields are locked by removing their click handlers, so the selected text stays
      // visible.
      if (!borwellTable!!.district.isNullOrEmpty()) { binding.tvDistt.setOnClickListener(null) }
      if (!borwellTable!!.taluka.isNullOrEmpty()) { binding.tvTaluka.setOnClickListener(null) }
      if (!borwellTable!!.gp.isNullOrEmpty()) { binding.tvGp.setOnClickListener(null) }
      if (!borwellTable!!.village.isNullOrEmpty()) { binding.tvVillage.setOnClickListener(null) }
      if (!borwellTable!!.pincode.isNullOrEmpty()) { binding.etPincode.isEnabled = false }
      if (!borwellTable!!.locationOfWell.isNullOrEmpty()) {
        binding.etLocationOfWell.isEnabled = false
      }
      if (!borwellTable!!.sinkingYearOfWell.isNullOrEmpty()) {
        binding.tvSinkYear.setOnClickListener(null)
      }
      if (!borwellTable!!.typeOfWell.isNullOrEmpty()) { binding.chipWellType.setChildrenEnabled(false) }
      if (!borwellTable!!.measuringPoint.isNullOrEmpty()) {
        binding.chipMeasuringPoint.setChildrenEnabled(false)
      }
      if (!borwellTable!!.heightOfPulleyParapet.isNullOrEmpty()) {
        binding.etPulleyHeight.isEnabled = false
      }
      if (!borwellTable!!.curbing.isNullOrEmpty()) { binding.etCurbingMeter.isEnabled = false }
      if (!borwellTable!!.curbingType.isNullOrEmpty()) { binding.chipCurbingType.setChildrenEnabled(false) }
      if (!borwellTable!!.purpose.isNullOrEmpty()) { binding.chipWellPurpose.setChildrenEnabled(false) }
      // The photo frames lose their click handlers whenever the record is editable, whatever the
      // stored values are.
      binding.flWell.setOnClickListener(null)
      binding.flSign.setOnClickListener(null)
      binding.flAadhar.setOnClickListener(null)
    }
      }
    }
    // For example, the extras "Urban" and "Residential" give "( Urban - Residential )", and
    // missing extras show "null".
    binding.tvSubtitle.text = "( $selectedUrbanRural - $selectedResiIndl )"

    initializeDatePickerDialog()
    chipCheckedStateListener()
    // Posted 200 ms later on the main looper, so onTextChangeListener runs after onCreate has
    // returned rather than within it.
    Handler(Looper.getMainLooper()).postDelayed({ onTextChangeListener() }, 200)
  }

}
