package com.tallavan.nhpdss.wr.ui

import android.app.DatePickerDialog
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.tallavan.nhpdss.databinding.AddBwUrBinding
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

class EditBwUR : AppCompatActivity() {

    lateinit var binding : AddBwUrBinding
    val TAG: String = javaClass.simpleName
    private var borwellTable: BorwellTable? = null
    private var sessionManager: SessionManager? = null
    private var signatureView: SignatureView? = null
    private var selectedBorwellID: Int = 0

    private var selectedIsEditable : String =""
    private var selectedUrbanRural : String =""
    private var selectedResiIndl : String =""
    private var selectedWellLatitude : String =""
    private var selectedWellLongitude : String =""
    private var selectedOwnerType : String =""
    private var selectedWellStatus : String =""
    private var selectedWellType : String =""
    private var selectedMeasuringPoint : String =""
    private var selectedDiameterType : String =""
    private var selectedCurbingType : String =""
    private var selectedPurpose : String =""
    private var selectedWellUsedDuringYear : String =""
    private var selectedWellDefunc : String =""
    private var selectedAbstractDevice : String =""
    private var selectedPumpType : String =""
    private var selectedIrrigated : String =""
    private var selectedSeason : String =""
    private var selectedKharifCrops : String =""
    private var selectedRabiCrops : String =""
    private var selectedSummerCrops : String =""
    private var selectedPerennialCrops : String =""
    /**
     * Unlike the other selections, which start empty, this one defaults to "No".
     */
    private var selectedRrequireForDomestic : String ="No"
    private var selectedRoofTapWater : String =""
    internal var selectedDisttID: String =""
    internal var selectedDisttName: String =""
    internal var selectedTalukID : String=""
    internal var selectedTalukName : String=""
    internal var selectedGpID : String=""
    internal var selectedGpName : String=""
    internal var selectedVillageID : String=""
    internal var selectedVillageName : String=""

    //VMs
    private val mDisttDBVM: DisttDBVM by viewModels()
    /**
     * viewModels() creates each ViewModel lazily on first access, scoped to this activity, and
     * keeps it across configuration changes.
     */
    private val mTalukDBVM: TalukDBVM by viewModels()
    private val mGPDBVM: GpDBVM by viewModels()
    private val mVillageDBVM: VillageDBVM by viewModels()
    private val mBorwellDBVM: BorwellDBVM by viewModels()

    //list for holding spinner entry
    private var disttTableList: List<DisttTable> = ArrayList()
    /**
     * Start as empty lists rather than null, so they can be read before any table data is loaded.
     */
    private var talukTableList: List<TalukTable> = ArrayList()
    private var gpTableList: List<GpTable> = ArrayList()
    private var villageTableList: List<VillageTable> = ArrayList()

    //lat lon
    lateinit var currentLatitude: String
    lateinit var currentLongitude: String
    val geomDatalist: MutableList<String> = ArrayList()

    //init date picker element
    var cal = Calendar.getInstance()
    private lateinit var dateSetListener: DatePickerDialog.OnDateSetListener

    //image related value
    internal val REQUEST_IMAGE_WELL = 60
    private val REQUEST_IMAGE_SIGN = 70
    internal val REQUEST_IMAGE_AADHAR = 80
    /**
     * These start as "" but are nullable, so readers must handle both null and empty.
     */
    var currentPhotoPathWell: String? = ""
    var currentPhotoPathSign: String? = ""
    var currentPhotoPathAadhar: String? = ""
    var base64StringImageWell: String? = ""
    var base64StringImageSign: String? = ""
    var base64StringImageAadhar: String? = ""

    internal var dialogShownOnce = false

}
