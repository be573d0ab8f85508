/*
 * Lists the lithology records saved for local wells, handing the adapter one record per well id,
 * and uploads a chosen well's lithology and media to the server. getAllLithoData observes the
 * local table and fills SavedLithosAdapter, which calls back onDataClick with a row and an action
 * type. An upload runs in order: onDataClick reads the well's photo and video into videoData and
 * photoData, upload posts the well's rows, and on success the local rows are deleted, the server's
 * rows inserted and the media sent. A successful media answer shows successAlert, whose OK button
 * reloads the list.
 */
package com.tallavan.nhpdss.wr.ui.fragments

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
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
import androidx.lifecycle.LiveData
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
import com.tallavan.nhpdss.wr.utils.BorwellStatus
import com.tallavan.nhpdss.wr.utils.Constants
import com.tallavan.nhpdss.wr.utils.PathUtil
import com.tallavan.nhpdss.wr.utils.SessionManager
import com.tallavan.nhpdss.wr.utils.Utill.observeOnce
import com.tallavan.nhpdss.wr.viewmodels.PostLithoVM
import com.tallavan.nhpdss.wr.viewmodels.UpdateBorwellVM
import com.tallavan.nhpdss.wr.viewmodels.UploadMediaVM
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class LithoLocalBwDataFragment : Fragment(), SavedLithosAdapter.OnItemClickListener {

    /**
     * Log tag, public because UploadLithoListHandler also logs under it.
     */
    val MyTAG = javaClass.simpleName
    private var param1: String? = null
    private var param2: String? = null
    private var mAdapter: SavedLithosAdapter? = null
    /**
     * Session token, set in onCreateView; every request here sends it as "Bearer " plus this
     * value, so it must be set before any click is handled.
     */
    lateinit var token: String

    /**
     * Progress dialog, replaced by each showProgress call; hideProgress reaches only the latest
     * one and needs showProgress to have run first, since this lateinit has no value until then.
     */
    lateinit var dialog: Dialog
    lateinit var mbinding: LocalDataBinding
    /**
     * Created in onCreateView and replaced with a fresh instance on each upload; updateLithoToDB
     * sends the media through whichever instance is current.
     */
    private lateinit var uploadMedia: UploadMediaVM
    private lateinit var postLithoVM: PostLithoVM
    private lateinit var sessionManager: SessionManager
    /**
     * Fragment-scoped LithoDBVM used here for reading, deleting and inserting lithology rows.
     */
    private val mLithoDBVM by viewModels<LithoDBVM>()
    /**
     * Last LiveData observed by getAllLithoData; kept so a reload can detach its observers first,
     * otherwise each reload would add one more observer filling the adapter.
     */
    private var allLithoData: LiveData<*>? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    /**
     * Order matters: the session manager must exist before the locale and token are read from it,
     * and the binding must be inflated before getAllLithoData, whose delayed callback writes to
     * it.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mbinding = LocalDataBinding.inflate(layoutInflater)


        sessionManager = SessionManager(requireActivity())
        // The locale text comes from the session map; a missing key yields the text "null", since
        // toString on a null value returns that, and the same holds for the token below.
        Constants.setAppLocale(
            requireContext(),
            sessionManager.getSelectedLanguage()["key_select_language"].toString()
        )
        // One repository backs both view models, each built by its factory and scoped to this
        // fragment.
        val retrofitService: RetrofitService = RetrofitService.getInstance()
        val mainRepository = MainRepository(retrofitService)
        val uploadMediaVMF = UploadMediaVMF(requireContext(), mainRepository)
        uploadMedia = (ViewModelProvider(this, uploadMediaVMF)[UploadMediaVM::class.java])

        val postLithoVMF = PostLithoVMF(requireContext(), mainRepository)
        postLithoVM = (ViewModelProvider(this, postLithoVMF)[PostLithoVM::class.java])

        token = sessionManager.getToken()["key_token"].toString()
        Log.e(MyTAG, "onCreateView: token loaded")
        getAllLithoData()

        return mbinding.root
    }

    /**
     * Reloads the list: detaches the previous LiveData's observers, then observes the local-well
     * records. Each emission is applied 500 ms later on the main thread; a non-empty list shows
     * the recycler with a new adapter, an empty one shows errorText instead.
     */
    private fun getAllLithoData() {
        //all local lithos.
        allLithoData?.removeObservers(viewLifecycleOwner)
        mLithoDBVM.getAllLithoBySaved(Constants.FROM_LOCAL_BW).also { allLithoData = it }.observe(viewLifecycleOwner) {
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                // The delayed block can run after the view is destroyed; this return keeps it from
                // touching views that are gone.
                if (view == null) return@postDelayed
                if (it.isNotEmpty()) {
                    Log.e(MyTAG, "getAllBorewells: $it")
                    mbinding.plantsListRecycler.visibility = View.VISIBLE
                    mbinding.errorText.visibility = View.GONE
                    setupAdapterData(it as MutableList<LithoTable>?)
                } else {
                    mbinding.plantsListRecycler.visibility = View.GONE
                    mbinding.errorText.visibility =View.VISIBLE
                }
            }, 500)
        }
    }

    /**
     * Builds a new adapter from the rows keyed by borwellId; associateBy keeps the last row per
     * key, so rows with borwellIds 7, 7, 9 give two entries, the second 7 winning. A null or empty
     * list leaves the current adapter in place.
     */
    private fun setupAdapterData(data: MutableList<LithoTable>?) {
        if (data != null) {
            if (data.isNotEmpty()) {
                // removing duplicate ids
                val myMap = data.associateBy { it.borwellId }
                mAdapter = SavedLithosAdapter()
                mAdapter!!.setAdapterData(myMap as Map<String, LithoTable>, requireActivity(), this)
                mbinding.plantsListRecycler.adapter = mAdapter
            }
        }
    }

    /**
     * Adapter callback: DELETE_1 opens SavedAllLithos for the row's well id and source, UPLOAD_4
     * starts an upload, and any other type does nothing.
     */
    override fun onDataClick(model: LithoTable, pos: Int, type: Int) {
        /*** adapter delete and upload methods calling***/
        if (type == ActionType.DELETE_1) {
            val intent = Intent(requireContext(), SavedAllLithos::class.java)
            intent.putExtra(Constants.SELECTED_BORWELL_ID, model.borwellId)
            intent.putExtra(Constants.SOURCE, model.source)
            startActivity(intent)
        } else if (type == ActionType.UPLOAD_4) {
            // Once only: a kept observer would copy this well's media into a later upload.
            mLithoDBVM.getAllLithoBySavedAndBorwellId(Constants.FROM_LOCAL, model.borwellId)
                .observeOnce(this) {
                    // A null result means no media record for the well, so upload runs at once
                    // with videoData and photoData as they stand.
                    if (it != null){
                        val handler = Handler(Looper.getMainLooper())
                        handler.postDelayed({
                            // String templates turn a null field into the text "null", not an
                            // empty string; a null video becomes "".
                            videoData = it.video ?: ""
                            photoData = "${it.photo}"

                            // A null or empty photo skips the log lines.
                            if (!it.photo.isNullOrEmpty()){
                                Log.e(MyTAG,"upload: video uri found${it.video}")
                                Log.e(MyTAG,"upload: photo uri found${it.photo}")
                            }
                            // upload is called once videoData and photoData are set.
                            upload(model)
                        }, 200)
                    } else {
                        upload(model)
                    }

                }
        }
    }

    /**
     * Sends an edited borwell: an OLD status becomes EXISTING, the model is serialized with Gson
     * into a one-element JSON array, and the update request goes out only when againUpdated is 1.
     * On success the server's id replaces borwellId, source becomes FROM_SERVER and the local row
     * is updated; a failure shows the server's message. Offline, only a toast is shown.
     */
    private fun uploadServerUpdated(model: BorwellTable) {
        // The status change must come before serialization so the sent JSON carries EXISTING.
        if (model.oldNew == BorwellStatus.OLD) {
            model.oldNew = BorwellStatus.EXISTING
        }
        val upload_Array = JSONArray()
        val jsonObj = JSONObject(Gson().toJson(model))
        upload_Array.put(jsonObj)
        Log.e(MyTAG, "upload: $upload_Array")
        if (Constants.isOnline(requireActivity())) {
            showProgress(requireActivity())

            if (model.againUpdated == 1) {
                // upload updated data.
                val retrofitService: RetrofitService = RetrofitService.getInstance()
                val mainRepository = MainRepository(retrofitService)
                val updateBorwellVMF = UpdateBorwellVMF(requireContext(), mainRepository)
                val mUpdateBorwellVM =
                    ViewModelProvider(this, updateBorwellVMF)[UpdateBorwellVM::class.java]
                val mBorwellDBVM by viewModels<BorwellDBVM>()
                mUpdateBorwellVM.updateBorwell(
                    "Bearer $token", model.borwellId, upload_Array.toString()
                )

                //observing liveData on response.
                mUpdateBorwellVM.apiResponse.observe(requireActivity()) {
                    if (it.success) {

                        hideProgress()
                        // Written before updateBorewell so the updated local row carries the
                        // server's id.
                        model.borwellId = it.data.id
                        model.source = Constants.FROM_SERVER
                        mBorwellDBVM.updateBorewell(model)

                        Toast.makeText(requireActivity(), it.message, Toast.LENGTH_LONG).show()

                    } else {
                        hideProgress()
                        Constants.showAlertForValidation(requireActivity(), it.message)
                    }

                }
            }

        } else {
            Toast.makeText(
                requireActivity(), resources.getString(R.string.no_internet), Toast.LENGTH_SHORT
            ).show()
        }
    }

    var viewLithoList: List<ViewLithoTable> = ArrayList()
    /**
     * Holds the media URI text until upload's delayed block replaces it with the file's Base64
     * text, or with "" when the path does not resolve; updateLithoToDB receives the replaced
     * value.
     */
    var videoData = ""
    /**
     * Photo text from the local record, passed to the media upload without conversion.
     */
    var photoData = ""
    /**
     * uploadLithoList is filled by a one-time observer, and posting is scheduled from that
     * observer 1000 ms later, after the list is filled.
     */
    private fun upload(model: LithoTable) {
        // Offline, only a toast is shown and nothing is read or sent. Online, the progress dialog
        // stays up until a server answer hides it.
        val uploadLithoList = ArrayList<LithoTable>()
        if (Constants.isOnline(requireActivity())) {
            showProgress(requireActivity())
            // Reads this well's local rows from getLithoByBorwellIdNoMedia; these are the rows
            // posted and, on success, deleted. An empty result is sent as the JSON text "[]".
            mLithoDBVM.getLithoByBorwellIdNoMedia(Constants.FROM_LOCAL, model.borwellId)
                .observeOnce(this) {
                    if (it.isNotEmpty()) {
                        uploadLithoList.addAll(it)
                    }


            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({

                // convert video uri to media string.
                if (videoData.isEmpty()) {

                    videoData = ""

                } else {

                    val videoUri = Uri.parse(videoData)
                    val mPath = getAbsolutePathFromUri(videoUri)
                    // A path that does not resolve leaves no video to send.
                    val videoBase64: String =
                        if (mPath != null) PathUtil.getBase64StringFile(File(mPath)) else ""

                    videoData = videoBase64
                    if (videoBase64.isNotEmpty()) {
                        Log.e(MyTAG, "upload: video base64 found")
                    }
                }

                // Fresh view models per upload: a kept one hands its last answer to the observers below at once.
                val uploadRepository = MainRepository(RetrofitService.getInstance())
                postLithoVM = ViewModelProvider(ViewModelStore(), PostLithoVMF(requireContext(), uploadRepository))[PostLithoVM::class.java]
                uploadMedia = ViewModelProvider(ViewModelStore(), UploadMediaVMF(requireContext(), uploadRepository))[UploadMediaVM::class.java]
                // The lithology rows go as one JSON array of LithoTable objects; the answer is
                // observed once below.
                postLithoVM.updateBorwellLithology(
                    "Bearer $token", model.borwellId, Gson().toJson(uploadLithoList)
                )
                // Resolves to the same instance as the mLithoDBVM field, since the owner and class
                // match.
                val mLithoDBVM by viewModels<LithoDBVM>()
                postLithoVM.apiResponse.observeOnce(requireActivity()) {
                    if (it!!.success) {

                        //record update to local.

                        hideProgress()
                        // The answer must carry at least one item: data[0] is read here and again
                        // in updateLithoToDB.
                        model.lithoId = it.data[0].id
                        model.source = Constants.FROM_SERVER

                        // Removes the posted local copies; updateLithoToDB then inserts the
                        // server's versions in their place.
                        mLithoDBVM.deleteLitho(uploadLithoList) // delete that data from local litho.
                        Toast.makeText(
                            requireActivity(), it.message, Toast.LENGTH_LONG
                        ).show()


                        // After 300 ms the server rows are stored and the media upload is sent, so
                        // media goes only after a successful lithology post.
                        Handler(Looper.getMainLooper()).postDelayed({
                            updateLithoToDB(
                                model.borwellId, it.data, it.message, photoData, videoData
                            )
                        }, 300L)
                    } else {
                        hideProgress()
                        // On failure nothing is deleted and no media is sent; the local rows stay
                        // for a later try.
                        Constants.showAlertForValidation(requireActivity(), it.message)
                    }
                }
                // Registered before updateLithoToDB sends the media, so its answer is caught here;
                // success shows successAlert, whose OK reloads the list.
                uploadMedia.apiResponse.observeOnce(requireActivity()) {
                    if (it.success) {
                        hideProgress()
                        successAlert(it.message)

                    } else {
                        hideProgress()
                        Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
                    }
                }
            }, 1000L)
                }
        } else {
            Toast.makeText(
                requireActivity(), resources.getString(R.string.no_internet), Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Turns each server DataItem into a LithoTable with the server id in both id fields, null or
     * empty texts as "", empty photo and video, source FROM_SERVER and the final flag true. The
     * insert runs on a new thread, so the media upload goes out right after without waiting, with
     * data[0].borwellId converted by toInt(). The borwellId parameter is only logged.
     */
    private fun updateLithoToDB(
        borwellId: Int, data: List<DataItem>, message: String, photoData: String, videoData: String

    ) {

        Log.e(MyTAG, "updateLithoToDB borwellId : $borwellId")
        val lithoTable_List_Local = ArrayList<LithoTable>()
        data.forEach {
            val model = LithoTable(
                it.id,
                it.id,
                it.borwellSurveyId,
                it.createdBy,
                it.depthFrom,
                it.depthTo,
                if (it.formation.isNullOrEmpty()) "" else it.formation,
                if (it.pAquifer.isNullOrEmpty()) "" else it.pAquifer,
                if (it.mAquifer.isNullOrEmpty()) "" else it.mAquifer,
                if (it.age.isNullOrEmpty()) "" else it.age,
                if (it.recommended.isNullOrEmpty()) "" else it.recommended,
                if (it.min.isNullOrEmpty()) "" else it.min,
                if (it.max.isNullOrEmpty()) "" else it.max,
                if (it.code.isNullOrEmpty()) "" else it.code,
                if (it.colorCode.isNullOrEmpty()) "" else it.colorCode,
                if (it.casing.isNullOrEmpty()) "" else it.casing,
                if (it.yield.isNullOrEmpty()) "" else it.yield,
                if (it.remarks.isNullOrEmpty()) "" else it.remarks,
                "",
                "",
                if (it.createdAt.isNullOrEmpty()) "" else it.createdAt,
                if (it.updatedAt.isNullOrEmpty()) "" else it.updatedAt,
                Constants.FROM_SERVER,
                true
            )
            lithoTable_List_Local.add(model)

        }


        if (lithoTable_List_Local.size > 0) {
            val thread = Thread {
                Log.e(
                    MyTAG, "observerListener lithoTableList size : ${lithoTable_List_Local.size}"
                )
                Log.e(
                    MyTAG, "uploaded litho data to server : ${Gson().toJson(lithoTable_List_Local)}"
                )
                mLithoDBVM.insertLitho(lithoTable_List_Local)
            }
            thread.start()
        }

        //  upload media Using media upload.

        uploadMedia.uploadMedia(
            "Bearer $token",
            data[0].borwellId.toInt(),
            photoData,
            videoData
        )


    }

    /**
     * Looks up the DATA column of the URI through the content resolver. A null cursor gives null;
     * a missing column makes getColumnIndexOrThrow throw, which is caught as a RuntimeException,
     * logged, and also gives null. The finally block closes the cursor on every path, the early
     * return included.
     */
    fun getAbsolutePathFromUri(contentUri: Uri): String? {
        var cursor: Cursor? = null
        return try {
            val proj = arrayOf(MediaStore.Images.Media.DATA)
            cursor = requireContext().contentResolver.query(contentUri, proj, null, null, null)
            if (cursor == null) {
                return null
            }
            val column_index: Int = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            cursor.moveToFirst()
            cursor.getString(column_index)
        } catch (e: RuntimeException) {
            Log.e(
                "VideoViewerFragment", String.format(
                    "Failed in getting absolute path for Uri %s with Exception %s",
                    contentUri.toString(),
                    e.toString()
                )
            )
            null
        } finally {
            cursor?.close()
        }
    }

    /**
     * Cancelable message dialog; only its OK button reloads the list, and only while the fragment
     * still has a view. Dismissing it another way leaves the list as it was.
     */
    private fun successAlert(message: String) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireActivity())
        builder.setCancelable(true)
        builder.setTitle(resources.getString(R.string.app_name))
        builder.setMessage(message)
        builder.setPositiveButton(
            resources.getString(R.string._ok)
        ) { dialogInterface, i ->
            dialogInterface?.let {
                it.dismiss()
                if (view != null) getAllLithoData()
            }
        }
        val alert: AlertDialog = builder.create()
        alert.show()
    }

    /**
     * Asks before logging out and cannot be dismissed by back or an outside touch. OK calls the
     * delete-all methods of the three DB view models, clears the session fields and login status,
     * then opens the login screen; Cancel only closes the dialog.
     */
    fun logoutConformationAlert(context: Activity, message: String) {
        val builder: androidx.appcompat.app.AlertDialog.Builder =
            androidx.appcompat.app.AlertDialog.Builder(context)
        builder.setTitle(context.getString(R.string.app_name))
        builder.setIcon(
            ContextCompat.getDrawable(
                requireActivity(), R.mipmap.ic_launcher
            )
        ) // Set the icon
        builder.setMessage(message)
        builder.setCancelable(false)
        builder.setPositiveButton(resources.getString(R.string._ok)) { dialog, _ ->
            val mBorwellDBVM by viewModels<BorwellDBVM>()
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
            dialog.dismiss()
            logoutNav(context)
        }
        builder.setNegativeButton(resources.getString(R.string._cancel)) { dialog, _ ->
            dialog.dismiss()
        }

        builder.show()
    }

    /**
     * CLEAR_TASK with NEW_TASK drops the activities in the task and starts login as its only one;
     * finish also ends the given activity.
     */
    private fun logoutNav(context: Activity) {
        val intent = Intent(context, NewLoginActivity::class.java)
        // set the new task and clear flags
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(intent)
        context.finish()
    }

    /**
     * Each call builds a new dialog and overwrites the field; the user cannot dismiss it, so every
     * path after this call must reach hideProgress.
     */
    private fun showProgress(activity: Context) {
        dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.progress_bar_layout)
        dialog.show()
    }

    /**
     * Dismisses the latest dialog only if it is showing, so repeated calls do nothing more.
     */
    private fun hideProgress() {
        if (dialog.isShowing) dialog.dismiss()
    }

    companion object {

        @JvmStatic
        fun newInstance(param1: String, param2: String) = LithoLocalBwDataFragment().apply {
            arguments = Bundle().apply {
                putString("param1", param1)
                putString("param2", param2)
            }
        }
    }

    /**
     * Type of viewLithoList's elements, with photo and video as text, isUpload as a String and
     * isSync as a Boolean.
     */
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
        var isSync: Boolean,
    )
}
