/*
 * Edits an existing borewell record and saves the edited form as a new local entry. clickListeners
 * receives the loaded BorwellTable, stores it in borwellTable and wires every handler: cascading
 * district, taluka, gram panchayat and village pickers, collapsible form sections, a view or
 * capture dialog for each photo slot, and Submit. Submit validates the form after a 100 ms
 * main-thread delay, builds a BorwellTable from the selected* fields and the text inputs, inserts
 * it through mBorwellDBVM and then shows a dialog that closes the screen. Photo capture first
 * requests permissions through Dexter, with the permission set chosen by API level and the slot's
 * request code handed to the listener. clickListeners must run before Submit can be pressed, and
 * submit reads borwellTable, the selected* values and the current coordinates.
 */
package com.tallavan.nhpdss.wr.ui

import android.app.AlertDialog
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.karumi.dexter.Dexter
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.wr.db.models.BorwellTable
import com.tallavan.nhpdss.wr.db.models.TalukTable
import com.tallavan.nhpdss.wr.utils.Constants
import com.tallavan.nhpdss.wr.utils.DateUtill
import com.tallavan.nhpdss.wr.utils.SessionManager
import com.tallavan.nhpdss.wr.utils.Utill

class EditAllBwUI : AppCompatActivity() {

    /**
     * Holds the record passed to clickListeners. Submit takes the id, borwellId and mob_unique_id
     * from it, and it supplies any photo not captured again. It stays null until clickListeners
     * runs, and the Submit handler is only attached there.
     */
    private var borwellTable: BorwellTable? = null
    /**
     * Read when the record is built on Submit, together with currentLongitude. Both must be
     * assigned before then, because reading an unset lateinit property throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentLatitude: String
    lateinit var currentLongitude: String
    /**
     * Supplies the user id, email and mobile number that Submit reads by the keys "user_id",
     * "key_email" and "key_mobile".
     */
    private lateinit var sessionManager: SessionManager
    /**
     * All selected* values start empty. An empty ID means that level has not been picked yet, and
     * the picker click handlers test for exactly that.
     */
    private var selectedUrbanRural: String = ""
    private var selectedResiIndl: String = ""
    private var selectedWellLatitude: String = ""
    private var selectedWellLongitude: String = ""
    private var selectedOwnerType: String = ""
    private var selectedWellStatus: String = ""
    private var selectedWellType: String = ""
    private var selectedIndustryType: String = ""
    private var selectedMeasuringPoint: String = ""
    private var selectedDiameterType: String = ""
    private var selectedCurbingType: String = ""
    private var selectedPurpose: String = ""
    private var selectedWellUsedDuringYear: String = ""
    private var selectedWellDefunc: String = ""
    private var selectedIsDrinkingPurpose: String = ""
    /**
     * Must be non-empty before the taluka list can open. In the same way, selectedTalukID gates
     * the gram panchayat list and selectedGpID gates the village list.
     */
    private var selectedDisttID: String = ""
    private var selectedDisttName: String = ""
    private var selectedTalukID: String = ""
    private var selectedTalukName: String = ""
    private var selectedGpID: String = ""
    private var selectedGpName: String = ""
    private var selectedVillageID: String = ""
    private var selectedVillageName: String = ""
    private var talukTableList: List<TalukTable> = ArrayList()
    // Request codes are assigned when the activity is constructed
    private val REQUEST_IMAGE_WELL: Int
    private val REQUEST_IMAGE_SIGN: Int
    private val REQUEST_IMAGE_AADHAR: Int
    /**
     * These stay null until a photo is captured for that slot, and submit then uses the stored photo.
     */
    private var base64StringImageWell: String? = null
    private var base64StringImageSign: String? = null
    private var base64StringImageAadhar: String? = null

    /**
     * Each handler is attached here, so Submit and the photo dialogs are only reachable after this
     * call. The borwell argument is captured by the photo handlers, so "View" always shows the
     * photo stored in this record, even after a new capture.
     */
    private fun clickListeners(borwell: BorwellTable) {
        borwellTable = borwell
        binding.apply {


            tvDistt.setOnClickListener {

               // The district list opens with no precondition, because it is the top of the
               // cascade.
               getDisttData()
            }

            tvTaluka.setOnClickListener {

                // A taluka list needs a district ID. Without one, a long toast asks the user to
                // pick a district and nothing opens.
                if(selectedDisttID.isNotEmpty()){
                   getTalukasData(selectedDisttID)
                }else{
                    Toast.makeText(this@EditAllBwUI, resources.getString(R.string._plz_select_distt), Toast.LENGTH_LONG).show()
                }

            }

            tvGp.setOnClickListener {
                // The gram panchayat list needs a taluka ID. Without one, the user is shown the
                // select-taluka toast instead.
                if(selectedTalukID.isNotEmpty()){
                    getGpData(selectedTalukID)
                }else{
                    Toast.makeText(this@EditAllBwUI, resources.getString(R.string._plz_select_taluka), Toast.LENGTH_LONG).show()
                }

            }

            tvVillage.setOnClickListener {

                    // The village list opens only when a gram panchayat is selected. Otherwise the
                    // user is asked to pick a gram panchayat.
                    if(selectedGpID.isNotEmpty())
                      getVillageData(selectedGpID)
                else{
                        Toast.makeText(this@EditAllBwUI, resources.getString(R.string._plz_select_gp), Toast.LENGTH_LONG).show()
                    }

            }

            btnSubmit.setOnClickListener {

                val userId: String = sessionManager.getUserId().get("user_id").toString()
                val userName: String = sessionManager.getEmail().get("key_email").toString()
                val userMob: String = sessionManager.getPhone().get("key_mobile").toString()
                // Runtime.gc() only asks the JVM to collect garbage. It does not guarantee that
                // any memory is freed before the delayed task runs.
                val runtime = Runtime.getRuntime()
                runtime.gc()

                // Rebuild the record from the form and store it as a new local entry
                Handler(Looper.getMainLooper()).postDelayed({
                    // When validation() returns false, the task ends with no insert and no dialog.
                    // While the record is built, a tvSinkYear that still shows the _sinking_years
                    // placeholder is stored as an empty year. The urban/rural and
                    // residential/industrial choices are also joined with one space into a single
                    // field, so "A" and "B" give "A B".
                    if(validation()){

                        // Arguments are positional, so order must match the BorwellTable
                        // constructor exactly. The id, borwellId and mob_unique_id come from the
                        // loaded record. Status is "NEW" and the source is Constants.FROM_LOCAL.
                        // An image string not captured here falls back to the stored photo.
                        // etPersonEngaged must hold an integer and etCurrWaterLevel a
                        // decimal, or the conversions throw. Water requirement is parsed as a
                        // double and then truncated, so "12.9" stores 12. An empty distance field
                        // stores 0.0.
                        val borewell = BorwellTable(
                                borwellTable!!.id,
                                borwellTable!!.borwellId,
                                borwellTable!!.mob_unique_id,
                                selectedWellStatus,
                                selectedWellStatus,
                                userName,
                                userMob,
                                selectedUrbanRural,
                                selectedResiIndl,
                                DateUtill.currentDate.toString(),
                                DateUtill.currentDate.toString(),
                                etLocationOfWell.text.toString(),
                                "$selectedUrbanRural $selectedResiIndl",
                                etName.text.toString(),
                                etAadhar.text.toString(),
                                etAddress.text.toString(),
                                selectedOwnerType,

                                selectedDisttID,
                                selectedDisttName,
                                selectedTalukID,
                                selectedTalukName,
                                selectedGpID,
                                selectedGpName,
                                selectedVillageID,
                                selectedVillageName,
                                etPincode.text.toString(),
                                etLocationOfWell.text.toString(),
                                if (tvSinkYear.text.toString() == resources.getString(R.string._sinking_years)) "" else tvSinkYear.text.toString(),

                                selectedWellType,
                                selectedMeasuringPoint,
                                etPulleyHeight.text.toString(),
                                etParpatHeight.text.toString(),

                                selectedDiameterType,
                                etDiameter.text.toString(),
                                etDepthMeter.text.toString(),
                                etCurbingMeter.text.toString(),
                                selectedCurbingType,

                                selectedPurpose,
                                etOtherWellPurpose.text.toString(),

                                selectedWellUsedDuringYear,
                                selectedWellDefunc,
                                "",
                                "",

                                "",
                                "",

                                "",
                                "","","","","","","","","","","",0.0,
                                0.0,0.0,0,0,
                                0,"",0,0,
                                (if(etDistnaceOtherWell.text.toString().isEmpty()) 0.0 else etDistnaceOtherWell.text.toString().toDouble()),
                                base64StringImageWell ?: borwellTable!!.wellPhoto,
                                base64StringImageSign ?: borwellTable!!.signPhoto,
                                base64StringImageAadhar ?: borwellTable!!.aadharPhoto,
                                "",
                                Constants.FROM_LOCAL,
                                "",
                                "",
                                selectedWellLatitude,
                                selectedWellLongitude,
                                currentLatitude,
                                currentLongitude,
                                "NEW",
                                selectedIndustryType,
                                etPersonEngaged.text.toString().toInt(),
                                etWaterReqForIndustry.text.toString().toDouble().toInt(),
                                selectedIsDrinkingPurpose,
                                "",
                                0,
                                etCurrWaterLevel.text.toString().toDouble(),
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                0,
                                true,false
                        )

                        // successAlert is called directly after insertBorewell returns, without
                        // reading any result from the insert.
                        mBorwellDBVM.insertBorewell(borewell)

                        successAlert()

                    }
                },100)

            }


            llOwnerData.setOnClickListener {

                // A section counts as open only when it is VISIBLE, so an INVISIBLE section is
                // treated as closed and opens on the next tap. arrow_down marks a collapsed
                // section and arrow_up an expanded one.
                if(llOwnerDataContent.visibility == View.VISIBLE){
                    llOwnerDataContent.visibility = View.GONE
                    ivOwnerPlusMinus.setImageDrawable(resources.getDrawable(R.drawable.arrow_down))
                }
                else{
                    ivOwnerPlusMinus.setImageDrawable(resources.getDrawable(R.drawable.arrow_up))
                    llOwnerDataContent.visibility = View.VISIBLE
                }
            }

            // Location section, with the same VISIBLE and GONE toggle and arrow icons as the owner
            // section.
            llLocationData.setOnClickListener {

                if(llLocationDataContent.visibility == View.VISIBLE){
                    llLocationDataContent.visibility = View.GONE
                    ivLocationPlusMinus.setImageDrawable(resources.getDrawable(R.drawable.arrow_down))
                }
                else{
                    ivLocationPlusMinus.setImageDrawable(resources.getDrawable(R.drawable.arrow_up))
                    llLocationDataContent.visibility = View.VISIBLE
                }
            }

            // Well-details section, toggled the same way as the owner section.
            llWellData.setOnClickListener {

                if(llWellDataContent.visibility == View.VISIBLE){
                    llWellDataContent.visibility = View.GONE
                    ivWellPlusMinus.setImageDrawable(resources.getDrawable(R.drawable.arrow_down))
                }
                else{
                    ivWellPlusMinus.setImageDrawable(resources.getDrawable(R.drawable.arrow_up))
                    llWellDataContent.visibility = View.VISIBLE
                }
            }

            // Photo section, toggled the same way. Its content view is lPhotoDataContent, not an
            // llPhotoDataContent.
            llPhotoData.setOnClickListener {

                if(lPhotoDataContent.visibility == View.VISIBLE){
                    lPhotoDataContent.visibility = View.GONE
                    ivPhotoPlusMinus.setImageDrawable(resources.getDrawable(R.drawable.arrow_down))
                }
                else{
                    ivPhotoPlusMinus.setImageDrawable(resources.getDrawable(R.drawable.arrow_up))
                    lPhotoDataContent.visibility = View.VISIBLE
                }
            }

            flWell.setOnClickListener {
                // Slot codes: 1 is the well photo, 2 the signature and 3 the Aadhaar image.
                // selectPhotoOptions maps each code to a stored photo and a request code.
                selectPhotoOptions(borwell,1)

            }
            flSign.setOnClickListener {
                selectPhotoOptions(borwell,2)

            }
            flAadhar.setOnClickListener {
                selectPhotoOptions(borwell,3)

            }


        }

    }

    /**
     * Shows a three-item dialog and acts on the label that was tapped. Renaming a label in items
     * therefore requires changing the matching comparison below. A type other than 1, 2 or 3 makes
     * "View" and "Capture" do nothing.
     */
    private fun selectPhotoOptions(borwellTable: BorwellTable, type : Int) {
        val items : Array<CharSequence> = arrayOf<CharSequence>(
                "View",
                "Capture",
                "Cancel"
        )

        val builder = android.app.AlertDialog.Builder(this@EditAllBwUI)
        builder.setTitle("Choose your options!")
        // items[item] holds a String literal, so == calls equals and compares the text, not the
        // object identity.
        builder.setItems(items){dialog, item ->

            if(items[item]=="View"){
                when(type){
                    1 ->{
                        // An empty stored photo makes "View" do nothing. Otherwise the image is
                        // handed to ImageScreen through the shared Constants.IMAGE_INTENT_DATA
                        // field, not an Intent extra, so the field is set before startActivity.
                        if(borwellTable.wellPhoto.isNotEmpty()){
                            Constants.IMAGE_INTENT_DATA = borwellTable.wellPhoto
                            val intent = Intent(this@EditAllBwUI, ImageScreen::class.java)
                            startActivity(intent)
                        }
                    }
                    2 ->{
                        if(borwellTable.signPhoto.isNotEmpty()){
                            Constants.IMAGE_INTENT_DATA = borwellTable.signPhoto
                            val intent = Intent(this@EditAllBwUI, ImageScreen::class.java)
                            startActivity(intent)
                        }
                    }
                    3 ->{
                        if(borwellTable.aadharPhoto.isNotEmpty()){
                            Constants.IMAGE_INTENT_DATA = borwellTable.aadharPhoto
                            val intent = Intent(this@EditAllBwUI, ImageScreen::class.java)
                            startActivity(intent)
                        }
                    }
                }


            }else if(items[item]=="Capture"){

                when(type){
                    1 ->{
                        // TIRAMISU is API 33. From that level the media permissions are requested
                        // in place of the external-storage ones.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            myPermissions33Above(REQUEST_IMAGE_WELL)
                        }
                        else{
                            myPermissions(REQUEST_IMAGE_WELL)
                        }
                    }
                    2 ->{
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            myPermissions33Above(REQUEST_IMAGE_SIGN)
                        }
                        else{
                            myPermissions(REQUEST_IMAGE_SIGN)
                        }
                    }
                    3 ->{
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            myPermissions33Above(REQUEST_IMAGE_AADHAR)
                        }
                        else{
                            myPermissions(REQUEST_IMAGE_AADHAR)
                        }
                    }
                }

            }else if(items[item]=="Cancel"){
                // Cancel only closes the dialog, with no other effect.
                dialog.dismiss()
            }


        }
        builder.show()
    }

    /**
     * Asks Dexter for the camera, image-media and video-media permissions. The outcome goes to
     * PermissionsListener33 together with the slot's request code. Dexter errors are only logged
     * under the "permissions" tag, and nothing is shown to the user.
     */
    private fun myPermissions33Above(type : Int) {

        Dexter.withContext(applicationContext)
            .withPermissions(
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_MEDIA_IMAGES,
                android.Manifest.permission.READ_MEDIA_VIDEO)
            .withListener(PermissionsListener33(type,this@EditAllBwUI))
            .withErrorListener { dexterError ->
                Utill.showLog(
                    "permissions",
                    "dexterError :" + dexterError.name
                )
            }
            .onSameThread()
            .check()
    }

    /**
     * The dialog cannot be cancelled, so the user must press OK. OK dismisses the dialog and then
     * finishes this activity, which ends the edit flow.
     */
    private fun successAlert(){
        val builder = AlertDialog.Builder(this)

        builder.setCancelable(false)
        builder.setTitle(resources.getString(R.string.app_name))
        builder.setMessage(resources.getString(R.string.borwell_created))
        builder.setPositiveButton(resources.getString(R.string._ok)) { dialog, which ->

            if(dialog!=null){
                dialog!!.dismiss()
                this@EditAllBwUI!!.finish()
            }

        }

        val alert = builder.create()
        alert.show()
    }

    /**
     * Variant used below API 33. It requests camera, read and write external-storage permissions
     * and reports to PermissionsListener with the same request code. onSameThread makes Dexter
     * deliver the callbacks on the calling thread.
     */
    private fun myPermissions(type : Int) {

        Dexter.withContext(applicationContext)
                .withPermissions(
                        android.Manifest.permission.CAMERA,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(PermissionsListener(type,this@EditAllBwUI))
                .withErrorListener { dexterError ->
                    Utill.showLog(
                        "permissions",
                        "dexterError :" + dexterError.name
                    )
                }
                .onSameThread()
                .check()
    }


}
