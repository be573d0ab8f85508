/*
 * Collects stateless helpers and a few shared caches for an Android app. It covers Gson JSON
 * conversion, string storage in SharedPreferences, Base64/PNG bitmap conversion, date formatting,
 * dialogs, toasts and view visibility, and launching intents for installing, calling and browsing.
 * The Gson instance, the preferences handle and its editor are kept in fields of the object,
 * created on first use and reused for the process lifetime. The two SimpleDateFormat fields are
 * shared by every call to getStrDateByString.
 */
package com.tallavan.nhpdss.wr.utils

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Environment
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tallavan.nhpdss.BuildConfig
import com.tallavan.nhpdss.R

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileWriter
import java.lang.reflect.Type
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Objects
import java.util.regex.Pattern

import kotlin.jvm.JvmStatic

object Utill {
    const val MESSAGE_PROGRESS = "message_progress"
    /**
     * Opened on the first LoadPrefString or SavePrefString call from a file named after the
     * app_name string resource; later calls reuse it whatever Context they pass.
     */
    var erpPreferences: SharedPreferences? = null
    @JvmStatic
    var gson: Gson? = null
    /**
     * A single Editor is created once and reused for every SavePrefString call.
     */
    var editor: SharedPreferences.Editor? = null

    var dateFormat: SimpleDateFormat = SimpleDateFormat("dd-MM-yyyy")
    var ddmmmmyyyydateFormat: SimpleDateFormat = SimpleDateFormat("dd-MMMM-yyyy")

    var emailPattern: String = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+"

    /**
     * Used by isValidEmail. The local part allows letters, digits, underscore, hyphen and plus,
     * with dot-separated segments; domain labels must be lowercase letters only, and the last
     * label needs at least two of them.
     */
    var EMAIL_PATTERN = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[a-z]+(\\.[a-z]+)*(\\.[a-z]{2,})$"

    // Delivers only the first emitted value, then detaches the observer.
    fun <T> LiveData<T>.observeOnce(
        lifecycleOwner: LifecycleOwner,
        observer: Observer<T>
    ) {
        // An anonymous object is used instead of a lambda so that `this` names the wrapper itself,
        // which is what removeObserver must receive; removal comes after forwarding so the first
        // value is still delivered.
        observe(lifecycleOwner, object : Observer<T> {
            override fun onChanged(t: T) {
                observer.onChanged(t)
                this@observeOnce.removeObserver(this)
            }
        })
    }

    /**
     * Lazily creates the shared Gson; after the first call the field is non-null, which is what
     * the !! in the JSON helpers relies on.
     */
    fun getGson1(): Gson? {
        if (gson == null) {
            gson = Gson()
        }
        return gson
    }


    /**
     * Builds a new formatter per call and renders epoch milliseconds as two-digit day, two-digit
     * month and four-digit year in the device's default time zone.
     */
    fun getDate(milliSeconds: Long): String? {
        val dateFormat = SimpleDateFormat("dd-MM-yyyy")
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = milliSeconds
        return dateFormat.format(calendar.time)
    }

    /**
     * Gson erases generics, so a runtime List<clazz> type is built; without it elements would come
     * back as generic maps instead of instances of clazz.
     */
    fun <T> getListFromJson(jsonArray: String?, clazz: Class<T>?): List<T> {
        val typeOfT: Type = TypeToken.getParameterized(
            MutableList::class.java, clazz
        ).type
        return getGson1()!!.fromJson(jsonArray, typeOfT)
    }

    fun getStringFromModel(obj: Any?): String {
        return getGson1()!!.toJson(obj)
    }

    fun getAppVersionName(): String {
        return "1.0"
    }

    fun installApp(context: Context, file: File?) {
        val intent = Intent(Intent.ACTION_VIEW)
        // NEW_TASK because the activity is started from the application context, not an activity; the
        // installer reads the package through the app's FileProvider (a file:// URI throws on Android 7+).
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
        // getUriForFile throws IllegalArgumentException unless a FileProvider with this authority
        // is registered and the file lies under one of its configured paths.
        val uri = FileProvider.getUriForFile(context, "com.tallavan.nhpdss.provider", file!!)
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        context.applicationContext.startActivity(intent)
    }

    fun checkVersion(oldVersion: String?, newVersion: String?): Boolean {
        // Returns true whenever the two strings differ, case-sensitively. Two nulls count as equal
        // and give false; null against any string gives true.
        return !oldVersion.equals(newVersion, ignoreCase = false)
    }

    fun showDialog(context: Context?, Title: String?, msg: String?) {
        val builder = AlertDialog.Builder(context)

        // Back and outside taps are disabled, so the OK button is the only way to dismiss.
        builder.setCancelable(false)
        builder.setTitle(Title)
        builder.setMessage(msg)
        builder.setInverseBackgroundForced(true)
        builder.setPositiveButton("OK") { dialog, i -> dialog.dismiss() }
        val alert = builder.create()
        alert.show()
    }

    @JvmStatic
    fun getStringToBitMap(encodedString: String?): Bitmap? {
        return try {
            // A bad Base64 string throws IllegalArgumentException and lands in the catch, giving
            // null. Bytes that are not an image make decodeByteArray return null.
            var encodeByte = Base64.decode(encodedString, Base64.NO_WRAP)
            val bitmap =
                BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.size)
            val baos = ByteArrayOutputStream()
            bitmap?.compress(Bitmap.CompressFormat.PNG, 100, baos)
            bitmap
        } catch (e: Exception) {
            e.message
            null
        }
    }

    /**
     * Inverse of getStringToBitMap: it encodes the bitmap as PNG, where the quality value 100 has
     * no effect, then as Base64 without line breaks. A null bitmap or empty PNG output yields "".
     */
    fun getStringFromBitmap(bm: Bitmap?): String? {
        var encodedImage: String = ""
        if (bm != null) {
            val baos = ByteArrayOutputStream()
            bm.compress(Bitmap.CompressFormat.PNG, 100, baos)
            val byteArrayImage = baos.toByteArray()
            if (byteArrayImage.isNotEmpty()) {
                encodedImage = Base64.encodeToString(byteArrayImage, Base64.NO_WRAP)
            }
        }
        return encodedImage
    }


    @JvmStatic
    fun LoadPrefString(context: Context, key: String?): String? {
        if (erpPreferences == null) {
            erpPreferences =
                context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE)
        }
        // A missing key yields "" rather than null.
        return erpPreferences!!.getString(key, "")
    }

    fun SavePrefString(context: Context, key: String?, value: String?) {
        if (erpPreferences == null) {
            erpPreferences =
                context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE)
        }
        if (editor == null) {
            editor = erpPreferences!!.edit()
        }
        editor!!.putString(key, value)
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a following LoadPrefString already sees the value.
        editor!!.apply()
    }

    fun isValidEmail(target: CharSequence?): Boolean {
        val pattern = Pattern.compile(EMAIL_PATTERN)
        val matcher = pattern.matcher(target!!)
        // matches() requires the whole input to fit the pattern, not just a substring.
        return matcher.matches()
    }

    /**
     * Returns the 0-based position of the first case-insensitive match plus one, so a match at
     * position 0 gives 1; returns -1 when nothing matches.
     */
    fun getIndex(spinner: Spinner, myString: String?): Int {
        val count = spinner.count
        for (i in 0 until count) {
            if (spinner.getItemAtPosition(i).toString().equals(myString, ignoreCase = true)) {
                return i + 1
            }
        }
        return -1
    }

    fun setBadge(context: Context, count: Int) {
        // Quietly does nothing when the package has no launcher activity, since the broadcast
        // needs its class name.
        val launcherClassName: String = getLauncherClassName(context) ?: return
        val intent = Intent("android.intent.action.BADGE_COUNT_UPDATE")
        intent.putExtra("badge_count", count)
        intent.putExtra("badge_count_package_name", context.packageName)
        intent.putExtra("badge_count_class_name", launcherClassName)
        context.sendBroadcast(intent)
    }

    fun getLauncherClassName(context: Context): String? {
        val pm: PackageManager = context.packageManager
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        // The ResolveInfoFlags overload of queryIntentActivities exists only from API 33. The loop
        // keeps the first MAIN/LAUNCHER activity whose package equals this app's package, ignoring
        // case.
        val resolveInfos: List<ResolveInfo> = pm.queryIntentActivities(
            intent,
            PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong())
        )
        for (resolveInfo in resolveInfos) {
            val pkgName = resolveInfo.activityInfo.applicationInfo.packageName
            if (pkgName.equals(context.packageName, ignoreCase = true)) {
                return resolveInfo.activityInfo.name
            }
        }
        return null
    }

    fun lastDateOfMonth(date: Date?): Date {
        val calendar = Calendar.getInstance()
        calendar.time = date
        // The time of day is kept. A 30-day month moves to day 30, and February in a leap year to
        // day 29.
        calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        return calendar.time
    }

    fun firstDateOfMonth(date: Date?): Date {
        val calendar = Calendar.getInstance()
        calendar.time = date!!
        calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMinimum(Calendar.DAY_OF_MONTH)
        return calendar.time
    }

    /**
     * A null or empty number does nothing. Without CALL_PHONE it only asks for the permission with
     * request code 500 and places no call, so the caller must call again once the result arrives.
     */
    fun callPhone(context: Activity, PhoneNumer: String?) {
        if (PhoneNumer != null && !PhoneNumer.equals("", ignoreCase = true)) {
            val permissionCallPhone =
                ContextCompat.checkSelfPermission(
                    context.applicationContext,
                    Manifest.permission.CALL_PHONE
                )
            if (permissionCallPhone != PackageManager.PERMISSION_GRANTED) {
                val permissions = arrayOf(Manifest.permission.CALL_PHONE)
                context.requestPermissions(permissions, 500)
            } else {
                val callIntent = Intent(Intent.ACTION_CALL)
                callIntent.data = Uri.parse("tel:$PhoneNumer")
                context.startActivity(callIntent)
            }
        }
    }

    fun website(context: Context,url: String) {

        var url = url
        if (!url.startsWith("https://") && !url.startsWith("http://")) {
            url = "http://$url"
        }

        val openUrlIntent =
            Intent(Intent.ACTION_VIEW, Uri.parse(url))
        context.startActivity(openUrlIntent)

    }

    fun showToast(context: Context, Message: String) {
        // A trailing space is appended to the message.
        Toast.makeText(context, "$Message ", Toast.LENGTH_SHORT).show()
    }


    fun showLog(tag: String?, Message: String?) {
        if (BuildConfig.DEBUG) {
            // Logs at error level and only in debug builds; a null message throws there because of
            // !!.
            Log.e(tag, Message!!)
        }
    }

    fun showLoge(tag: String?, Message: String?) {
        if (BuildConfig.DEBUG) {
            Log.e(tag, Message!!)
        }
    }

    fun showToast(activity: Activity?, text: String?) {
        // Null or empty text shows no toast.
        if (text != null && text != "") {
            Toast.makeText(activity, text, Toast.LENGTH_SHORT).show()
        }
    }

    fun showView(v: View?) {
        if (v != null)
            v.visibility = View.VISIBLE
    }

    fun hideView(v: View?) {
        if (v != null)
            v.visibility = View.GONE
    }

    fun invisibleView(v: View?) {
        if (v != null)
            v.visibility = View.INVISIBLE
    }

    /**
     * Reports true only when the active network carries cellular, Wi-Fi or Ethernet transport. No
     * active network gives null capabilities and so false. The check does not confirm that the
     * internet can actually be reached.
     */
    fun isOnline(context: Context): Boolean {
        var result = false
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (capabilities != null) {
            when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                    result = true
                    Log.i("Internet", "NetworkCapabilities.TRANSPORT_CELLULAR")
                }
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                    result = true
                    Log.i("Internet", "NetworkCapabilities.TRANSPORT_WIFI")
                }
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                    result = true
                    Log.i("Internet", "NetworkCapabilities.TRANSPORT_ETHERNET")
                }
            }
        }
        return result
    }


    @JvmStatic
    fun getPriceWithComma(price: Double?, decimalPoint: Int): String {
        // DecimalFormat applies only the last grouping interval, so groups are always three
        // digits. With 0 decimals, 1234567 becomes "1,234,567"; with 2 decimals, 1234567.5 becomes
        // "1,234,567.50", rounded half-even.
        val df: DecimalFormat = if (decimalPoint == 0) {
            DecimalFormat("##,##,###,##0")
        } else {
            val toAppend = StringBuilder()
            toAppend.append("##,##,###,##0.")
            for (i in 1..decimalPoint) {
                toAppend.append("0")
            }
            DecimalFormat(toAppend.toString())
        }
        return df.format(price)
    }

    @JvmStatic
    fun getStrDateByString(date: String?): String? {

        var strdate: String? = null
        try {

            // Parses day-month-year with numeric month and re-formats it with the full month name.
            // A ParseException is printed and yields null; a null input throws from !!.
            strdate = ddmmmmyyyydateFormat.format(Objects.requireNonNull(dateFormat.parse(date!!)))
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return strdate
    }



    fun setMyColorText(view: TextView, counter: String, color: String){
        // Appends rather than replaces, so repeated calls build up multi-coloured text in the same
        // view.
        view.append(Html.fromHtml(getColoredSpanned(counter, color), Html.FROM_HTML_MODE_LEGACY))
    }

    @JvmStatic
    fun getColoredSpanned(text: String, color: String): String {
        // The colour goes in unquoted, so "#FF0000" gives <font color=#FF0000>text</font>. The
        // text is not escaped, so any markup in it is interpreted.
        return "<font color=$color>$text</font>"
    }

    @JvmStatic
    fun fromHtml(html: String?): Spanned {
        val result: Spanned
        result = if (html == null) {
            // return an empty spannable if the html is null
            SpannableString("")
        } else {
            Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)
        }
        return result
    }

    @JvmStatic
    fun checkImage(images:List<String>?): Boolean {
        // True only for a non-null, non-empty list.
        return if (images==null){
            false
        }else if (images.isEmpty()){
            false
        }else images.isNotEmpty()
    }

    fun saveTextFile(data:String, context: Context) {
        try {
            val root = File(Environment.getExternalStorageDirectory().toString())
            // Writes data.txt at the root of external storage, replacing any earlier content. Any
            // exception is printed and no toast is shown.
            val file = File(root, "data.txt")
            val writer = FileWriter(file)
            writer.append(data)
            writer.flush()
            writer.close()

            Log.e("TAG", "saveTextFile: ${file.absolutePath}")
            Toast.makeText(context, "File saved successfully!", Toast.LENGTH_SHORT).show()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
