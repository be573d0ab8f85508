/*
 * Lets the user pick the app language from a three-entry list and also offers logout from the
 * header. onCreate applies the saved locale before inflating the layout. initViews then wires the
 * header, and getLanguageList builds the list and its adapter. Picking an entry opens
 * changeLanguageAlert. On OK it stores the new code in SessionManager and restarts the app from
 * SplashScreen with the old task cleared. The logout path runs in order: it empties the stored
 * tables, deletes the NHP folder, resets session fields, then hands off to logoutNav.
 */
package com.tallavan.nhpdss.wr.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.text.Html
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.activity.NewLoginActivity
import com.tallavan.nhpdss.activity.SplashScreen
import com.tallavan.nhpdss.databinding.ChangeLanguageBinding
import com.tallavan.nhpdss.wr.db.vm.BorwellDBVM
import com.tallavan.nhpdss.wr.db.vm.DisttDBVM
import com.tallavan.nhpdss.wr.db.vm.GpDBVM
import com.tallavan.nhpdss.wr.db.vm.LithoDBVM
import com.tallavan.nhpdss.wr.db.vm.PermissionDBVM
import com.tallavan.nhpdss.wr.db.vm.RockTypeDBVM
import com.tallavan.nhpdss.wr.db.vm.TalukDBVM
import com.tallavan.nhpdss.wr.db.vm.VillageDBVM
import com.tallavan.nhpdss.wr.ui.adapters.LanguageAdapter
import com.tallavan.nhpdss.wr.utils.Constants
import com.tallavan.nhpdss.wr.utils.SessionManager
import java.io.File

class ChangeLanguage : AppCompatActivity(),LanguageAdapter.OnItemClick{

    private lateinit var binding: ChangeLanguageBinding
    private  val TAG = javaClass.simpleName
    private lateinit var mAdapter: LanguageAdapter
    /**
     * Holds the language code saved in SessionManager, read in onCreate. getLanguageList depends
     * on it being set first, so it must keep running after that read.
     */
    private var selectedLanguage = ""
    /**
     * name is the display text used in both the list and the confirmation dialog, while langCode
     * is the value written to SessionManager.
     */
    data class LanguageData(val id:Int,val name:String,val langCode:String)
    private val languageList : MutableList<LanguageData> = mutableListOf()
    private lateinit var sessionManager: SessionManager


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sessionManager = SessionManager(this)
        // The locale is applied before setContentView so the inflated layout and every getString
        // call in initViews and getLanguageList resolve in the saved language.
        Constants.setAppLocale(this,sessionManager.selectedLanguage["key_select_language"].toString())
        selectedLanguage = sessionManager.selectedLanguage["key_select_language"].toString()
        Log.e(TAG, "selectedLanguage : $selectedLanguage")
        Constants.setAppLocale(this,sessionManager.selectedLanguage["key_select_language"].toString())


        binding = ChangeLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // initViews runs before getLanguageList, and both need binding, which is only assigned on
        // the line above.
        initViews()
        getLanguageList()
    }

    private fun initViews() {
        binding.include.title.text = resources.getString(R.string.language)
        binding.include.ivHome.visibility = View.GONE
        // The left icon closes only this screen, and the right icon opens the logout confirmation
        // rather than logging out at once.
        binding.include.leftHeaderIcon.setOnClickListener { finish() }
        binding.include.rightHeaderIcon.setOnClickListener {
            logoutConformationAlert(this,resources.getString(R.string.logout_confirmation))
        }
    }

    private fun getLanguageList() {
        // The comparison ignores case, so "EN" also counts as English. For any other saved code,
        // each localized name gets its English name appended; with "mr" saved, the Hindi row reads
        // as the localized Hindi string followed by " (Hindi)".
        if (selectedLanguage.equals("en",true)){
            languageList.add(LanguageData(1,resources.getString(R.string.english),"en"))
            languageList.add(LanguageData(2,resources.getString(R.string.hindi),"hi"))
            languageList.add(LanguageData(3,resources.getString(R.string.marathi),"mr"))
        }else{
            languageList.add(LanguageData(1,resources.getString(R.string.english)+" (English)","en"))
            languageList.add(LanguageData(2,resources.getString(R.string.hindi)+" (Hindi)","hi"))
            languageList.add(LanguageData(3,resources.getString(R.string.marathi)+" (Marathi)","mr"))
        }
        if (languageList.size >0) {
            binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            binding.recyclerView.isNestedScrollingEnabled = false
            binding.recyclerView.setHasFixedSize(true)
            mAdapter = LanguageAdapter(languageList)
            binding.recyclerView.adapter = mAdapter
            // Selection is handled by this lambda, which passes the tapped LanguageData on to the
            // confirmation dialog.
            mAdapter.setOnItemClick { model ->
                Log.e(javaClass.simpleName,"onItemClicked  ${model.name}" )
                changeLanguageAlert(this@ChangeLanguage,model)
            }
        }
    }

    /**
     * Has no body; a tap does nothing here and is acted on only through the lambda set in
     * getLanguageList.
     */
    override fun onItemClicked(position: Int, view: View) {
    }

    fun changeLanguageAlert(context: Activity, model:LanguageData) {

        // The prompt text is drawn in one color and the chosen name in another. Choosing the entry
        // named X shows the alert string followed by "X Language !!".
        val text = "<font color=#e36009>"+resources.getString(R.string.language_change_alert)+"</font> <font color=#5502C8>"+model.name+" Language !!</font>"
        val builder1 = AlertDialog.Builder(context)
        builder1.setTitle(context.getString(R.string.app_name))
        builder1.setIcon(ContextCompat.getDrawable(context, R.mipmap.ic_launcher))
        builder1.setMessage(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY))
        // Not cancelable, so the dialog closes only through OK or Cancel. Cancel leaves the stored
        // language unchanged.
        builder1.setCancelable(false)
        builder1.setPositiveButton(resources.getString(R.string._ok)
        ) { dialog, _ ->
            sessionManager.setSelectedLanguage(model.langCode)
            Log.e(TAG,"changed language: "+sessionManager.selectedLanguage["key_select_language"].toString())

            // The newly saved code is applied before SplashScreen starts. NEW_TASK with CLEAR_TASK
            // drops the existing back stack, this screen included, so the app restarts under the
            // new locale.
            Constants.setAppLocale(this,sessionManager.selectedLanguage["key_select_language"].toString())
            val i1 = Intent(this, SplashScreen::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(i1)
            dialog.dismiss()

        }
        builder1.setNegativeButton(resources.getString(R.string._cancel)
        ) { dialog, _ ->
            dialog.dismiss()
        }
        builder1.show()

    }

    fun logoutConformationAlert(context: Activity, message: String) {

        val builder1 = AlertDialog.Builder(context)
        builder1.setTitle(context.getString(R.string.app_name))
        builder1.setIcon(ContextCompat.getDrawable(this, R.drawable.nhplogo))
        builder1.setMessage(message)
        builder1.setCancelable(false)
        builder1.setPositiveButton(resources.getString(R.string._ok)
        ) { dialog1, _ ->
            val mBorwellDBVM by viewModels<BorwellDBVM>()
            val mLithoDBVM by viewModels<LithoDBVM>()
            val mPermissionDBVM by viewModels<PermissionDBVM>()

            val mDisttDBVM by viewModels<DisttDBVM>()
            val mGpDBVM by viewModels<GpDBVM>()
            val mRockTypeDBVM by viewModels<RockTypeDBVM>()
            val mTalukDBVM by viewModels<TalukDBVM>()
            val mVillageDBVM by viewModels<VillageDBVM>()


            // All eight tables are emptied before the session is reset, so nothing stored for the
            // previous user remains once the login screen opens.
            mBorwellDBVM.deleteAllBorewells()
            mLithoDBVM.deleteAllLithos()
            mPermissionDBVM.deleteAllPermissions()
            mDisttDBVM.deleteAllDistrict()
            mGpDBVM.deleteAllGPs()
            mRockTypeDBVM.deleteAllRockTypes()
            mTalukDBVM.deleteAllTaluk()
            mVillageDBVM.deleteAllVillages()


            /** ===================  Delete Directory Start   ====================== */
            try {
                // The folder path is the external storage root plus "/NHP". The result of
                // deleteRecursively is not checked, and any exception is printed and swallowed, so
                // logout carries on either way.
                val nhpFolder = File(
                    Environment.getExternalStorageDirectory().absoluteFile.toString() + "/NHP"
                )
                if (nhpFolder.exists()) {
                    println("File Exist $nhpFolder")
                    nhpFolder.deleteRecursively()
                    println("File Deleted")
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }

            /** ===================  Delete Directory End   ====================== */

            sessionManager.setToken("")
            // Identity strings become empty and the three setup flags plus login status become
            // false. All of this happens before navigation, so the session holds no user data when
            // NewLoginActivity starts.
            sessionManager.setUserId("")
            sessionManager.setName("")
            sessionManager.setRoleType("")
            sessionManager.setVillageId("")

            sessionManager.setIsSignUpSetup(false)
            sessionManager.setIsPinSetup(false)
            sessionManager.setIsPassSetup(false)

            sessionManager.createLoginStatus(false)

            dialog1.dismiss()
            // The dialog is dismissed first, then navigation uses the activity passed in as
            // context, not necessarily this one.
            logoutNav(context)
        }
        builder1.setNegativeButton(resources.getString(R.string._cancel)
        ) { dialog1, _ ->
            dialog1.dismiss()
        }

        builder1.show()
    }

    private fun logoutNav(context: Activity) {
        val nhpFolder = File(
            Environment.getExternalStorageDirectory().absoluteFile.toString() + "/NHP"
        )
        // Navigation happens whether or not the NHP folder was fully removed, since the session is
        // already cleared. A leftover folder is only logged.
        if (nhpFolder.exists()) {
            Log.e(TAG, "NHP folder still exists: $nhpFolder")
        }
        // CLEAR_TASK with NEW_TASK removes every earlier screen, so Back cannot return into the
        // logged-out session. finish also closes the passed activity.
        val i1 = Intent(context, NewLoginActivity::class.java)
        i1.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(i1)
        context.finish()
    }

}
