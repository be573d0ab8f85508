package com.tallavan.nhpdss.wr.ui

import android.app.DatePickerDialog
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.tallavan.nhpdss.databinding.AddBwUiBinding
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

class EditBwUI : AppCompatActivity() {

    /**
     * Reading either coordinate before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var currentLatitude: String
    lateinit var currentLongitude: String

    lateinit var binding: AddBwUiBinding

    private var borwellTable: BorwellTable? = null

    private var selectedBorwellID: Int = 0

    /**
     * The tag is the runtime class name.
     */
    val TAG: String = this.javaClass.simpleName

    /**
     * Each view model is created lazily on first access and is scoped to this activity, so it
     * survives configuration changes. It must not be accessed before the activity is attached to
     * its application.
     */
    private val mDisttDBVM: DisttDBVM by viewModels()
    private var disttTableList: List<DisttTable> = ArrayList()

    private val mTalukDBVM: TalukDBVM by viewModels()
    private var talukTableList: List<TalukTable> = ArrayList()

    private val mGPDBVM: GpDBVM by viewModels()
    private var gpTableList: List<GpTable> = ArrayList()

    private val mVillageDBVM: VillageDBVM by viewModels()
    private var villageTableList: List<VillageTable> = ArrayList()

    private val mBorwellDBVM: BorwellDBVM by viewModels()

    private var selectedIsEditable = ""
    private var selectedUrbanRural = ""
    private var selectedResiIndl = ""
    private var selectedWellLatitude = ""
    private var selectedWellLongitude = ""
    private var selectedOwnerType = ""
    private var selectedWellStatus = ""
    private var selectedWellType = ""
    private var selectedIndustryType = ""
    private var selectedMeasuringPoint = ""
    private var selectedDiameterType = ""
    private var selectedCurbingType = ""
    private var selectedPurpose = ""
    private var selectedWellUsedDuringYear = ""
    private var selectedWellDefunc = ""
    private var selectedIsDrinkingPurpose = ""

    internal var selectedDisttID  = ""
    internal var selectedDisttName  = ""

    internal var selectedTalukID  = ""
    internal var selectedTalukName  = ""

    internal var selectedGpID  = ""
    internal var selectedGpName  = ""

    internal var selectedVillageID  = ""
    internal var selectedVillageName  = ""

    val geomDatalist: List<String> = ArrayList()

    /**
     * This holds the current time in the device's default time zone and locale.
     */
    var cal = Calendar.getInstance()
    private var signatureView: SignatureView? = null

    private var dateSetListener: DatePickerDialog.OnDateSetListener? = null

    // Variable to track if the dialog has been shown once for this instance
    internal var dialogShownOnce = false

    // image upload
    internal val REQUEST_IMAGE_WELL = 60
    /**
     * The request codes must stay distinct so an activity result can be matched to the image it
     * belongs to.
     */
    private val REQUEST_IMAGE_SIGN = 70
    internal val REQUEST_IMAGE_AADHAR = 80
    /**
     * These start as empty strings but are nullable, so checks must treat both null and empty as
     * "no image".
     */
    var currentPhotoPathWell: String? = ""
    var currentPhotoPathSign: String? = ""
    var currentPhotoPathAadhar: String? = ""
    var base64StringImageWell: String? = ""
    var base64StringImageSign: String? = ""
    var base64StringImageAadhar: String? = ""

    private var sessionManager: SessionManager? = null

}
