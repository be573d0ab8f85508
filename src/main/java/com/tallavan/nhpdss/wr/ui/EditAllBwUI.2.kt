/*
 * Validates the fields of a well-entry form as the user types, and builds the toolbar menu for
 * info, help and water-yield calculation. onTextChangeListener attaches watchers to the diameter,
 * depth, current water level, curbing, pulley height and parapet height inputs. Most limits depend
 * on selectedWellType, which is compared against localized string resources, so that field must be
 * set before typing for the range checks to apply. A zero value sets an inline error on the input,
 * while a value over the limit opens an alert dialog through Constants.showAlertForValidation. All
 * view access goes through getBinding, which inflates the layout lazily and hands every caller the
 * same instance.
 */
package com.tallavan.nhpdss.wr.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.databinding.AddBwUiBinding
import com.tallavan.nhpdss.wr.utils.Constants
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt must inject the activity before its Hilt-provided view models can be obtained through the
 * viewModels() delegates below.
 */
@AndroidEntryPoint
class EditAllBwUI : AppCompatActivity() {
    private lateinit var binding: AddBwUiBinding
    /**
     * Created on first access and scoped to this activity, so it survives configuration changes.
     */
    private val mainViewModel: MainViewModel by viewModels()
    private val workerViewModel: WorkerViewModel by viewModels()

    private var isHgvnWr: Boolean = false
    private var bwId: Int = 0
    private lateinit var selectedState: StateEntity

    private var isGqpMulti:Boolean=false
    private var isGqp:Boolean=false

    private var documentsList: ArrayList<DocumentEntity> = arrayListOf()
    private var nameAuthList: ArrayList<NameAuthEntity> = arrayListOf()
    /**
     * Stays empty until a well type is chosen; every type-dependent watcher first checks
     * isNotEmpty, so no range check runs on diameter, depth, curbing, pulley or parapet until it
     * is set.
     */
    private var selectedWellType: String = ""
    private var wellPurposesList: ArrayList<String> = arrayListOf()
    private var parentActivity: String = ""
    /**
     * Starts as the add mode.
     */
    private var activityType: String = Constants.ACTIVITY_ADD

    private var handPumpList: ArrayList<String> = arrayListOf()
    private var waterLevelIds: ArrayList<WaterLevelEntity> = arrayListOf()
    private var pumpIds: ArrayList<PumpEntity> = arrayListOf()
    private var motorIds: ArrayList<MotorEntity> = arrayListOf()
    private var pipeIds: ArrayList<PipeEntity> = arrayListOf()
    private var priorityIds: ArrayList<PriorityEntity> = arrayListOf()
    private var devicePreservationIds: ArrayList<DevicePreserveEntity> = arrayListOf()


    private var waterLevelMasterList : ArrayList<MasterTypeEntity> = arrayListOf()
    private var pumpTypeMasterList : ArrayList<MasterTypeEntity> = arrayListOf()
    private var motorCapacityMasterList : ArrayList<MasterTypeEntity> = arrayListOf()
    private var pipeSizeMasterList : ArrayList<MasterTypeEntity> = arrayListOf()
    private var priorityNumberMasterList : ArrayList<MasterTypeEntity> = arrayListOf()
    private var devicePreservationMasterList :ArrayList<MasterTypeEntity> = arrayListOf()

    private var doorNamesId: ArrayList<DoorNameIdEntity> = arrayListOf()

    private var wellRevisit: ArrayList<WellReVisitEntity> = arrayListOf()
    private var wellRevisitList: ArrayList<String> = arrayListOf()

    private  var handPumpSelected : ArrayList<Int> = arrayListOf()
    private  var wellPurposeSelected : ArrayList<Int> = arrayListOf()


    private lateinit var selectedWaterLevel: WaterLevelEntity
    private lateinit var selectedPumpType: PumpEntity
    private lateinit var selectedCapacity: MotorEntity
    private lateinit var selectedPipeSize: PipeEntity
    private lateinit var selectedPriority: PriorityEntity
    private lateinit var selectedDevPreserve: DevicePreserveEntity


    private var stateList: ArrayList<StateEntity> = arrayListOf()
    private var districtList: ArrayList<DistrictEntity> = arrayListOf()
    private var blockList: ArrayList<BlockEntity> = arrayListOf()
    private var panchayatList: ArrayList<PanchayatEntity> = arrayListOf()
    private var villageList: ArrayList<VillageEntity> = arrayListOf()

    private var doorNamesList: ArrayList<String> = arrayListOf()
    private var doorNames : ArrayList<NumberNameEntity> = arrayListOf()

    private var wellPumpTypeSectionVisibility : ArrayList<WellPumpTypeVisibilityEntity> = arrayListOf()


    /////////////////////// WELL TYPE SELECT
    private var wellTypesList: ArrayList<WellTypeEntity> = arrayListOf()
    private var boreSubType: ArrayList<BoreSubTypeEntity> = arrayListOf()
    private var surveyConfig: SurveyConfig? = null
    private lateinit var selectedWellPurpose: String
    private var wellReVisit: WellReVisitEntity? = null
    private var wrGrp : GrpLocationTypeEntity? = null
    private var wrGrpTypeList : ArrayList<GrpLocationTypeEntity> = arrayListOf()

    private var wellPurposeMasterList: ArrayList<WellPurposeMasterEntity> = arrayListOf()
    private var purposeTypesList: ArrayList<PurposeTypeEntity> = arrayListOf()
    private var wellPurUsageList: ArrayList<PurposeUsageMasterEntity> = arrayListOf()
    private var wellPurWaterQuantityList: ArrayList<PurposeWaterQuantityEntity> = arrayListOf()
    private var purposeGroupList: ArrayList<PurposeGroupEntity> = arrayListOf()

    private var purGroupId : PurposeGroupEntity?=null
    private var purType: PurposeTypeEntity?=null
    private var purUsage: PurposeUsageMasterEntity?=null
    private var purWaterQuantity: PurposeWaterQuantityEntity?=null
    private var streamFedActvy: ArrayList<StreamFedActivity> = arrayListOf()
    private var typeLocationMaster: ArrayList<TypeLocationMaster> = arrayListOf()

    private var  stream = 0
    private var  dug = 0
    private var  rwh = 0
    private var  bore = 0
    private var  tube = 0


    private var anicutType = ArrayList<AnicutTypeEntity>()
    private var lstAnicutRenov = ArrayList<AnicutRenovReasonEntity>()
    private var tankFedalist = ArrayList<TankFedActivityEntity>()

    private var grpId = 0
    private var purGroup = ""


    /**
     * Each watcher does its work in onTextChanged and leaves the other two callbacks empty. A
     * watcher never changes the text; it only sets an error or shows an alert. Because
     * onTextChanged fires on every edit, an over-limit value raises the alert again on each
     * further keystroke while it stays over the limit. Calling this method twice would register a
     * second set of watchers, so it belongs in a one-time setup step.
     */
    private fun onTextChangeListener() {
        getBinding().etDiameter.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Values shorter than two characters are not checked. For example, "5" passes
                // silently, while "50" reaches the type checks.
                if (s.toString().length >= 2) {
                    // Bore and tube wells share a diameter limit of 180. For example, "180"
                    // passes, and "181" raises the alert. Typing "2000" alerts first at "200" and
                    // again at "2000".
                    if (selectedWellType.isNotEmpty() && ((selectedWellType == this@EditAllBwUI.resources.getString(R.string._bore_well)) || (selectedWellType == this@EditAllBwUI.resources.getString(R.string._tube_well)))) {
                            // Only zero gets an inline error. Values from just above zero up to
                            // 180 pass with no message.
                            if (s.toString().toDouble() == 0.0) {
                                getBinding().etDiameter.error =
                                    Constants.removeSymbol(this@EditAllBwUI, this@EditAllBwUI.resources.getString(R.string._diameter)) + " " + this@EditAllBwUI.resources.getString(
                                        R.string.required_more_than_zero
                                    )
                            } else if (s.toString().toDouble() > 180) {
                                // An alert dialog, unlike the inline error, leaves no mark on the
                                // field, so the over-limit value stays in the input.
                                Constants.showAlertForValidation(
                                    this@EditAllBwUI,
                                    "${this@EditAllBwUI.resources.getString(R.string.enter_valid_value)} for ${Constants.removeSymbol(this@EditAllBwUI, this@EditAllBwUI.resources.getString(R.string._diameter))}"
                                )
                            }
                    } else if (selectedWellType.isNotEmpty() && ((selectedWellType == this@EditAllBwUI.resources.getString(R.string._dug_well)) || (selectedWellType == this@EditAllBwUI.resources.getString(R.string._dug_cum_bore_well)))) {
                            // Dug and dug-cum-bore wells allow a diameter of at most 40. For
                            // example, "40" passes, and "45" raises the alert. Any other well type
                            // falls through with no check.
                            if (s.toString().toDouble() == 0.0) {
                                getBinding().etDiameter.error =
                                    Constants.removeSymbol(this@EditAllBwUI, this@EditAllBwUI.resources.getString(R.string._diameter)) + " " + this@EditAllBwUI.resources.getString(
                                        R.string.required_more_than_zero
                                    )
                            } else if (s.toString().toDouble() > 40.0) {
                                Constants.showAlertForValidation(
                                    this@EditAllBwUI,
                                    "${this@EditAllBwUI.resources.getString(R.string.enter_valid_value)} for ${Constants.removeSymbol(this@EditAllBwUI, this@EditAllBwUI.resources.getString(R.string._diameter))}"
                                )
                            }

                    }
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
        getBinding().etDepthMeter.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Depth uses the same two-character gate as diameter. The limit for bore and tube
                // wells is 200, and for dug and dug-cum-bore wells it is 165.
                if (s.toString().length >= 2) {
                    if (selectedWellType.isNotEmpty() && ((selectedWellType == this@EditAllBwUI.resources.getString(R.string._bore_well)) || (selectedWellType == this@EditAllBwUI.resources.getString(R.string._tube_well)))) {
                            if (s.toString().toDouble() == 0.0) {
                                getBinding().etDepthMeter.error =
                                    Constants.removeSymbol(this@EditAllBwUI, this@EditAllBwUI.resources.getString(R.string._depth)) + " " + this@EditAllBwUI.resources.getString(
                                        R.string.required_more_than_zero
                                    )
                            } else if (s.toString().toDouble() > 200.0) {
                                Constants.showAlertForValidation(
                                    this@EditAllBwUI,
                                    "${this@EditAllBwUI.resources.getString(R.string.enter_valid_value)} for ${Constants.removeSymbol(this@EditAllBwUI, this@EditAllBwUI.resources.getString(R.string._depth))}"
                                )
                            }
                    } else if (selectedWellType.isNotEmpty() && ((selectedWellType == this@EditAllBwUI.resources.getString(R.string._dug_well)) || (selectedWellType == this@EditAllBwUI.resources.getString(R.string._dug_cum_bore_well)))) {
                            if (s.toString().toDouble() == 0.0) {
                                getBinding().etDepthMeter.error =
                                    Constants.removeSymbol(this@EditAllBwUI, this@EditAllBwUI.resources.getString(R.string._depth)) + " " + this@EditAllBwUI.resources.getString(
                                        R.string.required_more_than_zero
                                    )
                            } else if (s.toString().toDouble() > 165.0) {
                                Constants.showAlertForValidation(
                                    this@EditAllBwUI,
                                    "${this@EditAllBwUI.resources.getString(R.string.enter_valid_value)} for ${Constants.removeSymbol(this@EditAllBwUI, this@EditAllBwUI.resources.getString(R.string._depth))}"
                                )
                            }

                    }
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
        getBinding().etCurrWaterLevel.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // This check does not depend on the well type and has no length gate. Any text
                // that parses as a number is checked, including a single digit such as "7".
                if (s.toString().toDoubleOrNull() != null) {

                        // If depth is still empty, the user is asked for depth first, and the
                        // water level is not compared.
                        if (getBinding().etDepthMeter.text.toString().isEmpty()) {
                            Constants.showAlertForValidation(this@EditAllBwUI, "${this@EditAllBwUI.resources.getString(R.string.plz_enter)} ${Constants.removeSymbol(this@EditAllBwUI, this@EditAllBwUI.resources.getString(R.string._depth))}")
                    } else if (s.toString().toDouble() > getBinding().etDepthMeter.text.toString().toDouble()) {
                            // Water level may not exceed depth. For example, with a depth of 30, a
                            // level of 30 passes and 35 raises the alert.
                            Constants.showAlertForValidation(
                                this@EditAllBwUI,
                                "${this@EditAllBwUI.resources.getString(R.string.plz_enter)} ${Constants.removeSymbol(this@EditAllBwUI, this@EditAllBwUI.resources.getString(R.string._valid_water_level))}"
                            )
                        }

                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
        getBinding().etCurbingMeter.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Curbing reuses the depth limits: 200 for bore and tube wells, and 165 for dug
                // and dug-cum-bore wells. Zero gets an inline error, as the other fields do.
                if (s.toString().length >= 2) {
                    if (selectedWellType.isNotEmpty() && ((selectedWellType == this@EditAllBwUI.resources.getString(R.string._bore_well)) || (selectedWellType == this@EditAllBwUI.resources.getString(R.string._tube_well)))) {
                            if (s.toString().toDouble() == 0.0) {
                                getBinding().etCurbingMeter.error =
                                    Constants.removeSymbol(this@EditAllBwUI, this@EditAllBwUI.resources.getString(R.string._curbing)) + " " + this@EditAllBwUI.resources.getString(
                                        R.string.required_more_than_zero
                                    )
                            } else if (s.toString().toDouble() > 200.0) {
                                Constants.showAlertForValidation(
                                    this@EditAllBwUI,
                                    "${this@EditAllBwUI.resources.getString(R.string.enter_valid_value)} for ${Constants.removeSymbol(this@EditAllBwUI, this@EditAllBwUI.resources.getString(R.string._curbing))}"
                                )
                            }
                    } else if (selectedWellType.isNotEmpty() && ((selectedWellType == this@EditAllBwUI.resources.getString(R.string._dug_well)) || (selectedWellType == this@EditAllBwUI.resources.getString(R.string._dug_cum_bore_well)))) {
                            if (s.toString().toDouble() == 0.0) {
                                getBinding().etCurbingMeter.error =
                                    Constants.removeSymbol(this@EditAllBwUI, this@EditAllBwUI.resources.getString(R.string._curbing)) + " " + this@EditAllBwUI.resources.getString(
                                        R.string.required_more_than_zero
                                    )
                            } else if (s.toString().toDouble() > 165.0) {
                                Constants.showAlertForValidation(
                                    this@EditAllBwUI,
                                    "${this@EditAllBwUI.resources.getString(R.string.enter_valid_value)} for ${Constants.removeSymbol(this@EditAllBwUI, this@EditAllBwUI.resources.getString(R.string._curbing))}"
                                )
                            }

                    }
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
        getBinding().etPulleyHeight.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Pulley height is checked only for dug and dug-cum-bore wells. It is checked at
                // any length once the text parses as a number.
                if (s.toString().toDoubleOrNull() != null) {
                    // Bore and tube wells skip this block entirely, so any pulley height is
                    // accepted for them.
                    if (selectedWellType.isNotEmpty() && ((selectedWellType == this@EditAllBwUI.resources.getString(R.string._dug_well)) || (selectedWellType == this@EditAllBwUI.resources.getString(R.string._dug_cum_bore_well)))) {
                            if (s.toString().toDouble() == 0.0) {
                                getBinding().etPulleyHeight.error =
                                    Constants.removeSymbol(this@EditAllBwUI, this@EditAllBwUI.resources.getString(R.string._pulley_height)) + " " + this@EditAllBwUI.resources.getString(
                                        R.string.required_more_than_zero
                                    )
                            } else if (s.toString().toDouble() > 5.0) {
                                Constants.showAlertForValidation(
                                    this@EditAllBwUI,
                                    "${this@EditAllBwUI.resources.getString(R.string.enter_valid_value)} for ${Constants.removeSymbol(this@EditAllBwUI, this@EditAllBwUI.resources.getString(R.string._pulley_height))}"
                                )
                            }
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
        getBinding().etParpatHeight.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Parapet height follows the pulley-height pattern: a numeric parse gate, and
                // checks only for dug and dug-cum-bore wells.
                if (s.toString().toDoubleOrNull() != null) {
                    if (selectedWellType.isNotEmpty() && ((selectedWellType == this@EditAllBwUI.resources.getString(
                            R.string._dug_well
                        )) || (selectedWellType == this@EditAllBwUI.resources.getString(
                            R.string._dug_cum_bore_well
                        )))
                    ) {
                        if (s.toString().toDouble() == 0.0) {
                            getBinding().etParpatHeight.error =
                                Constants.removeSymbol(
                                    this@EditAllBwUI,
                                    this@EditAllBwUI.resources.getString(R.string._parpat_height)
                                ) + " " + this@EditAllBwUI.resources.getString(
                                    R.string.required_more_than_zero
                                )
                        } else if (s.toString().toDouble() > 3) {
                            // This message carries only the generic enter_valid_value text. It
                            // does not name the field, unlike the other alerts.
                            Constants.showAlertForValidation(
                                this@EditAllBwUI,
                                "${this@EditAllBwUI.resources.getString(R.string.enter_valid_value)}"
                            )
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })

    }


    /**
     * Inflates the location menu and wires three items: an info page, a help tooltip and a
     * water-yield calculator.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(com.tallavan.nhpdss.R.menu.location, menu)

        // The safe call skips wiring if the menu or the item is absent.
        menu?.findItem(com.tallavan.nhpdss.R.id.action_info)?.setOnMenuItemClickListener(object : MenuItem.OnMenuItemClickListener {

            override fun onMenuItemClick(p0: MenuItem): Boolean {
                navToInfoPage()
                // Returning false does not consume the click, so normal menu item handling such as
                // onOptionsItemSelected still receives it.
                return false
            }
        })

        // The help item is required here. The cast is not a safe call, so the menu resource must
        // contain action_help.
        val item : MenuItem = menu?.findItem(com.tallavan.nhpdss.R.id.action_help) as MenuItem

        // A custom action view replaces the item's default rendering. Clicks then reach the view's
        // own listener, set below, rather than a menu item click listener.
        item.setActionView(com.tallavan.nhpdss.R.layout.image_view_help)

        item.actionView.setOnClickListener {
            // The clicked view itself is passed to displayToolTip.
            displayToolTip(it)
        }


        menu?.findItem(com.tallavan.nhpdss.R.id.action_calculate_water)?.setOnMenuItemClickListener(object : MenuItem.OnMenuItemClickListener {

            override fun onMenuItemClick(p0: MenuItem): Boolean {
                // A new bottom sheet is created on every click. It is shown through the activity's
                // fragment manager under a fixed tag.
                val bottomSheetMainActivity = WaterYieldCalcUI()
                bottomSheetMainActivity.show(supportFragmentManager, "Calculate Water Yield")
                return false
            }

        })
        // Returns the superclass result, which controls whether the menu is displayed.
        return super.onCreateOptionsMenu(menu)
    }

    /***
     inflates the view binding once and reuses the same reference afterwards
     ***/
    var _binding: AddBwUiBinding? = null
    /**
     * Inflation uses the activity's layoutInflater, so the first call belongs in onCreate or
     * later. Every watcher callback calls this method, so it must keep returning one instance;
     * otherwise the watchers would read and mark views that are not on screen.
     */
    fun getBinding(): AddBwUiBinding {
        if (_binding == null) _binding = AddBwUiBinding.inflate(layoutInflater)
        return _binding!!
    }
}
