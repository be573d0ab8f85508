/*
 * Shows four data fragments in swipeable tabs and handles logout from the header. onCreate applies
 * the stored language through SessionManager before it inflates the layout. It then wires the
 * header buttons and connects a ViewPager2 to the TabLayout through a mediator that labels each
 * tab from tabNames. Confirming logout clears the local tables through activity-scoped view
 * models, removes the NHP folder on external storage and resets the session values. Finally it
 * opens the login activity in a fresh task.
 */
package com.tallavan.nhpdss.wr.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.activity.NewLoginActivity
import com.tallavan.nhpdss.databinding.TabScreenBinding
import com.tallavan.nhpdss.wr.db.vm.BorwellDBVM
import com.tallavan.nhpdss.wr.db.vm.DisttDBVM
import com.tallavan.nhpdss.wr.db.vm.GpDBVM
import com.tallavan.nhpdss.wr.db.vm.LithoDBVM
import com.tallavan.nhpdss.wr.db.vm.PermissionDBVM
import com.tallavan.nhpdss.wr.db.vm.RockTypeDBVM
import com.tallavan.nhpdss.wr.db.vm.TalukDBVM
import com.tallavan.nhpdss.wr.db.vm.VillageDBVM
import com.tallavan.nhpdss.wr.ui.fragments.LithoLocalBwDataFragment
import com.tallavan.nhpdss.wr.ui.fragments.LocalDataFragment
import com.tallavan.nhpdss.wr.utils.Constants
import com.tallavan.nhpdss.wr.utils.SessionManager
import com.britelix.tallavan.ui.fragments.LithoGroupDataFragment
import com.britelix.tallavan.ui.fragments.ServerDataFragment
import java.io.File

class TabScreen : AppCompatActivity() {

    var TAG = this.javaClass.simpleName
    lateinit var binding: TabScreenBinding
    lateinit var sessionManager: SessionManager
    /**
     * Labels are matched to pages by index, so their order must follow createFragment: "LOCAL" is
     * position 0 (LocalDataFragment) and "LOCAL_BW" is position 3 (LithoLocalBwDataFragment).
     */
    private val tabNames = listOf("LOCAL", "SERVER", "LITHOLOGY","LOCAL_BW")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        sessionManager = SessionManager(this)
        // This runs before the layout is inflated, so whatever it changes is already in place when
        // the views and their strings are created below.
        Constants.setAppLocale(
            this,
            sessionManager.getSelectedLanguage().get("key_select_language")
                .toString()
        )
        binding = TabScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
        setupViewPager(tabNames)

    }

     private fun initViews() {
        binding.apply {

            include.title.text = resources.getString(R.string.local_data)
            // The right header icon only asks for confirmation; the actual logout work runs in
            // that dialog's positive button.
            include.rightHeaderIcon.setOnClickListener {
                logoutConformationAlert(this@TabScreen,
                    resources.getString(R.string.logout_confirmation)
                );
            }

            include.ivHome.visibility = View.GONE
            include.leftHeaderIcon.setOnClickListener {
                finish()
            }
        }
    }

    private fun setupViewPager(tabNamesList: List<String>) {
        binding.viewpager.adapter = ViewPagerAdapter(supportFragmentManager, lifecycle)
        // The mediator calls this once for each page index; tabNamesList[position] would throw if
        // the list held fewer entries than getItemCount returns.
        TabLayoutMediator(binding.tabLayout, binding.viewpager) { tab, position ->
            tab.text = tabNamesList[position]
        }.attach()
    }

    class ViewPagerAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {

        override fun getItemCount(): Int {
            // This fixed count has to stay equal to the size of tabNames (4) and to the cases
            // handled in createFragment.
            return 4
        }

        /**
         * FragmentStateAdapter may call this again for a page whose fragment was destroyed, so
         * every call builds a new instance.
         */
        override fun createFragment(position: Int): Fragment {
            // With a count of 4, only positions 0 to 3 are requested; the else branch falls back
            // to LocalDataFragment.
            return when (position) {
                0-> LocalDataFragment()
                1-> ServerDataFragment()
                2-> LithoGroupDataFragment()
                3->LithoLocalBwDataFragment()

                else -> LocalDataFragment()
            }
        }
    }

    fun logoutConformationAlert(context: Activity, message: String) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(context.getString(R.string.app_name))
        builder.setIcon(ContextCompat.getDrawable(this, R.drawable.nhplogo));
        builder.setMessage(message)
        // The dialog cannot be dismissed by Back or an outside touch, so the user must pick OK or
        // Cancel.
        builder.setCancelable(false)
        builder.setPositiveButton(resources.getString(R.string._ok)) { dialog, _ ->
            val mBorwellDBVM: BorwellDBVM by viewModels()
            val mLithoDBVM: LithoDBVM by viewModels()
            val mPermissionDBVM: PermissionDBVM by viewModels()
            val mDisttDBVM: DisttDBVM by viewModels()
            val mGpDBVM: GpDBVM by viewModels()
            val mRockTypeDBVM: RockTypeDBVM by viewModels()
            val mTalukDBVM: TalukDBVM by viewModels()
            val mVillageDBVM: VillageDBVM by viewModels()

            // Clear all local tables on logout
            mBorwellDBVM.deleteAllBorewells()
            // Each viewModels() delegate is resolved lazily on its first access in these calls,
            // with this activity as the owner.
            mLithoDBVM.deleteAllLithos()
            mPermissionDBVM.deleteAllPermissions()
            mDisttDBVM.deleteAllDistrict()
            mGpDBVM.deleteAllGPs()
            mRockTypeDBVM.deleteAllRockTypes()
            mTalukDBVM.deleteAllTaluk()
            mVillageDBVM.deleteAllVillages()

//DeleteDirectory
            try {
                // Any exception while locating or deleting the folder is printed and then ignored,
                // so the session reset below still runs.
                val extBaseDir = Environment.getExternalStorageDirectory()
                val nhpDir = File(extBaseDir.absoluteFile.toString() + "/NHP")
                if (nhpDir.exists()) {
                    println("File Exist$nhpDir")
                    // The Boolean result is not checked here; logoutNav looks at the same path
                    // afterwards and only logs if the folder is still there.
                    nhpDir.deleteRecursively()
                    println("File Deleted")
                }
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
            }


            // Each stored session value is reset to an empty string or false, so the next screen
            // finds no logged-in user.
            sessionManager.setToken("")
            sessionManager.setUserId("")
            sessionManager.setName("")
            sessionManager.setRoleType("")
            sessionManager.setVillageId("");
            sessionManager.setIsSignUpSetup(false)
            sessionManager.setIsPinSetup(false)
            sessionManager.setIsPassSetup(false)
            sessionManager.createLoginStatus(false)
            dialog.dismiss()
            // This runs after the tables, the folder and the session have been cleared, so the
            // login screen opens from a reset state.
            logoutNav(context)

        }
        builder.setNegativeButton(resources.getString(R.string._cancel)) { dialog, _ ->
            dialog.dismiss()

        }
        builder.show()
    }
    private fun logoutNav(context: Activity) {
        val extBaseDir = Environment.getExternalStorageDirectory()
        // This builds the same NHP path that the positive button tried to delete.
        val nhpDir = File(extBaseDir.absoluteFile.toString() + "/NHP")
        // The session is already cleared, so navigation happens even if the recursive delete
        // left anything behind.
        if(nhpDir.exists()){
            println("Folder still present$nhpDir")
        }
        val intent = Intent(context, NewLoginActivity::class.java).apply {
            // CLEAR_TASK together with NEW_TASK removes the existing task, so pressing Back from
            // the login screen cannot return to these tabs.
            flags = (Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
        context.finish()

    }
}
