/*
 * Shows the locally stored borewell records marked FROM_SERVER in a RecyclerView and shows an
 * error text instead when there are none. onCreateView sets up the binding, session, locale and a
 * factory-built PostBorwellVM, then starts observing the borewell rows. Each emission updates the
 * list after a one-second delay. A tapped row opens either the lithology screen or the borewell
 * detail screen, depending on the click type. The shared dialog field links showProgress to
 * hideProgress, so it must be assigned before it is dismissed. A logout confirmation wipes the
 * borewell, lithology and permission tables and the session fields, then restarts the app at the
 * login activity.
 */
package com.britelix.tallavan.ui.fragments

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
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
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.activity.NewLoginActivity
import com.tallavan.nhpdss.databinding.LocalDataBinding
import com.tallavan.nhpdss.wr.db.models.BorwellTable
import com.tallavan.nhpdss.wr.db.vm.BorwellDBVM
import com.tallavan.nhpdss.wr.db.vm.LithoDBVM
import com.tallavan.nhpdss.wr.db.vm.PermissionDBVM
import com.tallavan.nhpdss.wr.factories.PostBorwellVMF
import com.tallavan.nhpdss.wr.repositories.MainRepository
import com.tallavan.nhpdss.wr.retrofit.RetrofitService
import com.tallavan.nhpdss.wr.ui.BorwellDetail
import com.tallavan.nhpdss.wr.ui.LithologyDetails
import com.tallavan.nhpdss.wr.ui.adapters.SavedBorwellsAdapter
import com.tallavan.nhpdss.wr.utils.Constants
import com.tallavan.nhpdss.wr.utils.SessionManager
import com.tallavan.nhpdss.wr.utils.Utill.observeOnce
import com.tallavan.nhpdss.wr.viewmodels.PostBorwellVM

/**
 * A simple [Fragment] subclass.
 * Use the [ServerDataFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class ServerDataFragment : Fragment(), SavedBorwellsAdapter.OnItemClickListener {
    private var param1: String? = null
    private var param2: String? = null
    lateinit var mbinding: LocalDataBinding
    private lateinit var mAdapter: SavedBorwellsAdapter
    /**
     * Log tag taken from the runtime class's simple name.
     */
    private val MyTAG = javaClass.simpleName
    /**
     * Fragment-scoped view model, created lazily on first access and kept across configuration
     * changes.
     */
    private val mBorwellDBVM: BorwellDBVM by viewModels()
    private lateinit var sessionManager: SessionManager
    private lateinit var postBorwellVM: PostBorwellVM
    /**
     * Assigned only by showProgress, so hideProgress throws UninitializedPropertyAccessException
     * if it runs before any showProgress call.
     */
    lateinit var dialog: Dialog
    lateinit var token: String
    var borewellTableList : List<BorwellTable> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads back the two strings that newInstance stored under the same keys; both stay null
        // when the fragment was built without arguments.
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mbinding = LocalDataBinding.inflate(layoutInflater)
        sessionManager = SessionManager(requireActivity())
        // Applies the language saved in the session to this context's resources before any other
        // setup.
        Constants.setAppLocale(requireContext(), sessionManager.getSelectedLanguage()["key_select_language"].toString())

        val apiService = RetrofitService.getInstance()
        val mainRepository = MainRepository(apiService)
        val factory = PostBorwellVMF(requireContext(), mainRepository)
        // Scoping the provider to this fragment with the custom factory gives the same
        // PostBorwellVM instance back after recreation instead of building a new repository-backed
        // one.
        postBorwellVM = ViewModelProvider(this, factory)[PostBorwellVM::class.java]


        // Reads the token from the session map into the field.
        token = sessionManager.getToken()["key_token"].toString()
        getAllBorewells()
        return mbinding.root
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String): ServerDataFragment {
            val fragment = ServerDataFragment()
            val args = Bundle()
            args.putString("param1", param1)
            args.putString("param2", param2)
            fragment.arguments = args
            return fragment
        }
    }
    private fun getAllBorewells(){
        val userId = sessionManager.getEmail()["key_email"].toString()
        // The observer is bound to the fragment's view lifecycle, so it is removed when the view
        // is destroyed.
        mBorwellDBVM.getAllBorewellsBySaved(Constants.FROM_SERVER).observe(viewLifecycleOwner){borewellList->
            val handler = Handler(Looper.getMainLooper())
            // Each database emission schedules its own delayed update, so several quick emissions
            // give several redraws one second apart from their arrival.
            handler.postDelayed({
                // The callback can fire after the fragment has left its activity; returning early
                // avoids touching requireActivity and the views at that point.
                if (!isAdded) return@postDelayed
                if (borewellList.size>0){
                    Log.e(MyTAG, "getAllBorewells: $borewellList", )
                    mbinding.plantsListRecycler.visibility = View.VISIBLE
                    mbinding.errorText.visibility = View.GONE
                    setupAdapterData(borewellList)
                }else{
                    mbinding.plantsListRecycler.visibility = View.GONE
                    mbinding.errorText.visibility = View.VISIBLE
                }
            }, 1000)
        }
    }
    /**
     * A new adapter is built on every emission, replacing the previous one rather than updating it
     * in place.
     */
    private fun setupAdapterData(data: List<BorwellTable>){
        mAdapter = SavedBorwellsAdapter()
        mAdapter.setAdapterData(data as ArrayList<BorwellTable>, requireActivity(), this, Constants.FROM_SERVER)
        mbinding.plantsListRecycler.adapter = mAdapter
    }
    override fun onDataClick(model: BorwellTable, pos: Int, type: Int) {
        // This delegate is scoped to the fragment, so it resolves to the same LithoDBVM instance
        // from the fragment's store on each click.
        val mLithoDBVM: LithoDBVM by viewModels()
        // Filled from the observed lithology rows; the screen launch does not read it.
        val savedlithoList : MutableList<Any> = mutableListOf()

        // type 5 opens the lithology screen, anything else the borewell details
        if (type == 5){
            showProgress(requireActivity())
            // observeOnce takes a single emission and then detaches, so later changes to the
            // lithology rows do not reopen the screen.
            mLithoDBVM.getLithoByBorwellId(model.borwellId).observeOnce(requireActivity(), Observer {
                savedlithoList.clear()
                savedlithoList.addAll(it)
                // The progress dialog stays up for these 1500 ms. LithologyDetails shows the
                // layers of a well that has them, and the form for its first layer otherwise.
                Handler(Looper.getMainLooper()).postDelayed(Runnable {
                    hideProgress()
                    openLithologyScreen(model)
                }, 1500)
            })
        } else{
            val i = Intent(requireActivity(),
                BorwellDetail::class.java)
            // The detail screen receives the row's id together with the borewell coordinates,
            // while the lithology screen receives borwellId and the user coordinates.
            i.putExtra(Constants.SELECTED_BORWELL_ID, model.id)
            i.putExtra(Constants.MARKER_LATITUDE, model.borewellLatitude)
            i.putExtra(Constants.MARKER_LONGITUDE, model.borewellLongitude)
            startActivity(i)
        }
    }
    private fun openLithologyScreen(model: BorwellTable){
        // Marks the lithology screen as editable and tags the caller as SERVER_DATA, along with
        // the well's id, area type and user position.
        var i = Intent(requireActivity(), LithologyDetails::class.java)
        i.putExtra(Constants.SELECTED_IS_EDITABLE, "YES")
        i.putExtra(Constants.SELECTED_BORWELL_ID, model.borwellId)
        i.putExtra(Constants.SELECTED_RURAL_URBAN, model.urbanRural)
        i.putExtra(Constants.SELECTED_RESI_INDL, model.resiIndus)
        i.putExtra(Constants.MARKER_LATITUDE, model.userLatitude)
        i.putExtra(Constants.MARKER_LONGITUDE, model.userLongitude)
        i.putExtra("FROM_SCREEN", "SERVER_DATA")
        startActivity(i)
    }

    /**
     * Non-cancelable, so the user must pick OK or Cancel. OK clears the three local tables, resets
     * the token, user id, name and role to empty, and clears the PIN, password and login flags
     * before navigating away.
     */
    fun logoutConformationAlert(context: Activity, message: String) {
        val alertBuilder = AlertDialog.Builder(context)
        alertBuilder.setTitle(context.getString(R.string.app_name))
        alertBuilder.setIcon(ContextCompat.getDrawable(requireActivity(),  R.mipmap.ic_launcher));
        alertBuilder.setMessage(message)
        alertBuilder.setCancelable(false)
        alertBuilder.setPositiveButton(resources.getString(R.string._ok),
            DialogInterface.OnClickListener { dialog, id ->
                val mBorwellDBVM: BorwellDBVM by viewModels()
                val mLithoDBVM: LithoDBVM by viewModels()
                val mPermissionDBVM: PermissionDBVM by viewModels()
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
            })
        alertBuilder.setNegativeButton(resources.getString(R.string._cancel)) { dialog, id ->
            dialog.dismiss()
        }
        alertBuilder.show()
    }
    private fun logoutNav(context : Activity){
        val intent = Intent(context, NewLoginActivity::class.java)
        // CLEAR_TASK together with NEW_TASK removes every activity in the current task, so Back
        // from the login screen cannot return here.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or
                Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
        // Finishes the calling activity explicitly as well as clearing its task.
        context.finish()
    }
    /**
     * Builds a fresh title-less dialog with a transparent window, and it cannot be dismissed by
     * touch or Back. The user stays blocked until hideProgress runs.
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
    private fun hideProgress() {
        // Dismisses only a showing dialog, so calling it twice does no harm.
        if (dialog.isShowing) dialog.dismiss()
    }
}
