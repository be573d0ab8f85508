/*
 * Serves as the main menu screen. It sends the user to the profile, scarcity and rig screens, and
 * it runs the well-registration entry, the logout and the exit flows. onCreate fixes the screen
 * mode, builds the NHP folder tree on external storage when it is missing, opens DBHelper, and
 * moves to RegistrationActivity when no user profile exists. Well registration follows a fixed
 * path: a one-time disclaimer, then a Dexter permission request whose set depends on the API
 * level, then navigate(), which picks home or login from the session's login flag. Logout empties
 * eight view-model tables, deletes the NHP folder, blanks the SessionManager fields and restarts
 * at login in a cleared task.
 */
package com.tallavan.nhpdss.activity

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.tallavan.nhpdss.NHPSWL.ScarcityModuleActivity
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.RigFieldMonitoring.rigmodule
import com.tallavan.nhpdss.Util.Config
import com.tallavan.nhpdss.Util.Logic
import com.tallavan.nhpdss.database.DBHelper
import com.tallavan.nhpdss.wr.db.vm.BorwellDBVM
import com.tallavan.nhpdss.wr.db.vm.DisttDBVM
import com.tallavan.nhpdss.wr.db.vm.GpDBVM
import com.tallavan.nhpdss.wr.db.vm.LithoDBVM
import com.tallavan.nhpdss.wr.db.vm.PermissionDBVM
import com.tallavan.nhpdss.wr.db.vm.RockTypeDBVM
import com.tallavan.nhpdss.wr.db.vm.TalukDBVM
import com.tallavan.nhpdss.wr.db.vm.VillageDBVM
import com.tallavan.nhpdss.wr.ui.HomeScreenNew
import com.tallavan.nhpdss.wr.utils.PrefConstants
import com.tallavan.nhpdss.wr.utils.SessionManager
import com.tallavan.nhpdss.wr.utils.Utill
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import kotlin.system.exitProcess

/**
 * The activity is itself the click listener for every menu button it registers, and onClick tells
 * them apart by view id.
 */
class ModuleActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Each button registered in onCreate is looked up with findViewById and then dereferenced with
     * !!. Touching one before onCreate has run finds it null.
     */
    var btn_profilemanager: Button? = null
    var btn_swl: Button? = null
    var btn_wellreplace: Button? = null
    var btn_rigregis: Button? = null
    var btn_MISGIS: Button? = null
    var btn_rechargepriority: Button? = null
    var btn_statewaris: Button? = null
    var btn_wellregister: Button? = null
    var btn_logout: Button? = null
    /**
     * Set in onCreate. It is only used there, to check that a local user profile exists.
     */
    var db: DBHelper? = null
    var tvVersion: TextView? = null
    var logic: Logic? = null
    /**
     * Set as the very first step of onCreate. Every dialog and permission callback below reads or
     * writes it, so none of them may run before onCreate.
     */
    lateinit var sessionManager: SessionManager
    /**
     * Read from the session map under "key_token" in onCreate, and read again in
     * showAlertForLogout before that method's empty-token check.
     */
    lateinit var token: String

    /**
     * This request code is passed by checkAndRequestPermissions and matched in
     * onRequestPermissionsResult. That method ignores results that carry any other code.
     */
    private val REQUEST_ID_MULTIPLE_PERMISSIONS = 1
    /**
     * Tag used by the navigate() log lines.
     */
    var TAG = javaClass.simpleName
    /**
     * Delay in milliseconds that navigate() waits before it starts the next screen. It is
     * converted to Long for postDelayed.
     */
    private val SPLASH_TIME_OUT = 1500

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_module)
        sessionManager = SessionManager(this)
        // Reading the token here depends on sessionManager having been created on the line above.
        token = sessionManager.getToken().get("key_token").toString()

        val text: String = getString(R.string.app_version)
        // Puts the literal "0.9 v" into the format specifier of the app_version string resource.
        val version: String = java.lang.String.format(text, "0.9 v")
        val tvVersion = findViewById<TextView>(R.id.tvVersion)
        tvVersion!!.text = version

        logic = Logic()

        // Locks the screen to portrait. Passing the same value as both flag and mask to setFlags
        // turns the fullscreen flag on without touching other window flags.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // Creates the NHP tree through CheckEnviroment only when the NHP folder is absent under
        // the external storage root. Any exception from this storage access, including ones
        // CheckEnviroment does not catch itself, is printed and startup continues.
        try {
            val extBaseDir2: File = Environment.getExternalStorageDirectory()
            val file7 = File(extBaseDir2.absoluteFile.toString() + "/NHP")
            if (file7.exists()) {
                println("File Exist" + file7)
                db = DBHelper(this)
            } else {
                CheckEnviroment()
                db = DBHelper(this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Creating DBHelper again without a condition keeps db non-null even when the try block
        // threw before it could assign it.
        db = DBHelper(this)
        btn_profilemanager = findViewById(R.id.btn_profilemanager)
        btn_swl = findViewById(R.id.btn_swl)
        btn_rigregis = findViewById(R.id.btn_rigregis)
        btn_MISGIS = findViewById(R.id.btn_MISGIS)
        btn_rechargepriority = findViewById(R.id.btn_rechargepriority)
        btn_statewaris = findViewById(R.id.btn_statewaris)
        btn_wellregister = findViewById(R.id.btn_wellregister)
        btn_logout = findViewById(R.id.btn_logout)
        btn_profilemanager!!.setOnClickListener(this)
        btn_swl!!.setOnClickListener(this)
        btn_rigregis!!.setOnClickListener(this)
        btn_logout!!.setOnClickListener(this)
        btn_MISGIS!!.setOnClickListener(this)
        btn_rechargepriority!!.setOnClickListener(this)
        btn_statewaris!!.setOnClickListener(this)
        btn_wellregister!!.setOnClickListener(this)

        // With no stored profile, the user is sent to RegistrationActivity and this screen
        // finishes. onCreate still completes, so the setup above has already run.
        if (!db!!.CheckOneUserProfile()) {
            val i = Intent(this@ModuleActivity, RegistrationActivity::class.java)
            startActivity(i)
            finish()
        }
    }

    /**
     * Profile, scarcity and rig each start their own activity and finish this one, so pressing
     * back from them does not return to this menu. The placeholder buttons only show an alert.
     * Well registration and logout each open a dialog flow first.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.btn_profilemanager) {
            val intent = Intent(this, ProfileActivity::class.java)
            startActivity(intent)
            finish()
        } else if (v.id == R.id.btn_swl) {
            val intent = Intent(this, ScarcityModuleActivity::class.java)
            startActivity(intent)
            finish()
        } else if (v.id == R.id.btn_rigregis) {
            val intent = Intent(this, rigmodule::class.java)
            startActivity(intent)
            finish()
        } else if (v.id == R.id.btn_NOC) {
            ShowAlert("Under Development")
        } else if (v.id == R.id.btn_MISGIS) {
            ShowAlert("Under Development")
        } else if (v.id == R.id.btn_rechargepriority) {
            ShowAlert("Under Development")
        } else if (v.id == R.id.btn_statewaris) {
            ShowAlert("Under Development")
        } else if (v.id == R.id.btn_wellregister) {

            // Goes through the disclaimer check before any permission request.
            wellRegistration()
        } else if (v.id == R.id.btn_logout) {
            logoutConformationAlert(this, resources.getString(R.string.logout_confirmation))
        }
    }

    /**
     * Only a stored disclaimer value equal to false shows the disclaimer dialog. A value of true,
     * or any other value such as null, goes straight to the permission request. The login status
     * read here is not used.
     */
    private fun wellRegistration() {
        val loginStatus =
            sessionManager.getLoginStatus().get(PrefConstants.ISLOGIN)
        val disclaimed =
            sessionManager.getIsDisclaimer().get("key_disclaimer")
        if (disclaimed == false) {
            showAlertForValidation(this, resources.getString(R.string._disclaimer))
        } else {
            getAllPermissions()
        }
    }

    /*---------------------------ALERT FOR LOGOUT ------------------------------------------*/

    fun showAlertForLogout(context: Context, msg: String) {
        // Shows an OK/Cancel dialog. OK deletes the NHP folder and, when the folder is really
        // gone, opens NewLoginActivity and finishes. If the folder survives deletion, the token is
        // read again and login opens only when the token is empty. If the folder was absent from
        // the start, OK only dismisses the dialog. Cancel only dismisses.
        val builder = AlertDialog.Builder(context)
        builder.setCancelable(false)
        builder.setTitle("DSS-MHGW - Disclaimer")
        builder.setMessage(msg)
        builder.setPositiveButton(context.resources.getString(R.string._ok),
            DialogInterface.OnClickListener { dialog, which ->
                if (dialog != null) {
                    dialog.dismiss()

                    try {
                        val extBaseDir2: File = Environment.getExternalStorageDirectory()
                        val file7 = File(extBaseDir2.absoluteFile.toString() + "/NHP")
                        if (file7.exists()) {
                            println("File Exist" + file7)
                            file7.deleteRecursively()
                            println("File Deleted")
                            if (!file7.exists()) {
                                // The unqualified name here refers to the Activity's own intent
                                // property, which is reassigned before starting login, and not to
                                // a new local.
                                intent = Intent(this, NewLoginActivity::class.java)
                                startActivity(intent)
                                finish()
                            } else {
                                token = sessionManager.getToken().get("key_token").toString()
                                if (token == "") {
                                    val i = Intent(this@ModuleActivity, NewLoginActivity::class.java)
                                    startActivity(i)
                                    finish()
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
        builder.setNegativeButton("Cancel",
            DialogInterface.OnClickListener { dialog, which ->
                if (dialog != null) {
                    dialog.dismiss()
                }
            })
        val alert: AlertDialog = builder.create()
        alert.show()
    }

    //delete folder in applications

    fun logoutConformationAlert(context: Activity, message: String) {
        // Uses the appcompat dialog with the app icon. Because it is not cancelable, the user must
        // choose OK or Cancel. All the clearing work happens inside the OK handler, in the order
        // tables, then folder, then session, then navigation.
        val builder = androidx.appcompat.app.AlertDialog.Builder(context)
        builder.setTitle(context.getString(R.string.app_name))
        builder.setIcon(ContextCompat.getDrawable(this@ModuleActivity, R.drawable.nhplogo))
        builder.setMessage(message)
        builder.setCancelable(false)

        builder.setPositiveButton(
            resources.getString(R.string._ok)
        ) { dialog, i ->
            //CleardatabaseForBorewellPermission
            val mBorwellDBVM: BorwellDBVM by viewModels()
            val mLithoDBVM: LithoDBVM by viewModels()
            val mPermissionDBVM: PermissionDBVM by viewModels()
            val mDisttDBVM: DisttDBVM by viewModels()
            val mGpDBVM: GpDBVM by viewModels()
            val mRockTypeDBVM: RockTypeDBVM by viewModels()
            val mTalukDBVM: TalukDBVM by viewModels()
            val mVillageDBVM: VillageDBVM by viewModels()

            // Empties the eight local tables used by well registration, one after another. No
            // result is checked before the code moves on to the folder deletion.
            mBorwellDBVM.deleteAllBorewells()
            mLithoDBVM.deleteAllLithos()
            mPermissionDBVM.deleteAllPermissions()
            mDisttDBVM.deleteAllDistrict()
            mGpDBVM.deleteAllGPs()
            mRockTypeDBVM.deleteAllRockTypes()
            mTalukDBVM.deleteAllTaluk()
            mVillageDBVM.deleteAllVillages()

            // The Boolean returned by deleteRecursively is ignored, so a partly deleted folder
            // does not stop the logout. Exceptions are printed and the session is still cleared.
            try {
                val extBaseDir2: File = Environment.getExternalStorageDirectory()
                val file7 = File(extBaseDir2.absoluteFile.toString() + "/NHP")
                if (file7.exists()) {
                    println("File Exist" + file7)
                    file7.deleteRecursively()
                    println("File Deleted")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Removing user data from a shared pref
            sessionManager.setToken("")
            sessionManager.setUserId("")
            sessionManager.setName("")
            sessionManager.setRoleType("")
            sessionManager.setVillageId("")
            sessionManager.setIsSignUpSetup(false)
            sessionManager.setIsPinSetup(false)
            sessionManager.setIsPassSetup(false)
            sessionManager.createLoginStatus(false)

            // The dialog is dismissed before navigation, so it is not left attached to the
            // activity that logoutNav finishes.
            dialog.dismiss()
            logoutNav(context)
        }
        builder.setNegativeButton(
            resources.getString(R.string._cancel)
        ) { dialog, i -> dialog.dismiss() }
        builder.show()
    }

    //Navigate to login page
    private fun logoutNav(context: Activity) {
        val i: Intent
        // The session is already cleared, so login opens even if the NHP folder remains.
        i = Intent(context, NewLoginActivity::class.java)
        // NEW_TASK together with CLEAR_TASK removes every activity in the current task. Pressing
        // back from the login screen therefore cannot return to this menu or to any screen opened
        // before it.
        i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(i)
        context.finish()
    }

    /**
     * Shows the disclaimer dialog. It has only an OK button and cannot be cancelled, so accepting
     * is the only way forward. OK stores true, so later well-registration taps skip this dialog,
     * and then starts the permission request.
     */
    fun showAlertForValidation(context: Context, msg: String) {
        val builder = AlertDialog.Builder(context)
        builder.setCancelable(false)
        builder.setTitle("DSS-MHGW - Disclaimer")
        builder.setMessage(msg)
        builder.setPositiveButton(context.resources.getString(R.string._ok),
            DialogInterface.OnClickListener { dialog, which ->
                if (dialog != null) {
                    dialog.dismiss()
                    sessionManager.setIsDisclaimer(true)
                    getAllPermissions()
                }
            })
        val alert: AlertDialog = builder.create()
        alert.show()
    }

    /**
     * TIRAMISU is API 33. From that level on, the request asks for the granular media permissions
     * instead of the external storage pair, and it leaves out audio recording and location.
     */
    private fun getAllPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            myPermissions33Above()
        } else {
            myPermissions()
        }
    }

    /**
     * Asks Dexter for eight permissions. If all are granted, navigate() runs. If any is
     * permanently denied, each denied permission is logged and the settings dialog opens. If some
     * are denied but none permanently, neither branch runs and the user can tap the button again.
     * onSameThread makes the callbacks run on the calling thread, which is the main thread here.
     */
    private fun myPermissions() {
        Dexter.withContext(applicationContext)
            .withPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            ).withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport) {
                    // The all-granted case and the permanently-denied case cannot both hold for
                    // one report, so at most one of these two branches acts.
                    if (multiplePermissionsReport.areAllPermissionsGranted()) {
                        Utill.showLog("permissions", "Granted")
                        navigate()
                    }
                    // check for permanent denial of any permission
                    if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {

                        //permission is denied permenantly, navigate user to app settings
                        for (deniedPermissionResponse in multiplePermissionsReport.deniedPermissionResponses) {
                            Utill.showLog("permissions", "Denied---> " + deniedPermissionResponse.permissionName)
                        }
                        showSettingsDialogAll(multiplePermissionsReport.deniedPermissionResponses)
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    list: List<PermissionRequest>,
                    permissionToken: PermissionToken
                ) {
                    // Continues the request immediately, with no explanation shown to the user
                    // first.
                    permissionToken.continuePermissionRequest()
                }

            })
            .withErrorListener { dexterError -> Utill.showLog("permissions", "dexterError :" + dexterError.name) }
            .onSameThread()
            .check()
    }

    /**
     * Asks for six permissions on API 33 and above, with the same granted and permanently-denied
     * handling as myPermissions. The only difference is that the whole denied list is logged in
     * one line instead of one line per permission.
     */
    private fun myPermissions33Above() {
        Dexter.withContext(applicationContext)
            .withPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS
            ).withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(
                    multiplePermissionsReport: MultiplePermissionsReport
                ) {
                    if (multiplePermissionsReport.areAllPermissionsGranted()) {
                        Utill.showLog("permissions", "Granted")
                        navigate()
                    }
                    // check for permanent denial of any permission
                    if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied) {
                        Utill.showLog(
                            "permissions",
                            "Denied---> " + multiplePermissionsReport.deniedPermissionResponses
                        )
                        showSettingsDialogAll(multiplePermissionsReport.deniedPermissionResponses)
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    list: List<PermissionRequest?>?,
                    permissionToken: PermissionToken
                ) {
                    permissionToken.continuePermissionRequest()
                }
            }).withErrorListener { dexterError ->
                Utill.showLog(
                    "permissions",
                    "dexterError :" + dexterError.name
                )
            }
            .onSameThread()
            .check()
    }

    //goto settings for enable permissions
    fun showSettingsDialogAll(deniedPermissionResponses: List<PermissionDeniedResponse>) {
        // Callers reach this only after a permanent denial, so the list has at least one entry.
        // The message shows the text form of the first denied response only. Its one button closes
        // the dialog and opens the app's system settings page.
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Need Permissions")
        builder.setMessage(deniedPermissionResponses[0].toString())
        builder.setPositiveButton("GOTO SETTINGS") { dialog, which ->
            dialog.cancel()
            openSettings()
        }
        builder.show()

    }

    //navigating user to app settings
    private fun openSettings() {
        // Opens the system details page for the package name written here, which is where the user
        // can grant permissions that were permanently denied. NEW_TASK makes the settings screen
        // start in its own task.
        val intent: Intent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            val uri: Uri = Uri.fromParts("package", "com.tallavan.nhpdss", null)
            data = uri
        }
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    /**
     * Checks six permissions and collects the ones that are not granted. If any are missing, it
     * requests them with REQUEST_ID_MULTIPLE_PERMISSIONS and returns false, and the outcome
     * arrives in onRequestPermissionsResult. Example: if only CAMERA is missing, the list is
     * [CAMERA], one request is made and the method returns false. If nothing is missing, it
     * returns true without making a request.
     */
    private fun checkAndRequestPermissions(): Boolean {
        val p1 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
        val p2 = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_NETWORK_STATE)
        val p3 = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
        val p4 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
        val p5 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val p6 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS)
        val listPermissionsNeeded: MutableList<String> =
            java.util.ArrayList<String>()

        if (p1 != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_PHONE_STATE)
        }
        if (p2 != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_NETWORK_STATE)
        }
        if (p3 != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA)
        }
        if (p4 != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        if (p5 != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        if (p6 != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_CONTACTS)
        }
        if (listPermissionsNeeded.isNotEmpty()) {
            ActivityCompat.requestPermissions(
                this,
                listPermissionsNeeded.toTypedArray(), REQUEST_ID_MULTIPLE_PERMISSIONS
            )
            return false
        }
        return true
    }

    /**
     * The map starts with all six permissions set to GRANTED and is then overwritten with the
     * actual results. Permissions that were not part of this request stay GRANTED, so only the
     * requested ones can fail the check. Example: a request for CAMERA alone that is denied leaves
     * CAMERA as DENIED and the other five as GRANTED, which leads to the else branch. An empty
     * grantResults array means the request was interrupted, and nothing happens.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Log.e("msg", "Permission callback called-------")
        when (requestCode) {
            REQUEST_ID_MULTIPLE_PERMISSIONS -> {
                val perms: MutableMap<String, Int> =
                    java.util.HashMap<String, Int>()
                // Initialize the map with all requested permissions
                perms[Manifest.permission.READ_PHONE_STATE] =
                    PackageManager.PERMISSION_GRANTED
                perms[Manifest.permission.ACCESS_NETWORK_STATE] =
                    PackageManager.PERMISSION_GRANTED
                perms[Manifest.permission.CAMERA] = PackageManager.PERMISSION_GRANTED
                perms[Manifest.permission.READ_EXTERNAL_STORAGE] =
                    PackageManager.PERMISSION_GRANTED
                perms[Manifest.permission.WRITE_EXTERNAL_STORAGE] =
                    PackageManager.PERMISSION_GRANTED
                perms[Manifest.permission.READ_CONTACTS] =
                    PackageManager.PERMISSION_GRANTED
                // Fill with actual results from user
                if (grantResults.isNotEmpty()) {
                    for (i in permissions.indices) perms[permissions[i]] = grantResults[i]
                    // Check for all permissions
                    if (perms[Manifest.permission.READ_PHONE_STATE] == PackageManager.PERMISSION_GRANTED
                        && perms[Manifest.permission.ACCESS_NETWORK_STATE] == PackageManager.PERMISSION_GRANTED
                        && perms[Manifest.permission.CAMERA] == PackageManager.PERMISSION_GRANTED
                        && perms[Manifest.permission.READ_EXTERNAL_STORAGE] == PackageManager.PERMISSION_GRANTED
                        && perms[Manifest.permission.WRITE_EXTERNAL_STORAGE] == PackageManager.PERMISSION_GRANTED
                        && perms[Manifest.permission.READ_CONTACTS] == PackageManager.PERMISSION_GRANTED
                    ) {
                        Log.e(
                            javaClass.simpleName,
                            "All Permissions granted"
                        )
                        navigate()
                    } else {
                        // Permission Denied
                        Log.e(
                            javaClass.simpleName,
                            "Some permissions are not granted ask again "
                        )
                        //ask for permanent deny,show dialog
                        if (ActivityCompat.shouldShowRequestPermissionRationale(
                                this, Manifest.permission.READ_PHONE_STATE
                            ) &&
                            ActivityCompat.shouldShowRequestPermissionRationale(
                                this, Manifest.permission.ACCESS_NETWORK_STATE
                            ) &&
                            ActivityCompat.shouldShowRequestPermissionRationale(
                                this, Manifest.permission.CAMERA
                            ) &&
                            ActivityCompat.shouldShowRequestPermissionRationale(
                                this, Manifest.permission.READ_EXTERNAL_STORAGE
                            ) &&
                            ActivityCompat.shouldShowRequestPermissionRationale(
                                this, Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ) &&
                            ActivityCompat.shouldShowRequestPermissionRationale(
                                this, Manifest.permission.READ_CONTACTS
                            )
                        ) {
                            showDialogOK(resources.getString(R.string.contact_permission_req),
                                DialogInterface.OnClickListener { dialog, which ->
                                    when (which) {
                                        DialogInterface.BUTTON_POSITIVE -> checkAndRequestPermissions()
                                        DialogInterface.BUTTON_NEGATIVE ->
                                            finish()
                                    }
                                })
                        } else {
                            Toast.makeText(
                                this,
                                "Go to settings and enable permissions",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }
            }
        }
    }

    /**
     * One listener serves both buttons, and the caller tells them apart through the which argument
     * (BUTTON_POSITIVE or BUTTON_NEGATIVE).
     */
    private fun showDialogOK(
        message: String,
        okListener: DialogInterface.OnClickListener
    ) {
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton("OK", okListener)
            .setNegativeButton("Cancel", okListener)
            .create()
            .show()
    }

    /**
     * Waits SPLASH_TIME_OUT on the main looper before acting. A login flag of true opens
     * HomeScreenNew and keeps this menu on the back stack. A flag of false opens NewLoginActivity
     * and finishes this menu. Any other value, such as null, starts nothing. The user id is read
     * only for logging.
     */
    private fun navigate() {
        val loginStatus =
            sessionManager.getLoginStatus().get(PrefConstants.ISLOGIN)
        val id =
            sessionManager.getUserId().get("user_id").toString()
        Log.e(TAG, "navigate: loginStatus  $loginStatus ")
        Log.e(TAG, "navigate: id  $id ")
        if (loginStatus == true) {
            Handler(Looper.getMainLooper()).postDelayed({
                val intent =
                    Intent(this@ModuleActivity, HomeScreenNew::class.java)
                startActivity(intent)
            }, SPLASH_TIME_OUT.toLong())
        } else if (loginStatus == false) {
            Handler(Looper.getMainLooper()).postDelayed({
                val intent =
                    Intent(this@ModuleActivity, NewLoginActivity::class.java)
                startActivity(intent)
                finish()
            }, SPLASH_TIME_OUT.toLong())
        }
    }

    /**
     * Simple cancelable alert. The OK button has no listener, so pressing it only dismisses the
     * dialog.
     */
    fun ShowAlert(msg: String?) {
        val dlgAlert = AlertDialog.Builder(this)
        dlgAlert.setIcon(R.drawable.alert)
        dlgAlert.setMessage(msg)
        dlgAlert.setTitle("Alert")
        dlgAlert.setPositiveButton("OK", null)
        dlgAlert.setCancelable(true)
        dlgAlert.create().show()
    }

    /**
     * Replaces the default back behaviour with an exit prompt that cannot be cancelled. YES calls
     * exitProcess(0), which ends the whole app process rather than only finishing this activity.
     * NO closes the prompt.
     */
    override fun onBackPressed() {
        AlertDialog.Builder(this)
            .setTitle("Confirm")
            .setMessage("Confirm To Exit Application?")
            .setIcon(R.drawable.alert)
            .setCancelable(false)
            .setPositiveButton("YES", { dialog, id -> exitProcess(0) })
            .setNegativeButton("NO", { dialog, id -> dialog.cancel() })
            .show()
    }

    /**
     * Creates each Config folder that does not exist yet, and does not check the results of
     * mkdirs. The pref file is created and filled with a fixed three-line text only when it is
     * absent. Because the file is new and empty, the append mode still writes from the start. Only
     * FileNotFoundException and IOException are caught here, and any other exception passes up to
     * the catch in onCreate.
     */
    fun CheckEnviroment() {
        println("===CheckEnviroment====" + Config.sysFolder)
        try {
            // Create folder
            if (!Config.sysFolder.exists()) {
                Config.sysFolder.mkdirs()
            }
            if (!Config.assetFolder.exists()) {
                Config.assetFolder.mkdirs()
            }
            if (!Config.nhpupdatewellassetfolder.exists()) {
                Config.nhpupdatewellassetfolder.mkdirs()
            }
            if (!Config.nhprigassetfolder.exists()) {
                Config.nhprigassetfolder.mkdirs()
            }
            if (!Config.nhpswlassetfolder.exists()) {
                Config.nhpswlassetfolder.mkdirs()
            }
            if (!Config.rigFieldDataCollection.exists()) {
                Config.rigFieldDataCollection.mkdirs()
            }
            if (!Config.rigFieldData.exists()) {
                Config.rigFieldData.mkdirs()
            }
            if (!Config.prefFile.exists()) {
                Config.prefFile.createNewFile()
                val fileOut = FileOutputStream(Config.prefFile, true)
                val outputStream = OutputStreamWriter(fileOut)
                // The text is written exactly once, when the file is first created. Later runs
                // keep whatever the file contains.
                outputStream.write("Picture Size:640*480,0\nPreview Size:640*480,4\nFlash:OFF,0")
                outputStream.close()
                fileOut.flush()
                fileOut.close()
            }
            val dbh = DBHelper(this)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

}
