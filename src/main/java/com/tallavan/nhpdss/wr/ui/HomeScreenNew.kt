/*
 * Shows the well registration home screen: a greeting header, an auto-scrolling banner and a
 * two-column grid of tiles that open the app's screens. onCreate applies the saved language and
 * fills the header. It sends users without a stored profile to registration before any tile is
 * built. initializeHomeList mixes fixed tiles (ids 1 to 3) with tiles 4 to 8 chosen from the
 * permission table and the user type, all kept in one shared list. resetMyAdapter turns that list
 * into a fresh adapter whose click handler routes by tile title. Refresh downloads the locations
 * again and restarts the screen, while logout wipes the local tables, the NHP folder and the
 * session before opening login.
 */
package com.tallavan.nhpdss.wr.ui

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.activity.ModuleActivity
import com.tallavan.nhpdss.activity.NewLoginActivity
import com.tallavan.nhpdss.activity.RegistrationActivity
import com.tallavan.nhpdss.database.DBHelper
import com.tallavan.nhpdss.databinding.PreHomeScreenBinding
import com.tallavan.nhpdss.model.ONEUSERMODEL
import com.tallavan.nhpdss.wr.db.models.PermissionTable
import com.tallavan.nhpdss.wr.db.vm.BorwellDBVM
import com.tallavan.nhpdss.wr.db.vm.DisttDBVM
import com.tallavan.nhpdss.wr.db.vm.GpDBVM
import com.tallavan.nhpdss.wr.db.vm.LithoDBVM
import com.tallavan.nhpdss.wr.db.vm.PermissionDBVM
import com.tallavan.nhpdss.wr.db.vm.RockTypeDBVM
import com.tallavan.nhpdss.wr.db.vm.TalukDBVM
import com.tallavan.nhpdss.wr.db.vm.VillageDBVM
import com.tallavan.nhpdss.wr.responses.home.HomeItem
import com.tallavan.nhpdss.wr.ui.adapters.BannerAdapter
import com.tallavan.nhpdss.wr.ui.adapters.HomeItemsAdapter
import com.tallavan.nhpdss.wr.utils.Constants
import com.tallavan.nhpdss.wr.utils.SessionManager
import com.tallavan.nhpdss.wr.utils.UserPermissions
import java.io.File

class HomeScreenNew : LocationFetch() {
    lateinit var mbinding: PreHomeScreenBinding
    private lateinit var sessionManager: SessionManager
    /**
     * Opened in onCreate and used there to check for and read the single stored user profile.
     */
    var db: DBHelper? = null
    private val MyTAG = javaClass.simpleName

    /**
     * Loaded from DBHelper in onCreate; tile building dereferences it with !!, so it must be set
     * before initializeHomeList runs.
     */
    var oneusermodel: ONEUSERMODEL? = null

    /**
     * Activity-scoped, so the PermissionDBVM obtained again inside the logout handler is this same
     * instance.
     */
    val mPermissionDBVMM: PermissionDBVM by viewModels()

    private var images: ArrayList<Int>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sessionManager = SessionManager(this)
        val obj = sessionManager.getSelectedLanguage()
        // If the key is absent the map lookup gives null, and lang.toString() then passes the text
        // "null" on to setAppLocale.
        val lang = obj["key_select_language"]

        // The locale is applied before the layout is inflated, so the views and the getString
        // calls below resolve in the chosen language.
        Constants.setAppLocale(this@HomeScreenNew, lang.toString())
        mbinding = PreHomeScreenBinding.inflate(layoutInflater)
        val view = mbinding.root
        setContentView(view)

        val tv = resources.getString(R.string._hi)
        val name = String.format(tv, sessionManager.getName().get("key_name").toString())
        mbinding.tvName.text = name

        mbinding.include.leftHeaderIcon.setOnClickListener {
            startActivity(Intent(this@HomeScreenNew, ModuleActivity::class.java))
            finish()
        }

        val greet = Constants.getDayGreeting(this@HomeScreenNew)

        val userName = sessionManager.getName().get("key_name")
        val userRole = sessionManager.getRoleType().get("key_role_name")

        // Overwrites the text set above with the greeting, the name and a second line holding the
        // role; a missing session value shows up as "null" through string concatenation.
        mbinding.tvName.text = greet + userName + "\n" + "Role: " + userRole


        // Matches English phrases inside the greeting text; if none of the four is found, the
        // image keeps whatever the layout set.
        if (greet.contains("Good Morning")){
            mbinding.image.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable._morning, null))
        } else if (greet.contains("Good Afternoon")) {
            mbinding.image.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable._afternoon, null))
        } else if (greet.contains("Good Evening")) {
            mbinding.image.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable._evening, null))
        } else if (greet.contains("Good Night")) {
            mbinding.image.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable._night, null))
        }

        mbinding.include.title.text = resources.getString(R.string.well_registration)
        mbinding.include.ivHome.visibility = View.GONE
        mbinding.include.leftHeaderIcon.visibility = View.VISIBLE

        // Replaces the listener set earlier, since a view holds only one click listener, so the
        // back icon just closes this screen.
        mbinding.include.leftHeaderIcon.setOnClickListener {
            finish()
        }

        // Logout always goes through the confirmation dialog before anything is deleted.
        mbinding.include.rightHeaderIcon.setOnClickListener {
            logoutConformationAlert(
                this@HomeScreenNew, resources.getString(R.string.logout_confirmation)
            )
        }


        // The version shown is the fixed text "0.9 v" placed into the app_version format string.
        val strVersion = String.format(resources.getString(R.string.app_version), "0.9 v")
        mbinding.bottomLayout.tvVersion.text = strVersion

        // Tapping the version passes the device UUID, prefixed by its label, to
        // Constants.showAndShareAlert.
        mbinding.bottomLayout.tvVersion.setOnClickListener {
            Constants.showAndShareAlert(this@HomeScreenNew,
                resources.getString(R.string.device_uuid) + Constants.getMyUUID(this@HomeScreenNew))
        }

        db = DBHelper(this@HomeScreenNew)

        // Without a stored profile the user is sent to registration, and the return keeps
        // initializeHomeList from dereferencing a null oneusermodel.
        if (db!!.CheckOneUserProfile()) {

            oneusermodel = ONEUSERMODEL()
            oneusermodel = db!!.oneUserInfo
            println("Name===" + oneusermodel!!.getKEY_usertype())
        } else {
            val inew = Intent(this@HomeScreenNew, RegistrationActivity::class.java)
            startActivity(inew)
            finish()
            return
        }


        // Runs only after oneusermodel is loaded, because every tile choice past id 3 depends on
        // its user type.
        this.initializeHomeList()
        this.getImagesData()
    }

    /**
     * Fills the banner with two fixed drawables and hands them to setupBannerView.
     */
    private fun getImagesData() {
        images = ArrayList()
        images!!.add(R.drawable.image5)
        images!!.add(R.drawable.image6)
        setupBannerView(images!!)
    }

    /**
     * Starts auto-scroll with a 3000 ms interval, loops back after the last page and pauses while
     * touched. The tab strip is linked to the pager as its indicator before the adapter supplies
     * the images.
     */
    private fun setupBannerView(images: ArrayList<Int>) {
        mbinding.viewBanner.startAutoScroll()
        mbinding.viewBanner.interval = 3000
        mbinding.viewBanner.isCycle = true
        mbinding.viewBanner.isStopScrollWhenTouch = true
        mbinding.tabBanner.setupWithViewPager(mbinding.viewBanner, true)
        mbinding.viewBanner.adapter = BannerAdapter(this, images)
    }

    /**
     * Shared by the permission observer, the fixed tiles and the delayed redraw. Ids 1 to 3 are
     * fixed and 4 to 8 come from permissions, and the id decides both which tiles get removed and
     * their order on screen.
     */
    val recyclerDataArrayList = ArrayList<HomeItem>()

    private fun initializeHomeList() {

        // Starts from empty so that a second call does not leave duplicate fixed tiles in the
        // list.
        recyclerDataArrayList.clear()


        val userPermissionList = mPermissionDBVMM.getAllPermissions
        // The observer fires again whenever the permission table changes. Each call replaces the
        // permission tiles in the shared list and rebuilds the grid.
        userPermissionList.observe(this, object : Observer<List<PermissionTable>> {
            override fun onChanged(permissionList: List<PermissionTable>) {

                // Only permission tiles are dropped, so the fixed ids 1 to 3 stay; without this,
                // each emission would add its tiles a second time.
                recyclerDataArrayList.removeAll { it.id in 4..8 }
                if (permissionList.isNotEmpty()) {

                    // Each row is tested against every rule, so a permission name that appears
                    // twice in the table adds its tile twice.
                    for (index in 0 until permissionList.size) {

                        val name = permissionList[index].name

                        if (name == UserPermissions.ADD_NEW) {
                            if (oneusermodel!!.getKEY_usertype().equals("office-user") ||
                                oneusermodel!!.getKEY_usertype().equals("outer-user")
                            ) {
                                recyclerDataArrayList.add(
                                    HomeItem(
                                        8,
                                        getString(R.string.add_new),
                                        R.drawable.ic_add
                                    )
                                )

                            }
                        }

                        // EDIT_DATA grants two tiles: upload (id 7) here and download (id 6) in
                        // the next block.
                        if (name == UserPermissions.EDIT_DATA) {
                            if (oneusermodel!!.getKEY_usertype().equals("office-user") ||
                                oneusermodel!!.getKEY_usertype().equals("outer-user")
                            ) {
                                recyclerDataArrayList.add(
                                    HomeItem(
                                        7,
                                        getString(R.string.upload_data),
                                        R.drawable.ic_pencil
                                    )
                                )
                            }
                        }

                        if (name == UserPermissions.EDIT_DATA) {
                            if (oneusermodel!!.getKEY_usertype().equals("office-user") ||
                                oneusermodel!!.getKEY_usertype().equals("outer-user")
                            ) {
                                recyclerDataArrayList.add(
                                    HomeItem(
                                        6,
                                        getString(R.string.download_),
                                        R.drawable.ic_c_download
                                    )
                                )
                            }
                        }

                        // The update and existing-data tiles are for office-user only; an
                        // outer-user holding these permissions gets no tile for them.
                        if (name == UserPermissions.UPDATE_INFO) {

                            if (oneusermodel!!.getKEY_usertype().equals("office-user")) {

                                recyclerDataArrayList.add(
                                    HomeItem(5, getString(R.string.new_info), R.drawable.ic_pencil)
                                )
                            }

                        }

                        if (name == UserPermissions.OLD) {

                            if (oneusermodel!!.getKEY_usertype().equals("office-user")) {
                                recyclerDataArrayList.add(
                                    HomeItem(
                                        4,
                                        getString(R.string._existing),
                                        R.drawable.ic_pencil
                                    )
                                )
                            }
                        }

                    }
                }

                // Example: an office-user holding ADD_NEW and EDIT_DATA ends with ids 8, 7 and 6,
                // then the fixed 3, 2 and 1, filling the two columns row by row.
                recyclerDataArrayList.sortByDescending { it.id }
                resetMyAdapter(recyclerDataArrayList)
            }

        })




        // Every user type gets the litho tile; the observer's removeAll never touches id 3, so it
        // survives each rebuild.
        recyclerDataArrayList.add(HomeItem(3, getString(R.string._litho), R.drawable.bw_old_green))

        // Refresh and settings need one of the two known user types. Every permission tile needs
        // one of them too, so any other type sees only the litho tile.
        if (oneusermodel!!.getKEY_usertype().equals("office-user") ||
            oneusermodel!!.getKEY_usertype().equals("outer-user")){

            recyclerDataArrayList.add(
                HomeItem(2, getString(R.string.refresh_), R.drawable.ic_refresh)
            )
            recyclerDataArrayList.add(
                HomeItem(1, getString(R.string.settings_), R.drawable.ic_settings)
            )

        }

        // Give the permission observer time to add its tiles, then show them highest id first
        Handler(Looper.getMainLooper()).postDelayed({
            if (recyclerDataArrayList.size > 0) {
                recyclerDataArrayList.sortByDescending { it.id }
                resetMyAdapter(recyclerDataArrayList)
            }
        }, 400)


    }

    /**
     * Builds a new adapter and a two-column layout manager on each call instead of updating the
     * old ones, so the click handler is attached again each time.
     */
    private fun resetMyAdapter(recyclerDataArrayList: ArrayList<HomeItem>) {
        mbinding.homeItemsGrid.removeAllViews()

        val homeItemsAdapter = HomeItemsAdapter(recyclerDataArrayList, this)
        val layoutManager = GridLayoutManager(this@HomeScreenNew, 2)
        mbinding.homeItemsGrid.layoutManager = layoutManager
        mbinding.homeItemsGrid.adapter = homeItemsAdapter
        homeItemsAdapter.notifyDataSetChanged()

        // Routing compares the tapped tile's title with the same localized strings used to build
        // the tiles, so a tile and its target stay matched in any language.
        homeItemsAdapter.setOnItemClick {
            if (it.title == getString(R.string.add_new)) {
                startActivity(
                    Intent(this@HomeScreenNew, NewBorewellMap::class.java)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                )

            } else if (it.title == getString(R.string.upload_data)) {

                startActivity(
                    Intent(this@HomeScreenNew, TabScreen::class.java)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                )

            } else if (it.title == getString(R.string._existing)) {
                startActivity(
                    Intent(this@HomeScreenNew, OldDataMap::class.java)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                )

            } else if (it.title == getString(R.string.new_info)) {
                startActivity(
                    Intent(this@HomeScreenNew, UpdateInfoMap::class.java)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                )


            } else if (it.title == getString(R.string.download_)) {

                startActivity(
                    Intent(this@HomeScreenNew, DownloadScreen::class.java)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                )

            } else if (it.title == getString(R.string.upload_)) {
                uploadBorewellData()
            } else if (it.title == getString(R.string.refresh_)) {

                // The refresh confirmation is offered only when online; otherwise a validation
                // alert shows the no-internet message.
                if (Constants.isOnline(this@HomeScreenNew)) {
                    showAlertForRefresh()
                } else {
                    val noWifi = resources.getString(R.string.no_internet)
                    Constants.showAlertForValidation(this@HomeScreenNew, noWifi)
                }
            } else if (it.title == getString(R.string.settings_)) {
                startActivity(
                    Intent(this@HomeScreenNew, SettingsScreen::class.java)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                )

            }
            else if (it.title == getString(R.string._litho)) {
                startActivity(
                    Intent(this@HomeScreenNew, LithoMap::class.java)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                )

            }
        }

    }

    private fun uploadBorewellData() {

        startActivity(
            Intent(this@HomeScreenNew, UploadScreen::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
    }

    /**
     * The dialog cannot be cancelled from outside, so the user must choose Yes to download the
     * locations again or Cancel.
     */
    private fun showAlertForRefresh() {
        val builder = AlertDialog.Builder(this@HomeScreenNew)

        builder.setCancelable(false)

        builder.setTitle(resources.getString(R.string.app_name))
        builder.setMessage(resources.getString(R.string.download_again))

        builder.setPositiveButton(resources.getString(R.string.yes)) { dialog, which ->

            if (dialog != null) {
                dialog.dismiss()
                // The success toast and the screen restart follow the village list arriving with
                // data, 3.5 s later so its inserts can land. A failed village download closes the
                // progress and shows why. The observers are added on the first Refresh only (no one
                // else observes the error), so later taps neither pile them up nor replay a result.
                fetchServerLocations("HOME")
                if (!villageListVM.getErrorMessage().hasObservers()) {
                    villageListVM.getErrorMessage().observe(this@HomeScreenNew) {
                        savingInLocalDB("HOME")
                        Constants.showAlertForValidation(this@HomeScreenNew, it)
                    }
                    villageListVM.apiResponse.observe(this@HomeScreenNew) {
                        // An empty village list does not restart the screen, so the user stays
                        // here with no success toast.
                        if (it.data.isNotEmpty()) {
                            Handler(Looper.getMainLooper()).postDelayed({

                                Toast.makeText(
                                    this@HomeScreenNew,
                                    resources.getString(R.string.data_download_success),
                                    Toast.LENGTH_SHORT
                                ).show()

                                refreshTheScreen()

                            }, 3500)
                        }
                    }
                }
            }
        }

        builder.setNegativeButton(resources.getString(R.string._cancel)) { dialog, which ->
            if (dialog != null) {
                dialog.dismiss()
            }
        }

        val alert = builder.create()
        alert.show()

    }

    /**
     * Restarts this activity so the header and tiles are rebuilt from fresh data. Zero transitions
     * around the start and the finish hide the swap.
     */
    private fun refreshTheScreen() {
        val inew = Intent(this@HomeScreenNew, HomeScreenNew::class.java)
        overridePendingTransition(0, 0)
        startActivity(inew)
        finish()
        overridePendingTransition(0, 0)
    }

    /**
     * Confirmation dialog whose OK clears every local table, then the NHP folder, then the
     * session, and only then moves to login.
     */
    fun logoutConformationAlert(context: Activity, message: String) {
        val builder =
            androidx.appcompat.app.AlertDialog.Builder(context)
        builder.setTitle(context.getString(R.string.app_name))
        builder.setIcon(
            ContextCompat.getDrawable(
                this@HomeScreenNew,
                R.drawable.nhplogo
            )
        )
        builder.setMessage(message)
        builder.setCancelable(false)

        builder.setPositiveButton(
            resources.getString(R.string._ok)
        ) { dialog, which ->
            val mBorwellDBVM by viewModels<BorwellDBVM>()
            val mLithoDBVM by viewModels<LithoDBVM>()
            val mPermissionDBVM by viewModels<PermissionDBVM>()
            val mDisttDBVM by viewModels<DisttDBVM>()
            val mGpDBVM by viewModels<GpDBVM>()
            val mRockTypeDBVM by viewModels<RockTypeDBVM>()
            val mTalukDBVM by viewModels<TalukDBVM>()
            val mVillageDBVM by viewModels<VillageDBVM>()

            mBorwellDBVM.deleteAllBorewells()
            mLithoDBVM.deleteAllLithos()
            mPermissionDBVM.deleteAllPermissions()
            mDisttDBVM.deleteAllDistrict()
            mGpDBVM.deleteAllGPs()
            mRockTypeDBVM.deleteAllRockTypes()
            mTalukDBVM.deleteAllTaluk()
            mVillageDBVM.deleteAllVillages()

            // Any exception from removing the folder is printed and swallowed, so logout still
            // clears the session; a deleteRecursively that only partly succeeds is not reported.
            try {
                val nhpFolder =
                    File(Environment.getExternalStorageDirectory().absoluteFile.toString() + "/NHP")
                if (nhpFolder.exists()) {
                    println("File Exist$nhpFolder")
                    nhpFolder.deleteRecursively()
                    println("File Deleted")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Token, user id, name, role and village are blanked and every setup flag is reset, so
            // none of the old session state is kept.
            sessionManager.setToken("")
            sessionManager.setUserId("")
            sessionManager.setName("")
            sessionManager.setRoleType("")
            sessionManager.setVillageId("")
            sessionManager.setIsSignUpSetup(false)
            sessionManager.setIsPinSetup(false)
            sessionManager.setIsPassSetup(false)
            sessionManager.createLoginStatus(false)

            dialog.dismiss()
            // Navigation comes last, after all local data and session values have been cleared.
            logoutNav(context)
        }

        builder.setNegativeButton(
            resources.getString(R.string._cancel)
        ) { dialog, which ->
            dialog.dismiss()
        }
        builder.show()
    }


    // Goes to login once the session has been cleared
    private fun logoutNav(context: Activity) {
        // This folder check only logs; the deletion has already happened in the OK handler.
        val nhpFolder =
            File(Environment.getExternalStorageDirectory().absoluteFile.toString() + "/NHP")
        if (nhpFolder.exists()) {
            println("File Exist$nhpFolder")
        }
        val intent = Intent(context, NewLoginActivity::class.java)
        // NEW_TASK with CLEAR_TASK empties the back stack, so Back cannot return to the home
        // screen after logout.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(intent)
        context.finish()
    }

}
