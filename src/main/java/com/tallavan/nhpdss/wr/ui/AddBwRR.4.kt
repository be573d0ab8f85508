/*
 * Runs a survey form that saves one new borewell record to the local database. District, taluka,
 * gram panchayat and village are picked in a cascade: each header loads the child list for the
 * parent ID chosen before it, and each pick clears the IDs below it. The selected* fields and the
 * three Base64 image strings are shared state, written by pickers and capture flows and read once
 * when Submit builds a BorwellTable. Submit counts the user's stored borewells, derives a unique
 * ID, inserts the row, then observes the latest row to attach a photo row before opening
 * RmrsGraphActivity. clickListeners must run after binding is assigned, because every handler it
 * installs reads it.
 */
package com.tallavan.nhpdss.wr.ui

import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.databinding.AddBwRrBinding
import com.tallavan.nhpdss.wr.db.models.BorwellTable
import com.tallavan.nhpdss.wr.utils.Constants
import com.tallavan.nhpdss.wr.utils.DateUtill
import com.tallavan.nhpdss.wr.utils.SessionManager
import com.tallavan.nhpdss.wr.utils.Utill.observeOnce
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * binding, sessionManager, currentLatitude and currentLongitude are lateinit, so each must be
 * assigned before any code that reads it runs; otherwise Kotlin throws
 * UninitializedPropertyAccessException.
 */
class AddBwRR : AppCompatActivity() {

    lateinit var binding: AddBwRrBinding

    /**
     * Every view model below comes lazily from this activity's ViewModelProvider. Each is created
     * or reused on first access and stays scoped to this activity, so repeated taps reuse the same
     * instance.
     */
    private val mJobDepartmentDBVM by lazy {
        ViewModelProvider(this@AddBwRR)[JobDepartmentDBVM::class]
    }
    private val mWellOwnerTypeDBVM by lazy {
        ViewModelProvider(this@AddBwRR)[WellOwnerTypeDBVM::class]
    }
    private val mWellTypeDBVM by lazy {
        ViewModelProvider(this@AddBwRR)[WellTypeDBVM::class]
    }
    private val mMeasuringPointDBVM by lazy {
        ViewModelProvider(this@AddBwRR)[MeasuringPointDBVM::class]
    }
    private val mDiameterDBVM by lazy {
        ViewModelProvider(this@AddBwRR)[DiameterDBVM::class]
    }
    private val mAbstractDeviceDBVM: AbstractDeviceDBVM by lazy {
        ViewModelProvider(this@AddBwRR)[AbstractDeviceDBVM::class]
    }

    private val mPurposeWellDBVM by lazy {
        ViewModelProvider(this@AddBwRR)[PurposeWellDBVM::class]
    }
    private val mCropsDBVM by lazy {
        ViewModelProvider(this@AddBwRR)[CropsDBVM::class]
    }
    private val mIrrSourceDBVM by lazy {
        ViewModelProvider(this@AddBwRR)[IrrSourceDBVM::class]
    }
    private val mPumpTypeDBVM by lazy {
        ViewModelProvider(this@AddBwRR)[PumpTypeDBVM::class]
    }
    private val mCommanAreaDBVM by lazy {
        ViewModelProvider(this@AddBwRR)[CommanAreaDBVM::class]
    }

    /**
     * These four view models back the location cascade. Each one is queried only with the ID
     * chosen at the level above it.
     */
    private val mDisttDBVM by lazy {
        ViewModelProvider(this@AddBwRR)[DisttDBVM::class]
    }
    private val mTalukaDBVM by lazy {
        ViewModelProvider(this@AddBwRR)[TalukaDBVM::class]
    }
    private val mGpDBVM by lazy {
        ViewModelProvider(this@AddBwRR)[GpDBVM::class]
    }
    private val mVillageDBVM by lazy {
        ViewModelProvider(this@AddBwRR)[VillageDBVM::class]
    }
    
   
    /**
     * Submit uses this view model three times, in order: to count existing rows by email, to
     * insert the new row, and to read back the latest row.
     */
    private val mBorwellDBVM by lazy {
        ViewModelProvider(this@AddBwRR)[BorwellDBVM::class]
    }
    /**
     * Writes the separate photo row, which is keyed by the ID of the row just inserted.
     */
    private val mBorwellPhotoDBVM by lazy {
        ViewModelProvider(this@AddBwRR)[BorewellPhotoDBVM::class]
    }

    /**
     * Submit reads the user ID, email and phone from this. The email is both the key for the
     * borewell count and a field of the saved record.
     */
    private lateinit var sessionManager : SessionManager

   //region >> Variables
    lateinit var currentLatitude : String
    /**
     * Both device coordinates are copied verbatim into the record at Submit. If either was never
     * assigned, Submit throws before anything is inserted.
     */
    lateinit var currentLongitude : String

    /**
     * Submit stores these two values separately and also joins them with a single space. For
     * example, "Urban" and "Residential" give "Urban Residential", and two empty values give " ".
     */
    private var selectedUrbanRural : String = ""
    private var selectedResiIndl : String = ""
    
    var selectedWellLatitude : String = ""
    var selectedWellLongitude : String = ""
    private var selectedOwnerType : String = ""
    private var selectedWellStatus : String = ""
    private var selectedWellType : String = ""
    private var selectedMeasuringPoint : String = ""
    private var selectedDiameterType  : String = ""
    private var selectedCurbingType : String = ""
    private var selectedPurpose : String = ""
    private var selectedWellUsedDuringYear : String = ""
    private var selectedWellDefunc : String = ""
    private var selectedAbstractDevice : String = ""
    private var selectedPumpType : String = ""
    /**
     * Only the exact value "No" blanks the cultivable land, season, crop and "other crop" fields
     * at Submit. Any other value, including an empty string, keeps them.
     */
    private var selectedIrrigated : String = ""
    private var selectedSeason : String = ""
    private var selectedKharifCrops : String = ""
    private var selectedRabiCrops : String = ""
    private var selectedSummerCrops : String = ""
    private var selectedPerennialCrops : String = ""
    /**
     * The exact value "No" forces both the person and the cattle drinking counts to 0, whatever
     * the fields hold.
     */
    private var selectedRrequireForDomestic : String = ""

    /**
     * An empty ID means that level has not been picked. The click guards then refuse to open the
     * next level and show a toast instead. Submit stores the names alongside the IDs.
     */
    var selectedDisttID : String = ""
    var selectedDisttName : String = ""
    var selectedTalukID : String = ""
    var selectedTalukName : String = ""
    var selectedGpID : String = ""
    var selectedGpName : String = ""
    var selectedVillageID : String = ""
    var selectedVillageName : String = ""

    /**
     * Each code is passed to the permission helpers so that the capture flow knows which image it
     * is for: the well photo (0), the signature (1) or the Aadhar photo (2).
     */
    val REQUEST_IMAGE_WELL = 0
    private val REQUEST_IMAGE_SIGN = 1
    val REQUEST_IMAGE_AADHAR = 2

    /**
     * Each of these stays empty until its image has been captured. Submit dereferences all three
     * with !!, so none of them may be set to null.
     */
    private var base64StringImageWell: String?= ""
    private var base64StringImageSign: String?= ""
    private var base64StringImageAadhar: String?= ""


//endregion

    private fun getDisttData() {
        // A district pick clears the taluka, GP and village text and IDs. Because the IDs are now
        // empty, the guards in clickListeners make the user choose those levels again under the
        // new district.
        mDisttDBVM.selectedDisttID = false
        val disttList  = mDisttDBVM.getDisttList()
        disttList.observeOnce(this@AddBwRR){ list ->
            lifecycleScope.launch(Dispatchers.IO) {
                val helper = SingleSelectAlertHelper(applicationContext, list.toMutableList())
                // Attach listeners if needed
                helper.setItemSelectionListener(object : ItemSelectionListener {
                    override fun onItemSelected(item: SelectionItem) {
                        selectedDisttID = item.id
                        selectedDisttName = item.name
                        binding.tvDistt.text = item.name

                        binding.tvTaluka.setText("")
                        binding.tvGp.setText("")
                        binding.tvVillage.setText("")

                        selectedTalukID = ""
                        selectedGpID = ""
                        selectedVillageID = ""
                    }

                })
            }
        }
    }

    private fun getTalukasData(selectedDisttID : String) {
        mTalukaDBVM.selectedDisttID = false
        // A null result from the view model returns early, so no list is shown and the current
        // selection stays as it was.
        val list  = mTalukaDBVM.getTalukas(selectedDisttID) ?: return
        list.observeOnce(this@AddBwRR){ list ->
            lifecycleScope.launch(Dispatchers.IO) {
                val helper = SingleSelectAlertHelper(applicationContext, list.toMutableList())
                // Attach listeners if needed
                helper.setItemSelectionListener(object : ItemSelectionListener {
                    // A taluka pick keeps the district and clears only the GP and village, which
                    // depend on it.
                    override fun onItemSelected(item: SelectionItem) {
                        selectedTalukID = item.id
                        selectedTalukName = item.name
                        binding.tvTaluka.text = item.name

                        binding.tvGp.setText("")
                        binding.tvVillage.setText("")

                        selectedGpID = ""
                        selectedVillageID = ""
                    }

                })
            }
        }
    }

    private fun getGpData(selectedTalukID : String) {
        mGpDBVM.selectedDisttID = false
        // As with talukas, a null list means nothing is shown. A GP pick below clears only the
        // village.
        val list  = mGpDBVM.getGpList(selectedTalukID) ?: return
        list.observeOnce(this@AddBwRR){ list ->
            lifecycleScope.launch(Dispatchers.IO) {
                val helper = SingleSelectAlertHelper(applicationContext, list.toMutableList())
                // Attach listeners if needed
                helper.setItemSelectionListener(object : ItemSelectionListener {
                    override fun onItemSelected(item: SelectionItem) {
                        selectedGpID = item.id
                        selectedGpName = item.name
                        binding.tvGp.text = item.name

                        binding.tvVillage.setText("")

                        selectedVillageID = ""
                    }

                })
            }
        }
    }

    private fun getVillageData(selectedGpID : String) {
        mVillageDBVM.selectedVillageID = false
        // Village is the last level, so a pick here resets nothing below it.
        val list  = mVillageDBVM.getVillageList(selectedGpID) ?: return
        list.observeOnce(this@AddBwRR){ list ->
            lifecycleScope.launch(Dispatchers.IO) {
                val helper = SingleSelectAlertHelper(applicationContext, list.toMutableList())
                // Attach listeners if needed
                helper.setItemSelectionListener(object : ItemSelectionListener {
                    override fun onItemSelected(item: SelectionItem) {
                        selectedVillageID = item.id
                        selectedVillageName = item.name
                        binding.tvVillage.text = item.name
                    }

                })
            }
        }
    }

    private fun validation() : Boolean{
        return true
    }

    /**
     * The pincode is filled once, from the well coordinates held at the moment this runs.
     * Coordinates set later do not refresh it.
     */
    private fun clickListeners() {
        if (selectedWellLatitude.isNotEmpty() && selectedWellLongitude.isNotEmpty())
            binding.etPincode.setText(Constants.getPincodeFromLocation(baseContext,selectedWellLatitude.toDouble(),selectedWellLongitude.toDouble()))

        // Tapping district always reloads the list. Tapping any lower level first checks its
        // parent ID.
        binding.tvDistt.setOnClickListener {
            getDisttData()
        }
        binding.tvTaluka.setOnClickListener {
            // Example: with selectedDisttID still "", tapping taluka shows the "select district"
            // toast and loads nothing.
            if(selectedDisttID.isNotEmpty())
                getTalukasData(selectedDisttID)
            else
                Toast.makeText(this, resources.getString(R.string._plz_select_distt), Toast.LENGTH_LONG).show()
        }
        binding.tvGp.setOnClickListener {
            if(selectedTalukID.isNotEmpty())
                getGpData(selectedTalukID)
            else
                Toast.makeText(this, resources.getString(R.string._plz_select_taluka), Toast.LENGTH_LONG).show()
        }
        binding.tvVillage.setOnClickListener {
            if(selectedGpID.isNotEmpty())
                getVillageData(selectedGpID)
            else
                Toast.makeText(this, resources.getString(R.string._plz_select_gp), Toast.LENGTH_LONG).show()
        }

        // Submit needs the borewell count before it can build the unique ID. It therefore waits
        // for the count observer, and then saves from a delayed main-thread post nested inside
        // that observer.
        binding.btnSubmit.setOnClickListener {
            var mobileUniqueID : String= ""
            val userID : String = sessionManager.getUserId()["user_id"].toString()
            val email : String = sessionManager.getEmail()["key_email"].toString()
            val phone : String = sessionManager.getPhone()["key_mobile"].toString()
            Runtime.getRuntime().gc()
            // The lookup is by email, so the count covers every borewell stored under that email,
            // across all villages.
            val listDataBorwell = mBorwellDBVM.getBorewellsByEmail(email)
            // The unique ID is derived from the count of borewells already stored for this user
            listDataBorwell.observeOnce(this@AddBwRR){values ->
                if(values.size >= 0){
                    // The ID is assigned in a post with a 100 ms delay. The save below is posted
                    // afterwards with the same delay, so the queue runs it after this one, once
                    // mobileUniqueID holds the derived value.
                    Handler(Looper.getMainLooper()).postDelayed({
                        mobileUniqueID = Constants.getMobileUniqueID(userID, selectedVillageID, values.size)
                    }, 100)
                }
            // This post sits inside the count observer (see the closing braces), so the record is
            // built only after the count has arrived.
            Handler(Looper.getMainLooper()).postDelayed({
                val isValidate = validation()
                if(isValidate){
                    val borwellData = BorwellTable(
                        0,
                        0,
                        mobileUniqueID,
                        selectedWellStatus,
                        selectedWellStatus,
                        email,
                        phone,
                        selectedUrbanRural,
                        selectedResiIndl,
                        DateUtill.getCurrentDate().toString(),
                        DateUtill.getCurrentDate().toString(),
                        binding.etLocationOfWell.text.toString(),
                        selectedUrbanRural.plus(" ").plus(selectedResiIndl),
                        binding.etName.text.toString(),
                        binding.etAadhar.text.toString(),
                        binding.etAddress.text.toString(),
                        selectedOwnerType,
                        selectedDisttID,
                        selectedDisttName,
                        selectedTalukID,
                        selectedTalukName,
                        selectedGpID,
                        selectedGpName,
                        selectedVillageID,
                        selectedVillageName,
                        binding.etPincode.text.toString(),
                        binding.etLocationOfWell.text.toString(),
                        binding.tvSinkYear.text.toString(),
                        selectedWellType,
                        selectedMeasuringPoint,
                        binding.etPulleyHeight.text.toString(),
                        binding.etParpatHeight.text.toString(),
                        selectedDiameterType,
                        binding.etDiameter.text.toString(),
                        binding.etDepthMeter.text.toString(),
                        binding.etCurbingMeter.text.toString(),
                        selectedCurbingType,
                        selectedPurpose,
                        binding.etOtherWellPurpose.text.toString(),
                        selectedWellUsedDuringYear,
                        selectedWellDefunc,
                        selectedAbstractDevice,
                        selectedPumpType,
                        binding.etHorsePower.text.toString(),
                        if(binding.etTotalExtendLand.text.toString().isEmpty()) "0" else binding.etTotalExtendLand.text.toString(),
                        selectedIrrigated,
                        if(selectedIrrigated == "No") "" else binding.etCultivable.text.toString(),
                        if(selectedIrrigated == "No") "" else binding.etExtendLandIrrigation.text.toString(),
                        if(selectedIrrigated == "No") "" else selectedSeason,
                        if(selectedIrrigated == "No") "" else selectedKharifCrops,
                        if(selectedIrrigated == "No") "" else selectedRabiCrops,
                        if(selectedIrrigated == "No") "" else selectedSummerCrops,
                        if(selectedIrrigated == "No") "" else selectedPerennialCrops,
                        if(selectedIrrigated == "No") "" else binding.etKharifOther.text.toString(),
                        if(selectedIrrigated == "No") "" else binding.etRabiOther.text.toString(),
                        if(selectedIrrigated == "No") "" else binding.etSummerOther.text.toString(),
                        if(selectedIrrigated == "No") "" else binding.etPerennOther.text.toString(),
                        if(binding.etSummerHour.text.toString().isEmpty()) 0.0 else binding.etSummerHour.text.toString().toDouble(),
                        if(binding.etWinterHour.text.toString().isEmpty()) 0.0 else binding.etWinterHour.text.toString().toDouble(),
                        if(binding.etMonsoonHour.text.toString().isEmpty()) 0.0 else binding.etMonsoonHour.text.toString().toDouble(),
                        if(binding.etSummerDays.text.toString().isEmpty()) 0 else binding.etSummerDays.text.toString().toInt(),
                        if(binding.etWinterDays.text.toString().isEmpty()) 0 else binding.etWinterDays.text.toString().toInt(),
                        if(binding.etMonsoonDays.text.toString().isEmpty()) 0 else binding.etMonsoonDays.text.toString().toInt(),
                        selectedRrequireForDomestic,
                        if(selectedRrequireForDomestic == "No" || binding.etPersonDrinking.text.toString().isEmpty()) 0 else binding.etPersonDrinking.text.toString().toDouble().toInt(),
                        if(selectedRrequireForDomestic == "No" || binding.etCattleDrinking.text.toString().isEmpty()) 0 else binding.etCattleDrinking.text.toString().toDouble().toInt(),
                        if(binding.etDistnaceOtherWell.text.toString().isEmpty()) 0.0 else binding.etDistnaceOtherWell.text.toString().toDouble(),
                        base64StringImageWell!!,
                        base64StringImageSign!!,
                        base64StringImageAadhar!!,
                        "",
                        Constants.FROM_LOCAL,
                        "",
                        "",
                        selectedWellLatitude,
                        selectedWellLongitude,
                        currentLatitude,
                        currentLongitude,
                        "NEW",
                        "",
                        0,
                        0,
                        "",
                        "",
                        0,
                        if(binding.etCurrWaterLevel.text.toString().isEmpty()) 0.0 else binding.etCurrWaterLevel.text.toString().toDouble(),
                        if (binding.etKharifCultiLand.text.toString()=="") "0.0" else binding.etKharifCultiLand.text.toString(),
                        if (binding.etRabiCultiLand.text.toString()=="") "0.0" else binding.etRabiCultiLand.text.toString(),
                        if (binding.etSummerCultiLand.text.toString()=="") "0.0" else binding.etSummerCultiLand.text.toString(),
                        if (binding.etKharifPerriCultiLand.text.toString()=="") "0.0" else binding.etKharifPerriCultiLand.text.toString(),
                        if (binding.etRabiPerriCultiLand.text.toString()=="") "0.0" else binding.etRabiPerriCultiLand.text.toString(),
                        if (binding.etSummerPerriCultiLand.text.toString()=="") "0.0" else binding.etSummerPerriCultiLand.text.toString(),
                        0,
                        true,
                        false
                    )

                    // The latest row is read straight after the insert, and its ID is taken as the
                    // new borewell's ID for the photo row.
                    mBorwellDBVM.insertBorewell(borwellData)

                    val respDataBorwell = mBorwellDBVM.getLatestBorwell()
                    // If the latest row has a null id, wellID!! throws. Only the well image gets
                    // its own photo row, and only when it is non-empty. The signature and Aadhar
                    // images live only in the main record.
                    respDataBorwell.observe(this@AddBwRR) {
                        val wellID =  it.id
                        if (base64StringImageWell != "" ){
                            val borwellPhotoData = BorwellPhotoTable(
                                wellId = wellID!!,
                                base64Image = base64StringImageWell!!,
                                status = 0
                            )
                            mBorwellPhotoDBVM.insertBorewellPhoto(borwellPhotoData)
                        }

                        // Reached whether or not a photo row was written. The activity finishes,
                        // so pressing back from the graph screen does not return to a filled form.
                        Toast.makeText(this@AddBwRR, resources.getString(R.string.data_saved_to_local), Toast.LENGTH_LONG).show()
                        startActivity(Intent(this, RmrsGraphActivity::class.java))
                        finish()
                    }
                }
            }, 100)
            }
        }

        // On API 33 (TIRAMISU) and above, the well image goes through myPermissions33Above. Older
        // versions use myPermissions. The request code tells either path which image slot to fill.
        binding.flWell.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                myPermissions33Above(REQUEST_IMAGE_WELL)
            } else {
                myPermissions(REQUEST_IMAGE_WELL)
            }
        }

        // The signature capture follows the same version split, tagged with REQUEST_IMAGE_SIGN.
        binding.flSign.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                myPermissions33Above(REQUEST_IMAGE_SIGN)
            } else {
                myPermissions(REQUEST_IMAGE_SIGN)
            }
        }

        // The Aadhar capture follows the same version split, tagged with REQUEST_IMAGE_AADHAR.
        binding.flAadhar.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                myPermissions33Above(REQUEST_IMAGE_AADHAR)
            } else {
                myPermissions(REQUEST_IMAGE_AADHAR)
            }
        }

        // A visible section is hidden (GONE) and its arrow switches to arrow_down. Any other
        // state, including INVISIBLE, makes it VISIBLE with arrow_up.
        binding.llOwnerData.setOnClickListener {
            if(binding.llOwnerDataContent.visibility == View.VISIBLE){
                binding.llOwnerDataContent.visibility= View.GONE
                binding.ivOwnerPlusMinus.setImageDrawable(ContextCompat.getDrawable(this@AddBwRR, R.drawable.arrow_down))
            }else{
                binding.ivOwnerPlusMinus.setImageDrawable(ContextCompat.getDrawable(this@AddBwRR, R.drawable.arrow_up))
                binding.llOwnerDataContent.visibility= View.VISIBLE
            }
        }

        // The location section uses the same visible-or-not toggle and arrow swap.
        binding.llLocationData.setOnClickListener {
            if(binding.llLocationDataContent.visibility == View.VISIBLE){
                binding.llLocationDataContent.visibility= View.GONE
                binding.ivLocationPlusMinus.setImageDrawable(ContextCompat.getDrawable(this@AddBwRR, R.drawable.arrow_down))
            }else{
                binding.ivLocationPlusMinus.setImageDrawable(ContextCompat.getDrawable(this@AddBwRR, R.drawable.arrow_up))
                binding.llLocationDataContent.visibility= View.VISIBLE
            }
        }

        // The well details section uses the same toggle.
        binding.llWellData.setOnClickListener {
            if(binding.llWellDataContent.visibility == View.VISIBLE){
                binding.llWellDataContent.visibility= View.GONE
                binding.ivWellPlusMinus.setImageDrawable(ContextCompat.getDrawable(this@AddBwRR, R.drawable.arrow_down))
            }else{
                binding.ivWellPlusMinus.setImageDrawable(ContextCompat.getDrawable(this@AddBwRR, R.drawable.arrow_up))
                binding.llWellDataContent.visibility= View.VISIBLE
            }
        }

        // The crop section's content view has the id lCropDataContent rather than ll..., but it
        // uses the same toggle.
        binding.llCropData.setOnClickListener {
            if(binding.lCropDataContent.visibility == View.VISIBLE){
                binding.lCropDataContent.visibility= View.GONE
                binding.ivCropPlusMinus.setImageDrawable(ContextCompat.getDrawable(this@AddBwRR, R.drawable.arrow_down))
            }else{
                binding.ivCropPlusMinus.setImageDrawable(ContextCompat.getDrawable(this@AddBwRR, R.drawable.arrow_up))
                binding.lCropDataContent.visibility= View.VISIBLE
            }
        }

        // The photo section, whose content view is lPhotoDataContent, toggles the same way.
        binding.llPhotoData.setOnClickListener {
            if(binding.lPhotoDataContent.visibility == View.VISIBLE){
                binding.lPhotoDataContent.visibility= View.GONE
                binding.ivPhotoPlusMinus.setImageDrawable(ContextCompat.getDrawable(this@AddBwRR, R.drawable.arrow_down))
            }else{
                binding.ivPhotoPlusMinus.setImageDrawable(ContextCompat.getDrawable(this@AddBwRR, R.drawable.arrow_up))
                binding.lPhotoDataContent.visibility= View.VISIBLE
            }
        }
    }
}
