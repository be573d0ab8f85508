/*
 * Android screen that offers module buttons, shows or hides two of them by the stored user type,
 * and sends each button to another screen. On creation it makes the app's storage folders and
 * preference file if the NHP folder is missing, opens DBHelper, and moves to registration when no
 * single-user profile exists. The well-registration button first shows a one-time disclaimer,
 * saved through SessionManager, then asks for runtime permissions with Dexter, using a list chosen
 * by SDK level. When every permission is granted, navigate waits 1.5 seconds and opens the home or
 * login screen according to the stored login flag. A permanent denial opens a dialog leading to
 * the app's system settings, and the back key asks before ending the process.
 */
package com.tallavan.nhpdss.NHPSWL

import android.Manifest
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
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.tallavan.nhpdss.R
import com.tallavan.nhpdss.UPDWELL.UpdattionDashboardActivity
import com.tallavan.nhpdss.Util.Config
import com.tallavan.nhpdss.Util.Logic
import com.tallavan.nhpdss.activity.ModuleActivity
import com.tallavan.nhpdss.activity.RegistrationActivity
import com.tallavan.nhpdss.database.DBHelper
import com.tallavan.nhpdss.model.ONEUSERMODEL
import com.tallavan.nhpdss.wr.ui.HomeScreenNew
import com.tallavan.nhpdss.activity.NewLoginActivity
import com.tallavan.nhpdss.wr.utils.PrefConstants
import com.tallavan.nhpdss.wr.utils.SessionManager
import com.tallavan.nhpdss.wr.utils.Utill
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter

class ScarcityModuleActivity : AppCompatActivity(), View.OnClickListener {
    var btn_scarswl: Button? = null
    var btn_swl: Button? = null
    var btn_back: Button? = null
    var btn_wellreplace: Button? = null
    var logic: Logic? = null
    var db: DBHelper? = null
    /**
     * Request code for the ActivityCompat permission request; onRequestPermissionsResult only
     * handles results carrying this value.
     */
    private val REQUEST_ID_MULTIPLE_PERMISSIONS = 1
    var oneusermodel: ONEUSERMODEL? = null
    var btn_wellregister: Button? = null
    var TAG: String? = javaClass.simpleName
    /**
     * Delay in milliseconds before navigate starts the next screen.
     */
    private val SPLASH_TIME_OUT = 1500

    /**
     * Set in onCreate before any click can reach wellRegistration or navigate, both of which read
     * the session from it.
     */
    lateinit var sessionManager: SessionManager


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        setContentView(R.layout.activity_scarcitymodule)
        sessionManager = SessionManager(this)
        logic = Logic()
        // Locks the screen to portrait and hides the status bar before the storage and profile
        // checks run.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )


        // The NHP folder on external storage marks whether storage has been set up; when it is
        // missing, CheckEnviroment creates the folder tree and preference file first. Any
        // exception here is printed and ignored.
        try {
            val extBaseDir2 = Environment.getExternalStorageDirectory()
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

        // DBHelper is built again after the try block, so db is non-null for the profile check
        // below even when the block above threw.
        db = DBHelper(this)

        btn_swl = findViewById(R.id.btn_scarswl)
        btn_wellregister = findViewById(R.id.btn_wellregister)

        btn_back = findViewById(R.id.btn_back)


        btn_wellreplace = findViewById(R.id.btn_wellreplace)



        // All four buttons share this activity's onClick, which tells them apart by view id.
        btn_swl!!.setOnClickListener(this)

        btn_back!!.setOnClickListener(this)


        btn_wellreplace!!.setOnClickListener(this)
        btn_wellregister!!.setOnClickListener(this)


        // With no stored single-user profile, the user is sent to registration and this screen
        // finishes, so the buttons set up above are never used.
        if (db!!.CheckOneUserProfile()) {
            oneusermodel = ONEUSERMODEL()
            oneusermodel = db!!.getONEUserInfo()
            println("Name===" + oneusermodel!!.getKEY_usertype())
            // "outer-user" hides the well-replacement and SWL buttons and "office-user" shows
            // them; any other type leaves the visibility set in the layout.
            if (oneusermodel!!.getKEY_usertype().equals("outer-user")) {
                btn_wellreplace!!.setVisibility(View.GONE)
                btn_swl!!.setVisibility(View.GONE)

            } else if (oneusermodel!!.getKEY_usertype().equals("office-user")) {
                btn_wellreplace!!.setVisibility(View.VISIBLE)
                btn_swl!!.setVisibility(View.VISIBLE)

            }
        } else {
            val i = Intent(this, RegistrationActivity::class.java)
            startActivity(i)
            finish()
        }
    }

    /**
     * Each button starts its target screen and finishes this one, except well registration, which
     * first runs the disclaimer and permission steps.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.btn_wellreplace) {
            val intent = Intent(this@ScarcityModuleActivity, UpdattionDashboardActivity::class.java)
            startActivity(intent)
            finish()
        } else if (v.id == R.id.btn_scarswl) {
            val i = Intent(this@ScarcityModuleActivity, SWLDashboardActivity::class.java)
            startActivity(i)
            finish()
        } else if (v.id == R.id.btn_back) {
            val i = Intent(this@ScarcityModuleActivity, ModuleActivity::class.java)
            startActivity(i)
            finish()
        } else if (v.id == R.id.btn_wellregister) {
            wellRegistration()
        }
    }

    /**
     * Only false blocks progress; a true value or a missing entry (a null from the map lookup)
     * goes straight to the permission request.
     */
    private fun wellRegistration() {
        val loginStatus = sessionManager.loginStatus[PrefConstants.ISLOGIN]
        val disclaimer = sessionManager.isDisclaimer["key_disclaimer"]
        if (disclaimer == false) {
            showAlertForValidation(this, resources.getString(R.string._disclaimer))
        } else {
            getAllPermissions()
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside, so OK is the only way forward; OK saves
     * the disclaimer flag so later taps skip the dialog, then requests permissions.
     */
    fun showAlertForValidation(context: Context, msg: String) {
        val builder = AlertDialog.Builder(context)
        builder.setCancelable(false)
        builder.setTitle("NHP - Disclaimer")
        builder.setMessage(msg)
        builder.setPositiveButton(context.resources.getString(R.string._ok)) { dialog, which ->
            if (dialog != null) {
                dialog.dismiss()
                sessionManager.setIsDisclaimer(true)
                getAllPermissions()

            }
        }

        val alert = builder.create()
        alert.show()
    }

    /**
     * From API 33 (TIRAMISU) the list asks for the media-read permissions in place of the
     * external-storage ones. Only the older list includes audio recording and location.
     */
    private fun getAllPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            myPermissions33Above()
        } else {
            myPermissions()
        }
    }

    private fun myPermissions() {
        // onSameThread makes Dexter call the listener on the thread that called check(), which
        // here is the main thread, so the dialog and navigate run on the UI thread.
        Dexter.withContext(applicationContext)
            .withPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,

                )
            .withListener(object : MultiplePermissionsListener {

                // The two checks are independent. If every permission is granted, navigate runs.
                // If any is permanently denied, the settings dialog appears. A denial that is not
                // permanent triggers neither, and the user has to tap the button again.
                override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport) {

                    // check if all permissions are granted

                    if (multiplePermissionsReport.areAllPermissionsGranted()) {
                        Utill.showLog("permissions", "Granted")
                        navigate()
                    }

                    // check for permanent denial of any permission

                    if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied) {
                        // permission is denied permanently, offer the app settings
                        for (permissionResponse in multiplePermissionsReport.deniedPermissionResponses) {
                            Utill.showLog("permissions", "Denied---> " + permissionResponse.permissionName)
                        }
                        showSettingsDialogAll(multiplePermissionsReport.deniedPermissionResponses)
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    list: List<PermissionRequest>,
                    permissionToken: PermissionToken
                ) {
                    // Continuing the token lets the system permission prompt appear without any
                    // rationale screen of the app's own.
                    permissionToken.continuePermissionRequest()
                }
            })
            .withErrorListener { dexterError ->
                Utill.showLog("permissions", "dexterError :${dexterError.name}")
            }
            .onSameThread()
            .check()

    }


    /**
     * Same flow as myPermissions, with the API 33 permission set; the denied list is logged as one
     * value instead of one name per line.
     */
    private fun myPermissions33Above() {
        Dexter.withContext(applicationContext)
            .withPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS,
            )
            .withListener(object : MultiplePermissionsListener {

                override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport) {

                    // check if all permissions are granted

                    if (multiplePermissionsReport.areAllPermissionsGranted()) {
                        Utill.showLog("permissions", "Granted")

                        navigate()
                    }

                    // check for permanent denial of any permission

                    if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied) {
                        // permission is denied permanently, offer the app settings
                        Utill.showLog("permissions", "Denied---> " + multiplePermissionsReport.deniedPermissionResponses)
                        showSettingsDialogAll(multiplePermissionsReport.deniedPermissionResponses)
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    list: List<PermissionRequest>, permissionToken: PermissionToken
                ) {
                    permissionToken.continuePermissionRequest()
                }
            })
            .withErrorListener { dexterError -> Utill.showLog("permissions", "dexterError :" + dexterError.name) }
            .onSameThread()
            .check()
    }

    /**
     * Called only when Dexter reports a permanent denial, so the list has at least one entry. The
     * message shows only the first entry's toString.
     */
    fun showSettingsDialogAll(deniedPermissionResponses: List<PermissionDeniedResponse>) {

        val builder = AlertDialog.Builder(this@ScarcityModuleActivity)
        builder.setTitle("Need Permissions")
        builder.setMessage(deniedPermissionResponses[0].toString())

        builder.setPositiveButton(
            ("GOTO SETTINGS")
        ) { dialog, which ->
            dialog.cancel()
            openSettings()
        }
        builder.show()
    }

    /**
     * Opens the system app-details settings page for the package named in the URI, as a new task
     * so it can start from a dialog callback.
     */
    private fun openSettings() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        val uri = Uri.fromParts("package", "com.tallavan.nhpdss", null)
        intent.data = uri
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }


    /**
     * Builds a list of the six permissions not yet granted and asks for them in one system request
     * with REQUEST_ID_MULTIPLE_PERMISSIONS. Returns false when a request was started and true when
     * all were already granted. In this class it is called only from the OK button of the retry
     * dialog in onRequestPermissionsResult.
     */
    private fun checkAndRequestPermissions(): Boolean {


        val ReadPhoneState = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
        val accessNetworkState =
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_NETWORK_STATE)
        val camera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
        val storage = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
        val storage2 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val readContacts = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS)


        val listPermissionsNeeded = ArrayList<String>()

        if (ReadPhoneState != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_PHONE_STATE)
        }

        if (accessNetworkState != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_NETWORK_STATE)
        }

        if (camera != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA)
        }

        if (storage != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        if (storage2 != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        if (readContacts != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_CONTACTS)
        }


        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(
                this,
                listPermissionsNeeded.toTypedArray(),
                REQUEST_ID_MULTIPLE_PERMISSIONS
            )
            return false
        }

        return true
    }

    /**
     * Handles results of the ActivityCompat request, not the Dexter ones.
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

                // The map starts with all six permissions marked granted, so any permission
                // missing from this result counts as granted. For example, if only CAMERA was
                // requested and denied, only CAMERA becomes PERMISSION_DENIED and the other five
                // stay granted.
                val perms = HashMap<String, Int>()
                // Initialize the map with the requested permissions
                perms[Manifest.permission.READ_PHONE_STATE] = PackageManager.PERMISSION_GRANTED
                perms[Manifest.permission.ACCESS_NETWORK_STATE] = PackageManager.PERMISSION_GRANTED
                perms[Manifest.permission.CAMERA] = PackageManager.PERMISSION_GRANTED
                perms[Manifest.permission.READ_EXTERNAL_STORAGE] = PackageManager.PERMISSION_GRANTED
                perms[Manifest.permission.WRITE_EXTERNAL_STORAGE] = PackageManager.PERMISSION_GRANTED
                perms[Manifest.permission.READ_CONTACTS] = PackageManager.PERMISSION_GRANTED

                // An empty result array, as when the system prompt was interrupted, skips all
                // handling and leaves the screen as it is.
                if (grantResults.isNotEmpty()) {
                    for (i in permissions.indices)
                        // permissions and grantResults are parallel arrays, so index i pairs a
                        // name with its result.
                        perms[permissions[i]] = grantResults[i]

                    if (perms[Manifest.permission.READ_PHONE_STATE] == PackageManager.PERMISSION_GRANTED && perms[Manifest.permission.ACCESS_NETWORK_STATE] == PackageManager.PERMISSION_GRANTED &&
                        perms[Manifest.permission.CAMERA] == PackageManager.PERMISSION_GRANTED &&
                        perms[Manifest.permission.READ_EXTERNAL_STORAGE] == PackageManager.PERMISSION_GRANTED && perms[Manifest.permission.WRITE_EXTERNAL_STORAGE] == PackageManager.PERMISSION_GRANTED && perms[Manifest.permission.READ_CONTACTS] == PackageManager.PERMISSION_GRANTED
                    ) {
                        Log.e(javaClass.simpleName, "All Permissions granted")
                        navigate()

                    } else {
                        Log.e(javaClass.simpleName, "Some permissions are not granted ask again ")
                        // The retry dialog appears only when the system would show a rationale for
                        // every one of the six permissions. If any returns false, for example one
                        // denied with "don't ask again", only the settings toast appears.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE) &&
                            ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_NETWORK_STATE) && ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA) &&
                            ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE) && ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) && ActivityCompat.shouldShowRequestPermissionRationale(
                                this,
                                Manifest.permission.READ_CONTACTS
                            )
                        ) {

                            showDialogOK(
                                resources.getString(R.string.contact_permission_req)
                            ) { dialog, which ->
                                when (which) {
                                    // OK asks again for whatever is still missing, which leads
                                    // back into this callback; Cancel finishes the activity.
                                    DialogInterface.BUTTON_POSITIVE -> checkAndRequestPermissions()
                                    DialogInterface.BUTTON_NEGATIVE -> finish()
                                }
                            }


                        } else {
                            Toast.makeText(this, "Go to settings and enable permissions", Toast.LENGTH_LONG)
                                .show()

                        }
                    }
                }
            }
        }

    }

    /**
     * One listener serves both buttons and tells them apart by the which value.
     */
    private fun showDialogOK(message: String, okListener: DialogInterface.OnClickListener) {
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton("OK", okListener)
            .setNegativeButton("Cancel", okListener)
            .create()
            .show()
    }


    /**
     * Reads the login flag and stored user id from the session; the id is only logged.
     */
    private fun navigate() {

        val loginStatus = sessionManager.loginStatus[PrefConstants.ISLOGIN]
        val id = sessionManager.userId["user_id"].toString()

        Log.e(TAG, "navigate: loginStatus  $loginStatus ")
        Log.e(TAG, "navigate: id  $id ")

        // A null login flag matches neither branch, so nothing is started. The home branch leaves
        // this activity on the back stack, while the login branch finishes it.
        if (loginStatus==true) {
            Handler(Looper.getMainLooper()).postDelayed({

                val intent = Intent(this@ScarcityModuleActivity, HomeScreenNew::class.java)
                startActivity(intent)
            }, SPLASH_TIME_OUT.toLong())

        } else if(loginStatus==false) {
            Handler(Looper.getMainLooper()).postDelayed({
                val intent = Intent(this@ScarcityModuleActivity, NewLoginActivity::class.java)
                startActivity(intent)
                finish()
            }, SPLASH_TIME_OUT.toLong())

        }


    }


    /**
     * Plain dismissible alert with an icon and a single OK button that only closes it.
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

    override fun onBackPressed() {
        // Back does not close the activity; YES ends the whole process with System.exit(0), and NO
        // only closes the dialog.
        AlertDialog.Builder(this).setTitle("Confirm")
            .setMessage("Confirm To Exit Application?")
            .setIcon(R.drawable.alert)
            .setCancelable(false)
            .setPositiveButton("YES") { dialog, id -> System.exit(0) }
            .setNegativeButton("NO") { dialog, id -> dialog.cancel() }
            .show()

    }

    /**
     * Creates each configured folder that does not exist. mkdirs also creates missing parent
     * folders, and an existing folder is left alone.
     */
    fun CheckEnviroment() {
        println("===CheckEnviroment====" + Config.sysFolder)
        try {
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
            // Only a missing preference file is created. It is opened in append mode, but it has
            // just been created, so it holds exactly the three default lines: picture size,
            // preview size and flash setting. An existing file is never rewritten.
            if (!Config.prefFile.exists()) {
                Config.prefFile.createNewFile()
                val fileOut = FileOutputStream(Config.prefFile, true)
                val outputStream = OutputStreamWriter(fileOut)
                outputStream.write("Picture Size:640*480,0\nPreview Size:640*480,4\nFlash:OFF,0")
                outputStream.close()
                fileOut.flush()
                fileOut.close()
            }
            // A DBHelper is built here and not kept; onCreate builds its own instance afterwards.
            DBHelper(this)
        } catch (e1: FileNotFoundException) {
            e1.printStackTrace()
            Toast.makeText(this, "Unable to create app folders in storage", Toast.LENGTH_LONG).show()
        } catch (e: IOException) {
            e.printStackTrace()
            Toast.makeText(this, "Unable to create app folders in storage", Toast.LENGTH_LONG).show()
        }
    }
}
