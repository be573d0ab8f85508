/*
 * Lists the lithology rows saved on the device, grouped one entry per borewell, and uploads one
 * borewell's rows together with its photo and video. onCreateView sets up the view models and
 * reads the token, then getAllLithoData fills the list. Tapping an entry either opens the full
 * list for that borewell or starts an upload. An upload runs in a timed order: onDataClick copies
 * the media strings into videoData and photoData, upload posts the rows, and on success
 * updateLithoToDB saves the server's copies and sends the media, whose answer opens successAlert
 * to reload the list. The fragment keeps shared state in token, dialog, videoData, photoData and
 * the two upload view models, and each step of an upload reads and replaces it.
 */
package com.britelix.tallavan.ui.fragments

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.database.Cursor
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.google.gson.Gson
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.databinding.LocalDataBinding
import com.tallavan.nhpdss.wr.db.models.BorwellTable
import com.tallavan.nhpdss.wr.db.models.LithoTable
import com.tallavan.nhpdss.wr.db.vm.BorwellDBVM
import com.tallavan.nhpdss.wr.db.vm.LithoDBVM
import com.tallavan.nhpdss.wr.db.vm.PermissionDBVM
import com.tallavan.nhpdss.wr.factories.PostLithoVMF
import com.tallavan.nhpdss.wr.factories.UpdateBorwellVMF
import com.tallavan.nhpdss.wr.factories.UploadMediaVMF
import com.tallavan.nhpdss.wr.repositories.MainRepository
import com.tallavan.nhpdss.wr.responses.litho.DataItem
import com.tallavan.nhpdss.wr.retrofit.RetrofitService
import com.tallavan.nhpdss.activity.NewLoginActivity
import com.tallavan.nhpdss.wr.ui.SavedAllLithos
import com.tallavan.nhpdss.wr.ui.adapters.SavedLithosAdapter
import com.tallavan.nhpdss.wr.utils.ActionType
import com.tallavan.nhpdss.wr.utils.BorwellStatus.EXISTING
import com.tallavan.nhpdss.wr.utils.BorwellStatus.OLD
import com.tallavan.nhpdss.wr.utils.Constants
import com.tallavan.nhpdss.wr.utils.Constants.FROM_LOCAL
import com.tallavan.nhpdss.wr.utils.Constants.FROM_SERVER
import com.tallavan.nhpdss.wr.utils.Constants.SELECTED_BORWELL_ID
import com.tallavan.nhpdss.wr.utils.Constants.SOURCE
import com.tallavan.nhpdss.wr.utils.PathUtil
import com.tallavan.nhpdss.wr.utils.SessionManager
import com.tallavan.nhpdss.wr.utils.Utill.observeOnce
import com.tallavan.nhpdss.wr.viewmodels.PostLithoVM
import com.tallavan.nhpdss.wr.viewmodels.UpdateBorwellVM
import com.tallavan.nhpdss.wr.viewmodels.UploadMediaVM
import java.io.File
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Receives row taps from SavedLithosAdapter through onDataClick, which is the only entry point to
 * the upload path.
 */
class LithoGroupDataFragment : Fragment(), SavedLithosAdapter.OnItemClickListener {


    /**
     * Built again by setupAdapterData on every emission of the local rows, so the RecyclerView
     * always gets a fresh adapter.
     */
    private lateinit var mAdapter: SavedLithosAdapter
    /**
     * Set in onCreateView. The delayed callbacks check view first, because the binding outlives a
     * destroyed view.
     */
    lateinit var mbinding: LocalDataBinding
    /**
     * Filled from the bundle that newInstance writes, under the same keys.
     */
    private var param1: String? = null
    private var param2: String? = null
    private lateinit var sessionManager: SessionManager
    /**
     * Assigned only by showProgress. hideProgress reads it, so it must never run before the first
     * showProgress; in this fragment every hideProgress follows a showProgress.
     */
    lateinit var dialog: Dialog
    /**
     * Read once in onCreateView and sent as "Bearer <token>" on each request. A missing map entry
     * turns into the text "null" through toString.
     */
    lateinit var token: String
    /**
     * First created in onCreateView with the fragment as owner. upload replaces it with a fresh
     * instance on every run.
     */
    private lateinit var uploadMedia: UploadMediaVM
    val MyTAG = this::class.java.simpleName
    /**
     * Fragment-scoped. Every other `by viewModels<LithoDBVM>()` in this class gets this same
     * instance back.
     */
    private val mLithoDBVM by viewModels<LithoDBVM>()
    private lateinit var postLithoVM: PostLithoVM

    var viewLithoList: MutableList<ViewLithoTable> = mutableListOf()


    /**
     * Start empty. onDataClick fills both with media strings from the database. upload then
     * overwrites videoData with the Base64 file content, or with "" if the file cannot be found.
     */
    var videoData: String = ""
    var photoData: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are optional. Without a bundle both params stay null.
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment

        mbinding = LocalDataBinding.inflate(layoutInflater)
        // Needs the activity, and must exist before the locale and token reads below.
        sessionManager = SessionManager(requireActivity())
        // Applies the language the user saved before anything else in the view is read.
        Constants.setAppLocale(
            requireContext(),
            sessionManager.getSelectedLanguage()["key_select_language"].toString()
        )


        val ser = RetrofitService.getInstance()


        // A single repository serves both view models created here. upload builds its own
        // repository for its fresh instances.
        val mainRepository = MainRepository(ser)
        // Scoped to the fragment, so the factory runs only the first time and later calls return
        // the existing instance.
        uploadMedia = ViewModelProvider(
            this,
            UploadMediaVMF(
                requireContext(),
                mainRepository
            )
        )[UploadMediaVM::class.java]
        postLithoVM = ViewModelProvider(
            this,
            PostLithoVMF(
                requireContext(),
                mainRepository
            )
        )[PostLithoVM::class.java]

        token = sessionManager.getToken()["key_token"].toString()
        Log.e(MyTAG, "onCreateView: Bearer token loaded")

        // Starts the list load. It observes with viewLifecycleOwner, so updates stop when the view
        // is destroyed.
        getAllLithoData()

        return mbinding.root
    }

    /**
     * Observes the locally saved rows. Each emission is handled after 500 ms, and the check on
     * view drops it if the view has gone during that wait.
     */
    private fun getAllLithoData() {
        mLithoDBVM.getAllLithoBySaved(FROM_LOCAL).observe(viewLifecycleOwner){
            Handler(Looper.getMainLooper()).postDelayed({
                if (view == null) return@postDelayed

                // An empty result hides the list and shows the error text instead, so the screen
                // never shows an empty list with no message.
                if (it.size > 0) {
                    Log.e(MyTAG, "getAllBorewells: ${it}")
                    mbinding.plantsListRecycler.visibility = View.VISIBLE
                    mbinding.errorText.visibility = View.GONE
                    setupAdapterData(it)
                }else {
                    mbinding.plantsListRecycler.visibility = View.GONE
                    mbinding.errorText.visibility = View.VISIBLE
                }
            }, 500)
        }
    }

    /**
     * Builds one adapter entry per borewell. associateBy keeps the last row for each key: rows
     * with borwellId 7, 7, 9 give two entries, and the second row with 7 wins. A null or empty
     * list leaves the old adapter in place.
     */
    private fun setupAdapterData(data: List<LithoTable>?) {
        if (data!=null&&data.size>0) {
            val myMap = data.associateBy { it.borwellId }
            mAdapter = SavedLithosAdapter()
            mAdapter.setAdapterData(myMap as Map<String, LithoTable>,
                requireActivity(), this)
            mbinding.plantsListRecycler.adapter = mAdapter
        }
    }

    /**
     * type chooses the action. Values other than DELETE_1 and UPLOAD_4 do nothing.
     */
    override fun onDataClick(model: LithoTable, pos: Int, type: Int) {

        if (type == ActionType.DELETE_1) {
            // Opens SavedAllLithos for this borewell and passes its id and source as extras.
            startActivity(Intent(requireContext(),
                SavedAllLithos::class.java).putExtra(SELECTED_BORWELL_ID,model.borwellId).
            putExtra(SOURCE,model.source))

        }else if (type==ActionType.UPLOAD_4) {
            // upload(model) is called right after this observe, so videoData and photoData are
            // filled in only later. upload reads them after its own 1000 ms delay, which keeps
            // that order. Once only: a kept observer would copy this well's media into a later upload.
            mLithoDBVM.getAllLithoBySavedAndBorwellId(FROM_LOCAL, model.borwellId)
                .observeOnce(this){ it1->
                    if (it1 != null) {
                        Handler(Looper.getMainLooper()).postDelayed({
                            videoData = it1.video.toString()
                            photoData = it1.photo.toString()

                            // A null or empty photo skips the log lines.
                            if(!it1.photo.isNullOrEmpty()){
                                Log.e(MyTAG, "upload: video uri found" + it1.video)
                                Log.e(MyTAG, "upload: photo uri found" + it1.photo)
                            }
                        },200)
                    }
                }
            upload(model)
        }
    }

    /**
     * Sends one borewell record to the server as a single-element JSON array and saves the
     * server's reply back to the local database.
     */
    @Throws(JSONException::class)
    private fun uploadServerUpdated(model: BorwellTable) {
        if (model.oldNew.equals(OLD))
            model.oldNew = EXISTING
        val dataJrr = JSONArray()

            dataJrr.put(JSONObject(Gson().toJson(model)))

        Log.e(MyTAG, "upload: $dataJrr")
        when (Constants.isOnline(requireActivity())) {
            true -> {
                showProgress(requireActivity())

                if(model.againUpdated==1){
                    val ser = RetrofitService.getInstance()
                    val mainRepository = MainRepository(ser)
                    val updateBorwellVM: UpdateBorwellVM = ViewModelProvider(
                        this,
                        UpdateBorwellVMF(
                            requireContext(),
                            mainRepository
                        )
                    ).get(UpdateBorwellVM::class.java)
                    val mBorwellDBVM by viewModels<BorwellDBVM>()
                    updateBorwellVM.updateBorwell(
                        "Bearer $token",
                        model.borwellId,
                        dataJrr.toString()
                    )
                    updateBorwellVM.apiResponse.observe(requireActivity()) { response ->
                        if (response.success == true) {
                            hideProgress()

                            model.borwellId = (response.data.id)
                            model.source = FROM_SERVER


                            mBorwellDBVM.updateBorewell(model)


                            Toast.makeText(
                                requireActivity(),
                                response.message,
                                Toast.LENGTH_LONG
                            ).show()
                        } else {
                            hideProgress()

                            Constants.showAlertForValidation(
                                requireActivity(),
                                response.message
                            )

                        }
                    }
                }
            }

            false -> {
                Toast.makeText(requireActivity(), resources.getString(R.string.no_internet), Toast.LENGTH_SHORT).show()
            }
        }

    }


    /**
     * Offline, only a toast is shown. Online, the progress dialog stays up from this point until
     * one of the response observers below hides it.
     */
    private fun upload(model: LithoTable) {

        // Empty until the one-shot query fills it. The delayed block reads it after that.
        var uploadLithoList : List<LithoTable> = ArrayList()

        when (Constants.isOnline(requireActivity())) {
            true -> {
                showProgress(requireActivity())
                // Read once, so a later change to these rows cannot start a second upload.
                mLithoDBVM.getLithoByBorwellIdNoMedia(FROM_LOCAL, model.borwellId).observeOnce(
                    this
                ) {
                    uploadLithoList = it

                // The request is built only after the query above has filled uploadLithoList.
                // The 1000 ms delay still lets the 200 ms delayed copy of photo and video in
                // onDataClick land before the request is built.
                Handler(Looper.getMainLooper()).postDelayed({
                    // Stays null when there is no video or when the Uri cannot be resolved to a
                    // path.
                    var filePath:String?=null
                    // An empty videoData means no video is sent. Otherwise the content Uri is
                    // resolved to a file path and the file is read as Base64 off the main thread.
                    // If the path lookup returns null, no video is sent.
                    Thread {
                    if (videoData.isEmpty()) {
                        videoData = ""
                    } else {
                        filePath = getAbsolutePathFromUri(Uri.parse(videoData))
                        videoData = filePath?.let { PathUtil.getBase64StringFile(File(it)) } ?: ""

                        if(videoData.length >0){
                            Log.e(MyTAG, "upload: video base64 found" )
                        }

                    }
                    // Back on the main thread, because LiveData observers must be registered there
                    // and the toasts and dialogs need it.
                    Handler(Looper.getMainLooper()).post {

                    // Fresh view models per upload: a kept one hands its last answer to the observers below at once.
                    val uploadRepository = MainRepository(RetrofitService.getInstance())
                    postLithoVM = ViewModelProvider(ViewModelStore(), PostLithoVMF(requireContext(), uploadRepository))[PostLithoVM::class.java]
                    uploadMedia = ViewModelProvider(ViewModelStore(), UploadMediaVMF(requireContext(), uploadRepository))[UploadMediaVM::class.java]
                    // The request body is the Gson JSON array of every row the query returned for
                    // this borewell.
                    postLithoVM.updateBorwellLithology(

                        "Bearer $token",
                        model.borwellId,
                        Gson().toJson(uploadLithoList)

                    )
                    // This lazy delegate resolves to the same fragment-scoped LithoDBVM as
                    // mLithoDBVM, and it is created at its first use on success.
                    val mLithoDBVM1 by viewModels<LithoDBVM>()
                    // Uses the activity as owner and listens once. A null response throws at `!!`.
                    postLithoVM.apiResponse.observeOnce(requireActivity()) { response ->



                        if (response!!.success == true) {
                            hideProgress()
                            // Reads the id of the first returned item. A successful answer
                            // therefore needs at least one item, or get(0) throws.
                            model.lithoId = (response.data.get(0).id)
                            model.source = FROM_SERVER

                            // Removes the local rows that were just sent. updateLithoToDB later
                            // inserts the server's versions in their place.
                            mLithoDBVM1.deleteLitho(uploadLithoList)

                            Toast.makeText(requireActivity(), response.message, Toast.LENGTH_LONG).show()

                            // After 300 ms, stores the server rows and sends photoData, which
                            // still holds the database string, and videoData, which now holds
                            // Base64 or "".
                            Handler(Looper.getMainLooper()).postDelayed({
                                updateLithoToDB(
                                    model.borwellId, response.data, response.message,

                                    photoData, videoData
                                )
                            }, 300)

                        } else {
                            hideProgress()

                            Constants.showAlertForValidation(
                                requireActivity(),
                                response.message
                            )

                        }
                    }
                    // Registered before updateLithoToDB sends the media request, so this one-shot
                    // observer receives that answer. Success leads to successAlert and a list
                    // reload.
                    uploadMedia.apiResponse.observeOnce(requireActivity()){response->
                        if (response.success) {
                            hideProgress()
                            successAlert(
                                response.message.toString())
                        } else
                        {
                            hideProgress()
                            Toast.makeText(requireContext(), response.message, Toast.LENGTH_SHORT).show()
                        }
                    }


                    }
                    }.start()
                }, 1000)
                }
            }

            false -> {
                Toast.makeText(requireActivity(), resources.getString(R.string.no_internet), Toast.LENGTH_SHORT).show()
            }
        }

    }

    /**
     * Turns each server item into a LithoTable marked FROM_SERVER and synced, with photo and video
     * cleared. Any null or empty text field is stored as "". For example, a null formation and a
     * "Sand" formation become "" and "Sand".
     */
    private fun updateLithoToDB(
        borwellId: Int, data: List<DataItem>, message: String,
        photoList: String, videoList: String
    ) {

        Log.e(MyTAG, "updateLithoToDB borwellId : $borwellId")

        var lithoTableList: MutableList<LithoTable> = ArrayList()

        data.forEach {

            lithoTableList.add(
                LithoTable(
                    lithoId = it.id,
                    id = it.id,
                    borwellId = it.borwellSurveyId,
                    createdBy = it.createdBy,
                    depthFrom = it.depthFrom,
                    depthTo = it.depthTo,
                    formation = it.formation.let { if (it.isNullOrEmpty()) "" else it },
                    pAquifer = it.pAquifer.let { if (it.isNullOrEmpty()) "" else it },
                    mAquifer = it.mAquifer.let { if (it.isNullOrEmpty()) "" else it },
                    age = it.age.let { if (it.isNullOrEmpty()) "" else it },
                    recommended = it.recommended.let { if (it.isNullOrEmpty()) "" else it },
                    min = it.min.let { if (it.isNullOrEmpty()) "" else it },
                    max = it.max.let { if (it.isNullOrEmpty()) "" else it },
                    code = it.code.let { if (it.isNullOrEmpty()) "" else it },
                    colorCode = it.colorCode.let { if (it.isNullOrEmpty()) "" else it },
                    casing = it.casing.let { if (it.isNullOrEmpty()) "" else it },
                    yield = it.yield.let { if (it.isNullOrEmpty()) "" else it },
                    remarks = it.remarks.let { if (it.isNullOrEmpty()) "" else it },
                    photo = "", video = "",
                    createdAt = it.createdAt.let { if (it.isNullOrEmpty()) "" else it },
                    updatedAt = it.updatedAt.let { if (it.isNullOrEmpty()) "" else it },
                    source = FROM_SERVER,
                    isSync = true
                )
            )
        }

        // The insert runs on its own thread and only when the server returned rows.
        if (lithoTableList.isNotEmpty()) {
            Thread(Runnable {

                Log.e(MyTAG, "observerListener lithoTableList size : ${lithoTableList.size}")

                Log.e(
                    MyTAG,
                    "uploaded litho data to server : " + Gson().toJson(lithoTableList)
                )


                mLithoDBVM.insertLitho(
                    lithoTableList
                )
            }).start()
        }

        // Runs even when no rows were inserted. It uses the first item's borwellId and sends both
        // media strings in one request.
        uploadMedia.uploadMedia(
            "Bearer $token", data.get(0).borwellId.toInt(),photoList, videoList
        )
    }

    /**
     * Resolves a content Uri to a file path through the DATA column. A null cursor returns null. A
     * missing column or an empty cursor throws a RuntimeException on read, which is logged and
     * gives null. finally closes the cursor on every path, including the early return.
     */
    fun getAbsolutePathFromUri(contentUri: Uri): String? {
        var result: String? = null
        val proj = arrayOf(MediaStore.Images.Media.DATA)
        var cursor: Cursor? = null
        try {
            cursor = requireContext().contentResolver.query(
                contentUri,
                proj,
                null,
                null,
                null
            )
            if (cursor == null) {
                return null
            }
            val column_index: Int = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            // The boolean result is ignored. On an empty cursor, getString throws, and the catch
            // turns that into null.
            cursor.moveToFirst()
            result = cursor.getString(column_index)
        } catch (e: java.lang.RuntimeException) {
            Log.e(
                "VideoViewerFragment",
                String.format(
                    "Failed in getting absolute path for Uri %s with Exception %s",
                    contentUri.toString(),
                    e.toString()
                )
            )

        } finally {
            cursor?.close()
        }
        return result
    }

    /**
     * The OK button closes the dialog and reloads the list if the view still exists. Because the
     * dialog is cancelable, leaving it another way skips the reload.
     */
    private fun successAlert(message: String) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireActivity())
        builder.setCancelable(true)
        builder.setTitle(resources.getString(R.string.app_name))
        builder.setMessage(message)
        builder.setPositiveButton(resources.getString(R.string._ok)) { dialog, which ->
            if (dialog != null) {
                dialog.dismiss()
                // refresh the litho list
                if (view != null) getAllLithoData()

            }
        }

        val alert: AlertDialog = builder.create()

        alert.show()

    }

    /**
     * The dialog cannot be dismissed without a choice. OK clears the borewell, litho and
     * permission tables and the session, then goes to login. Cancel only closes the dialog.
     */
    fun logoutConformationAlert(context: Activity, message: String) {

        val builder: androidx.appcompat.app.AlertDialog.Builder = androidx.appcompat.app.AlertDialog.Builder(context)
        builder.setTitle(context.getString(R.string.app_name))
        builder.setIcon(ContextCompat.getDrawable(requireActivity(), R.mipmap.ic_launcher))
        builder.setMessage(message)
        builder.setCancelable(false)
        builder.setPositiveButton(resources.getString(R.string._ok)) { dialog: DialogInterface, which: Int ->


            val mBorwellDBVM by viewModels<BorwellDBVM>()
            val mLithoDBVM by viewModels<LithoDBVM>()
            val mPermissionDBVM by viewModels<PermissionDBVM>()
            mBorwellDBVM.deleteAllBorewells()
            mLithoDBVM.deleteAllLithos()
            mPermissionDBVM.deleteAllPermissions()

            // Empty token and login status false, so the next start requires a fresh login.
            sessionManager.setToken("")
            sessionManager.setUserId("")
            sessionManager.setName("")
            sessionManager.setRoleType("")

            sessionManager.setIsPinSetup(false)
            sessionManager.setIsPassSetup(false)
            sessionManager.createLoginStatus(false)


            dialog.dismiss()
            logoutNav(context)


        }
        builder.setNegativeButton(resources.getString(R.string._cancel)) { dialog, which ->
            dialog.dismiss()
        }
        builder.show()


    }

    /**
     * NEW_TASK together with CLEAR_TASK removes the whole back stack, leaving the login screen as
     * the only activity. finish closes the activity passed in.
     */
    private fun logoutNav(context: Activity) {

        val intent: Intent
        intent = Intent(context, NewLoginActivity::class.java)
        intent!!.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(intent)
        context.finish()

    }

    /**
     * Creates a new blocking dialog on each call and stores it in dialog. It cannot be cancelled
     * by the user, so only hideProgress closes it.
     */
    private fun showProgress(activity: Context) {
        dialog = Dialog(activity)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.setCancelable(false)
        dialog!!.setContentView(R.layout.progress_bar_layout)
        dialog!!.show()
    }

    /**
     * Closes only the dialog from the most recent showProgress. If that dialog is already closed,
     * the call does nothing.
     */
    private fun hideProgress() {
        if (dialog.isShowing) {
            dialog!!.dismiss()
        }
    }


    data class ViewLithoTable(
        var id: Int,
        var lithoId: Int,
        var borwellId: Int,
        var createdBy: Int,
        var depthFrom: Int,
        var depthTo: Int,
        var formation: String,
        var pAquifer: String,
        var mAquifer: String,
        var age: String,
        var recommended: String,
        var min: String,
        var max: String,
        var code: String,
        var casing: String,
        var yield: String,
        var remarks: String,
        var photo: String,
        var video: String,
        var createdAt: String,
        var updatedAt: String,
        var isUpload: String,
        var source: String,
        var isSync: Boolean
    )

    companion object {

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment LithoGroupDataFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            LithoGroupDataFragment().apply {
                // Written under the same "param1" and "param2" keys that onCreate reads back.
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }
}
