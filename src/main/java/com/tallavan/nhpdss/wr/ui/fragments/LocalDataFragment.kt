/*
 * Lists the borewell records stored on the device with a local source, and lets the user delete
 * them, open an edit screen for them, or upload them to the server. Row actions come from the
 * adapter through onDataClick, which sends each action to a delete dialog, an edit activity or one
 * of two upload paths. The update path sends a one-element JSON array to the update API. The
 * create path first loads the record's litho rows and then posts a two-element array. On success,
 * both paths delete the local row and insert it again after 200 ms under the server id with a
 * server source, so it no longer matches the local query behind the list. Both upload paths share
 * the single progress dialog field: showProgress must run before hideProgress.
 */
package com.tallavan.nhpdss.wr.ui.fragments

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.google.gson.Gson
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.activity.NewLoginActivity
import com.tallavan.nhpdss.databinding.LocalDataBinding
import com.tallavan.nhpdss.wr.db.models.BorwellTable
import com.tallavan.nhpdss.wr.db.models.LithoTable
import com.tallavan.nhpdss.wr.db.vm.BorwellDBVM
import com.tallavan.nhpdss.wr.db.vm.LithoDBVM
import com.tallavan.nhpdss.wr.db.vm.PermissionDBVM
import com.tallavan.nhpdss.wr.factories.BorwellListVMF
import com.tallavan.nhpdss.wr.factories.PostBorwellVMF
import com.tallavan.nhpdss.wr.factories.UpdateBorwellVMF
import com.tallavan.nhpdss.wr.repositories.MainRepository
import com.tallavan.nhpdss.wr.retrofit.RetrofitService
import com.tallavan.nhpdss.wr.ui.EditBwRI
import com.tallavan.nhpdss.wr.ui.EditBwRR
import com.tallavan.nhpdss.wr.ui.EditBwUI
import com.tallavan.nhpdss.wr.ui.EditBwUR
import com.tallavan.nhpdss.wr.ui.adapters.SavedBorwellsAdapter
import com.tallavan.nhpdss.wr.utils.ActionType
import com.tallavan.nhpdss.wr.utils.AreaType
import com.tallavan.nhpdss.wr.utils.BorwellStatus
import com.tallavan.nhpdss.wr.utils.Constants
import com.tallavan.nhpdss.wr.utils.SessionManager
import com.tallavan.nhpdss.wr.utils.Utill.observeOnce
import com.tallavan.nhpdss.wr.viewmodels.BorwellListVM
import com.tallavan.nhpdss.wr.viewmodels.PostBorwellVM
import com.tallavan.nhpdss.wr.viewmodels.UpdateBorwellVM
import org.json.JSONArray
import org.json.JSONObject

/**
 * Receives row actions from SavedBorwellsAdapter through onDataClick, with the fragment registered
 * as the listener in setupAdapterData.
 */
class LocalDataFragment : Fragment(), SavedBorwellsAdapter.OnItemClickListener {

    /**
     * Log tag taken from the runtime class name.
     */
    private val MyTAG: String = this.javaClass.simpleName

    /**
     * Built in onCreateView through a factory that takes the activity and a repository.
     */
    private lateinit var borwellListVM: BorwellListVM
    /**
     * Assigned in onCreateView; the delayed callbacks check view before touching it.
     */
    lateinit var mbinding: LocalDataBinding;
    /**
     * Read once in onCreateView and sent as "Bearer " plus this value on both upload calls.
     */
    lateinit var token: String
    /**
     * Replaced by every showProgress call; hideProgress only dismisses the most recent one, and
     * reading it before the first showProgress throws UninitializedPropertyAccessException.
     */
    lateinit var dialog: Dialog
    /**
     * Rebuilt from scratch on each list emission rather than updated in place.
     */
    private lateinit var mAdapter: SavedBorwellsAdapter

    /**
     * Scoped to this fragment, so the delete, insert and query calls below all go through the same
     * instance.
     */
    private val mBorwellDBVM: BorwellDBVM by viewModels()

    private lateinit var sessionManager: SessionManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with the fragment's own layoutInflater and no parent, so the root is returned
        // unattached for the framework to add.
        mbinding = LocalDataBinding.inflate(layoutInflater)

        sessionManager = SessionManager(requireActivity());

        val retrofitService = RetrofitService.getInstance()
        val mainRepository = MainRepository(retrofitService)

        borwellListVM = ViewModelProvider(
            this,
            BorwellListVMF(requireActivity(), mainRepository)
        ).get(
            BorwellListVM::class.java
        )

        // The stored language code comes from the session map under key_select_language and is
        // applied to this context before any strings are read.
        Constants.setAppLocale(
            requireContext(),
            sessionManager.getSelectedLanguage()["key_select_language"].toString()
        )

        // Prefixing with an empty string and calling toString means a missing map entry becomes
        // the text "null" rather than a null value.
        token = "" + sessionManager.getToken()["key_token"].toString()

        // Starts observing the local table at once, so the list fills without any user action.
        getAllBorewells()

        return mbinding.root;
    }

    /**
     * Observes records with source FROM_LOCAL, tied to the view lifecycle; each emission is
     * handled on the main thread one second later.
     */
    private fun getAllBorewells() {
        mBorwellDBVM.getAllBorewellsBySaved(Constants.FROM_LOCAL)
            .observe(viewLifecycleOwner) { result ->
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    // The delayed runnable can fire after the view has been destroyed; returning
                    // here stops it from updating views that are gone.
                    if (view == null) return@postDelayed
                    // An empty result hides the recycler and shows the error text, for example
                    // after the last local record has been uploaded or deleted.
                    if (result.size > 0) {
                        Log.e(MyTAG, "getAllBorewells: $result")
                        mbinding.plantsListRecycler.visibility = View.VISIBLE
                        mbinding.errorText.visibility = View.GONE
                        setupAdapterData(result)
                    } else {
                        mbinding.plantsListRecycler.visibility = View.GONE
                        mbinding.errorText.visibility = View.VISIBLE
                    }
                }, 1000)
            }
    }

    /**
     * Passes FROM_LOCAL so the adapter knows these rows are local records; the cast expects the
     * emitted list to be an ArrayList at runtime, and any other List type throws
     * ClassCastException.
     */
    private fun setupAdapterData(data: List<BorwellTable>) {
        mAdapter = SavedBorwellsAdapter()
        mAdapter.setAdapterData(data as ArrayList<BorwellTable>, requireActivity(), this, Constants.FROM_LOCAL)
        mbinding.plantsListRecycler.adapter = mAdapter
    }

    /**
     * Cancelable and with only a positive button, so back or an outside tap dismisses it without
     * deleting.
     */
    private fun confirmDeleteAlert(model: BorwellTable) {
        val builder = AlertDialog.Builder(requireActivity())
        builder.setCancelable(true)
        builder.setTitle(resources.getString(R.string.app_name))
        builder.setMessage(resources.getString(R.string.sure_to_delete))

        builder.setPositiveButton(
            resources.getString(R.string._ok)
        ) { dialog, which ->
            if (dialog != null) {
                dialog.dismiss()
                // The delete is issued before the list is queried again, and the reload only runs
                // while the view still exists.
                mBorwellDBVM.deleteBorewell(model)
                if (view != null) getAllBorewells()
            }
        }

        val alert: AlertDialog = builder.create()
        alert.show()
    }

    /**
     * The type code selects the action: DELETE_1 asks for confirmation, EDIT_3 opens an edit
     * screen, UPLOAD_4 uploads, and any other code shows a placeholder alert.
     */
    override fun onDataClick(model: BorwellTable, pos: Int, type: Int) {
        if (type == ActionType.DELETE_1) {
            confirmDeleteAlert(model)
        } else if (type == ActionType.EDIT_3) {
            // The edit screen is chosen from the area pair. For example, residential plus urban
            // opens EditBwUR, and industrial plus rural opens EditBwRI. Pairs not matched here,
            // such as irrigation plus urban, do nothing.
            if (model.resiIndus == AreaType.RESI_AREA) {
                if (model.urbanRural == AreaType.RURAL_AREA) {
                    val intent = Intent(requireActivity(), EditBwRR::class.java)
                    // Every edit branch sends the same extras: the editable flag "NO", the local
                    // row id, both area values and the marker coordinates.
                    intent.putExtra(Constants.SELECTED_IS_EDITABLE, "NO")
                    intent.putExtra(Constants.SELECTED_BORWELL_ID, model.id)
                    intent.putExtra(Constants.SELECTED_RURAL_URBAN, model.urbanRural)
                    intent.putExtra(Constants.SELECTED_RESI_INDL, model.resiIndus)
                    intent.putExtra(Constants.MARKER_LATITUDE, model.borewellLatitude)
                    intent.putExtra(Constants.MARKER_LONGITUDE, model.borewellLongitude)
                    startActivity(intent)
                } else if (model.urbanRural == AreaType.URBAN_AREA) {
                    val intent = Intent(requireActivity(), EditBwUR::class.java)
                    intent.putExtra(Constants.SELECTED_IS_EDITABLE, "NO")
                    intent.putExtra(Constants.SELECTED_BORWELL_ID, model.id)
                    intent.putExtra(Constants.SELECTED_RURAL_URBAN, model.urbanRural)
                    intent.putExtra(Constants.SELECTED_RESI_INDL, model.resiIndus)
                    intent.putExtra(Constants.MARKER_LATITUDE, model.borewellLatitude)
                    intent.putExtra(Constants.MARKER_LONGITUDE, model.borewellLongitude)
                    startActivity(intent)
                }
            } else if (model.resiIndus == AreaType.INDL_AREA) {
                if (model.urbanRural == AreaType.RURAL_AREA) {
                    val intent = Intent(requireActivity(), EditBwRI::class.java)
                    intent.putExtra(Constants.SELECTED_IS_EDITABLE, "NO")
                    intent.putExtra(Constants.SELECTED_BORWELL_ID, model.id)
                    intent.putExtra(Constants.SELECTED_RURAL_URBAN, model.urbanRural)
                    intent.putExtra(Constants.SELECTED_RESI_INDL, model.resiIndus)
                    intent.putExtra(Constants.MARKER_LATITUDE, model.borewellLatitude)
                    intent.putExtra(Constants.MARKER_LONGITUDE, model.borewellLongitude)
                    startActivity(intent)
                } else if (model.urbanRural == AreaType.URBAN_AREA) {
                    val intent = Intent(requireActivity(), EditBwUI::class.java)
                    intent.putExtra(Constants.SELECTED_IS_EDITABLE, "NO")
                    intent.putExtra(Constants.SELECTED_BORWELL_ID, model.id)
                    intent.putExtra(Constants.SELECTED_RURAL_URBAN, model.urbanRural)
                    intent.putExtra(Constants.SELECTED_RESI_INDL, model.resiIndus)
                    intent.putExtra(Constants.MARKER_LATITUDE, model.borewellLatitude)
                    intent.putExtra(Constants.MARKER_LONGITUDE, model.borewellLongitude)
                    startActivity(intent)
                }
            } else if (model.resiIndus == AreaType.IRRIG_AREA) {
                // Irrigation records in rural areas use the same EditBwRR screen as rural
                // residential ones.
                if (model.urbanRural == AreaType.RURAL_AREA) {
                    val intent = Intent(requireActivity(), EditBwRR::class.java)
                    intent.putExtra(Constants.SELECTED_IS_EDITABLE, "NO")
                    intent.putExtra(Constants.SELECTED_BORWELL_ID, model.id)
                    intent.putExtra(Constants.SELECTED_RURAL_URBAN, model.urbanRural)
                    intent.putExtra(Constants.SELECTED_RESI_INDL, model.resiIndus)
                    intent.putExtra(Constants.MARKER_LATITUDE, model.borewellLatitude)
                    intent.putExtra(Constants.MARKER_LONGITUDE, model.borewellLongitude)
                    startActivity(intent)
                }
            }
        } else if (type == ActionType.UPLOAD_4) {
            //if model is edited and need to sent new json array object
            if (model.againUpdated == 1) {
                uploadServerUpdated(model)
            } else {
                // Declared with a local delegate; it still resolves against this fragment's
                // ViewModelStore, so it is the same instance each time.
                val mLithoDBVM by viewModels<LithoDBVM>()
                val savedlithoList = ArrayList<LithoTable>()

                // Only records whose source is FROM_LOCAL are uploaded by this branch; others fall
                // through silently.
                if (model.source == Constants.FROM_LOCAL) {
                    // Reads the litho rows for this local id once, then uploads after 100 ms; both
                    // branches pass the list unchanged, because upload handles an empty list
                    // itself.
                    mLithoDBVM.getLithoByIdAndLocalBorewell(model.id).observeOnce(
                        this
                    ) { result ->
                        Handler(Looper.getMainLooper()).postDelayed({
                            savedlithoList.clear()
                            savedlithoList.addAll(result)
                            if (savedlithoList.size > 0) {
                                upload(model, savedlithoList)
                            } else {
                                upload(model, savedlithoList)
                            }
                        }, 100)
                    }
                }
            }
        } else {
            Constants.showAlertForValidation(requireActivity(), "Coming soon...")
        }
    }

    /**
     * Sends an edited record to the update API. The record's status is changed first, so the
     * request carries EXISTING instead of OLD.
     */
    private fun uploadServerUpdated(model: BorwellTable) {
        //change the type to existing for going to update api call
        model.let {
            if (it.oldNew == BorwellStatus.OLD) {
                // Mutates the caller's model instance, so the change also reaches the local row
                // when it is inserted again below.
                it.oldNew = BorwellStatus.EXISTING
            }
        }

        // The payload is a one-element array holding only the Gson form of the record; no litho
        // rows are sent on this path.
        val mainJobject = JSONArray()
        val borewellString: String = Gson().toJson(model)
        mainJobject.put(JSONObject(borewellString))

        Log.e(MyTAG, "upload: $mainJobject")

        // When offline, only an alert is shown and no progress dialog is opened.
        if (Constants.isOnline(requireActivity())) {
            showProgress(requireActivity())

            if (model.againUpdated == 1) {
                //api call
                val retrofitService = RetrofitService.getInstance()
                val mainRepository = MainRepository(retrofitService)

                // A new ViewModelStore gives each upload its own view model instance, not tied to
                // this fragment, and its response is observed once against the activity.
                val updateBorwellVM = ViewModelProvider(
                    ViewModelStore(),
                    UpdateBorwellVMF(requireContext(), mainRepository)
                ).get(
                    UpdateBorwellVM::class.java
                )

                updateBorwellVM.updateBorwell("Bearer $token", model.borwellId, mainJobject.toString())
                val apiResponse = updateBorwellVM.apiResponse

                apiResponse.observeOnce(
                    requireActivity(),
                ) { response ->
                    if (response?.success == true) {
                        hideProgress()

                        // The model still holds its local id when the delete is issued; the id is
                        // switched to the server id only in the delayed block. Example: local id 7
                        // and server id 152 delete row 7 and insert row 152 with source
                        // FROM_SERVER.
                        model.borwellId = response.data.id
                        // Resetting this flag means a later upload of this record takes the create
                        // path rather than the update path.
                        model.againUpdated = 0 //for not show this again update btn
                        model.source = Constants.FROM_SERVER
                        mBorwellDBVM.deleteBorewell(model) //delete from local

                        val handler = Handler(Looper.getMainLooper())
                        handler.postDelayed({
                            model.let {
                                it.id = response.data.id
                            }

                            mBorwellDBVM.insertBorewell(model)//insert into local with new id getting from api

                        }, 200)

                        // The server message is shown right away, before the delayed insert has
                        // run.
                        Constants.showAlertForValidation(requireActivity(), response.message)
                    } else {
                        hideProgress()
                        Constants.showAlertForValidation(requireActivity(), response!!.message)
                    }
                }
            }

        } else {
            Constants.showAlertForValidation(
                requireActivity(),
                resources.getString(R.string.no_internet)
            )
        }
    }

    /**
     * Builds a two-element array and posts it to the create API. Index 0 is the record object.
     * Index 1 is an object whose "lithos" value is a JSON string, not a nested array. Two rows
     * give {"lithos":"[{...},{...}]"}, and none give {"lithos":"[]"}.
     */
    private fun upload(model: BorwellTable, lithoList: List<LithoTable>) {
        // json array -> [0] - borewell, [1] - litho
        val mainJobject = JSONArray()

        val borewellJson: JSONObject

        val borewellString: String = Gson().toJson(model)
        borewellJson = JSONObject(borewellString)

//        litho submitting in object formate
        val lithoTableString: String
        val lithoObject = JSONObject()
        mainJobject.put(borewellJson) //0th index

        if (lithoList.isNotEmpty()) {
            lithoTableString = Gson().toJson(lithoList)
            lithoObject.put("lithos", lithoTableString)

            mainJobject.put(lithoObject) //1st index
        } else {
            val lithoObject1 = JSONObject()
            lithoObject1.put("lithos", JSONArray().toString())

            mainJobject.put(lithoObject1)
        }

        Log.e(MyTAG, "upload only : ${Gson().toJson(lithoList)}")
        Log.e(MyTAG, "upload only : $mainJobject")

        if (Constants.isOnline(requireActivity())) {
            showProgress(requireActivity())

            // The post is only made when againUpdated is 0; the caller reaches this method only
            // when the flag is not 1.
            if (model.againUpdated == 0) { //if its over write requirement dont do this.
                //api call
                val retrofitService = RetrofitService.getInstance()
                val mainRepository = MainRepository(retrofitService)

                val postBorwellVM = ViewModelProvider(
                    ViewModelStore(),
                    PostBorwellVMF(requireContext(), mainRepository)
                ).get(
                    PostBorwellVM::class.java
                )

                // Resolves to the same fragment-scoped litho view model as in onDataClick, and is
                // used after a successful post.
                val mLithoDBVM by viewModels<LithoDBVM>()

                // Sends the token with a Bearer prefix and the whole array as one string.
                postBorwellVM.createBorwell("Bearer $token", mainJobject.toString())
                val apiResponse = postBorwellVM.apiResponse

                apiResponse.observeOnce(requireActivity()) { response ->

                    if (response?.success == true) {
                        //update borwell id from local and update it with new one

                        model.borwellId = response.data.id
                        model.source = Constants.FROM_SERVER
                        // As on the update path, the delete runs under the local id, and the
                        // insert under the server id follows 200 ms later.
                        mBorwellDBVM.deleteBorewell(model) //delete from local
                        var id = 0
                        val handler = Handler(Looper.getMainLooper())
                        handler.postDelayed({
                            id = response.data.id
                            model.let {
                                it.id = response.data.id
                            }

                            mBorwellDBVM.insertBorewell(model)//insert into local with new id getting from api
                            // Removes the litho rows loaded for the old local id; no litho rows
                            // are written back under the new id here.
                            mLithoDBVM.deleteLitho(
                                lithoList
                            )//deleting litho with old id

                        }, 200)

                        // The dialog is closed as soon as the response arrives, without waiting
                        // for the delayed database writes.
                        hideProgress()

                        Constants.showAlertForValidation(requireActivity(), response.message)
                    } else {
                        hideProgress()
                        Constants.showAlertForValidation(requireActivity(), response!!.message)
                    }
                }
            }

        } else {
            Constants.showAlertForValidation(
                requireActivity(),
                resources.getString(R.string.no_internet)
            )
        }
    }

    //logout_conformation_alert
    fun logoutConformationAlert(context: Activity, message: String) {
        // Not cancelable, so the user must choose OK or Cancel.
        val builder: androidx.appcompat.app.AlertDialog.Builder =
            androidx.appcompat.app.AlertDialog.Builder(context)
        builder.setTitle(context.getString(R.string.app_name))
        builder.setIcon(
            ContextCompat.getDrawable(
                requireActivity(),
                R.mipmap.ic_launcher
            )
        )
        builder.setMessage(message)
        builder.setCancelable(false)

        builder.setPositiveButton(
            resources.getString(R.string._ok)
        ) { dialog, which ->
            val mLithoDBVM by viewModels<LithoDBVM>()
            val mPermissionDBVM by viewModels<PermissionDBVM>()
            mBorwellDBVM.deleteAllBorewells()
            mLithoDBVM.deleteAllLithos()
            mPermissionDBVM.deleteAllPermissions()
            sessionManager.setToken("")
            sessionManager.setUserId("")
            sessionManager.setName("")
            sessionManager.setRoleType("")
            sessionManager.setIsPinSetup(false)
            sessionManager.setIsPassSetup(false)
            sessionManager.createLoginStatus(false)
            dialog!!.dismiss()
            logoutNav(context)
        }

        builder.setNegativeButton(
            resources.getString(R.string._cancel)
        ) { dialog, which ->
            dialog!!.dismiss()

        }
        builder.show()
    }

    /**
     * CLEAR_TASK with NEW_TASK starts the login screen as the root of a new task, with the
     * previous task's activities cleared; the given activity is finished as well.
     */
    private fun logoutNav(context: Activity) {
        val loginIntent = Intent(context, NewLoginActivity::class.java)
        loginIntent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TASK
                or Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(loginIntent)
        context.finish()
    }

    /**
     * A borderless, transparent dialog that cannot be dismissed by touch or back, so it stays up
     * until hideProgress is called.
     */
    private fun showProgress(activity: Activity) {
        dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.progress_bar_layout)
        dialog.show()
    }

    private fun hideProgress() {
        // The isShowing check skips the dismiss when the dialog is already closed.
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

}
