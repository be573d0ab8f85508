package com.tallavan.nhpdss.wr.ui

import android.app.DatePickerDialog
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.tallavan.nhpdss.databinding.AddBwRiBinding
import com.tallavan.nhpdss.wr.db.models.BorwellTable
import com.tallavan.nhpdss.wr.db.models.DisttTable
import com.tallavan.nhpdss.wr.db.models.GpTable
import com.tallavan.nhpdss.wr.db.models.TalukTable
import com.tallavan.nhpdss.wr.db.models.VillageTable
import com.tallavan.nhpdss.wr.db.vm.BorwellDBVM
import com.tallavan.nhpdss.wr.db.vm.DisttDBVM
import com.tallavan.nhpdss.wr.db.vm.GpDBVM
import com.tallavan.nhpdss.wr.db.vm.TalukDBVM
import com.tallavan.nhpdss.wr.db.vm.VillageDBVM
import com.tallavan.nhpdss.wr.utils.SessionManager
import com.tallavan.nhpdss.wr.utils.SignatureView
import java.util.ArrayList
import java.util.Calendar

/**
 * Edit screen for a borwell record; it reuses the AddBwRiBinding layout.
 */
class EditBwRI : AppCompatActivity() {

    val TAG = javaClass.simpleName

    lateinit var binding: AddBwRiBinding
    private lateinit var signatureView : SignatureView
    private lateinit var sessionManager: SessionManager

    /**
     * Must be assigned before first read, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var currentLatitude : String
    lateinit var currentLongitude : String

    internal var dialogShownOnce = false

    /**
     * Selections start as empty strings rather than null until a value is picked or loaded.
     */
    private var selectedIsEditable = ""
    private var selectedUrbanRural = ""
    private var selectedResiIndl = ""
    private var selectedWellLatitude = ""
    private var selectedWellLongitude = ""


    private var selectedOwnerType = ""
    private var selectedWellType = ""
    private var selectedWellStatus = ""
    private var selectedIndustryType = ""
    private var selectedMeasuringPoint = ""
    private var selectedDiameterType = ""
    private var selectedCurbingType = ""
    private var selectedPurpose = ""
    private var selectedWellUsedDuringYear = ""
    private var selectedWellDefunc = ""
    private var selectedIsDrinkingPurpose = ""

    internal var selectedDisttID = ""
    internal var selectedDisttName = ""
    internal var selectedTalukID = ""
    internal var selectedTalukName = ""
    internal var selectedGpID = ""
    internal var selectedGpName = ""
    internal var selectedVillageID = ""
    internal var selectedVillageName = ""
    /**
     * Stays 0 and null until a record is loaded.
     */
    private var selectedBorwellID = 0
    private var borwellTable: BorwellTable? = null
    /**
     * viewModels() creates each view model lazily on first access and keeps it across
     * configuration changes of this activity.
     */
    private val mDisttDBVM: DisttDBVM by viewModels()
    private val mTalukDBVM: TalukDBVM by viewModels()
    private val mGPDBVM: GpDBVM by viewModels()
    private val mVillageDBVM: VillageDBVM by viewModels()
    private val mBorwellDBVM: BorwellDBVM by viewModels()

    /**
     * Empty until data is loaded, so a lookup made earlier finds nothing.
     */
    private var disttTableList: List<DisttTable> = ArrayList()
    private var talukTableList: List<TalukTable> = ArrayList()
    private var gpTableList: List<GpTable> = ArrayList()
    private var villageTableList: List<VillageTable> = ArrayList()

    val geomDatalist: List<String> = ArrayList()

    var cal = Calendar.getInstance()
    private var dateSetListener: DatePickerDialog.OnDateSetListener? = null

    /**
     * Request codes must stay distinct so each result can be matched to its image.
     */
    internal val REQUEST_IMAGE_WELL = 60
    private val REQUEST_IMAGE_SIGN = 70
    internal val REQUEST_IMAGE_AADHAR = 80

    /**
     * These are nullable but start as "", so checks must handle both null and empty.
     */
    var currentPhotoPathWell: String? = ""
    var currentPhotoPathSign: String? = ""
    var currentPhotoPathAadhar: String? = ""

    var base64StringImageWell: String? = ""
    var base64StringImageSign: String? = ""
    var base64StringImageAadhar: String? = ""

}
