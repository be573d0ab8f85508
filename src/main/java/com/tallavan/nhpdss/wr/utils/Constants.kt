/*
 * Holds app-wide settings, key strings and stateless helpers for dialogs, Base64, locale,
 * contacts, messaging, bitmaps, IDs and connectivity in one singleton. The only shared mutable
 * data are the var properties and industriesList, which getIndustryList clears and refills in
 * place. BASE_URL and IMG_URL are built by concatenation when the object is first initialised, so
 * they keep the server strings that held at that moment. Messaging runs as a chain:
 * sendTextMsgOnWhatsApp finds a contact id with contactIdByPhoneNumber, then reads its number with
 * checkAndGetWhatappNumberOnId, and falls back to sendSMS when no contact matches.
 */
package com.tallavan.nhpdss.wr.utils

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.icu.util.Calendar
import android.location.Address
import android.location.Geocoder
import android.media.MediaMetadataRetriever
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.provider.ContactsContract
import android.provider.Settings
import android.text.Html
import android.util.Log
import android.widget.Toast
import com.tallavan.nhpdss.R
import java.io.ByteArrayOutputStream
import java.util.Base64
import java.util.Locale
import kotlin.jvm.JvmStatic

object Constants {

    var TALLAVAN_SERVER_URL = "https://203.0.113.10:8092/"
    var UAT_SERVER_URL = "http://203.0.113.20/borble/"// UAT

    /**
     * Concatenated once during object initialisation; assigning UAT_SERVER_URL later does not
     * change this value.
     */
    var IMG_URL = UAT_SERVER_URL+"public/storage/"
    var LIVE_URL = ""

    /**
     * Built from TALLAVAN_SERVER_URL at initialisation time, so it must be reassigned itself if
     * the server string changes afterwards.
     */
    var BASE_URL = TALLAVAN_SERVER_URL+"api/"


    var TALLAVAN_SITE = "https://portal.example"

    var OTP_URL = "https://203.0.113.30:6080/OtpService/Resource/OTP"

    /**
     * Simple class name of this object, used as the tag for every Log.e call in this file.
     */
    var TAG = this::class.java.simpleName

    val OLD_DATA = "Old"

    var VIDEO_DATA = ""

    var IMAGE_INTENT_DATA = "IMAGE_INTENT_DATA"

    const val EMAIL_VALIDATOR =
        "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{2,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{2,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{1,25})+"

    const val EMAIL_VALIDATOR_2 =
        "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{2,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{2,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{1,25}\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{1,25})+"

    val SOURCE = "BW_SOURCE"
    /**
     * Each key string equals its own property name; callers that write and read a value with these
     * keys must use the same property.
     */
    var SELECTED_BORWELL_ID = "SELECTED_BORWELL_ID"
    var SELECTED_LITHO_ID = "SELECTED_LITHO_ID"
    var SELECTED_BORWELL_CODE = "SELECTED_BORWELL_CODE"
    var SELECTED_IS_EDITABLE = "SELECTED_IS_EDITABLE"
    var SELECTED_OWNER_NAME = "SELECTED_OWNER_NAME"
    var SELECTED_RURAL_URBAN = "SELECTED_RURAL_URBAN"
    var SELECTED_RESI_INDL = "SELECTED_RESI_INDL"
    var MARKER_LATITUDE = "MARKER_LATITUDE"
    var MARKER_LONGITUDE = "MARKER_LONGITUDE"
    var MAP_ZOOM_LEVEL = 20f

    const val FORWARD_SLASH = "/"
    var ACTIVITY_ADD = "ACTIVITY_ADD"

    var FROM_SERVER = "server"
    var FROM_LOCAL = "local"
    var FROM_LOCAL_BW = "local_bw"

    /**
     * One list shared by every caller of getIndustryList, so references handed out earlier see
     * each refill.
     */
    var industriesList: MutableList<IndustryItem> = mutableListOf()

    /**
     * Reads Settings.Secure.ANDROID_ID through the content resolver and also prints it to standard
     * output before returning it.
     */
    fun getMyUUID(context: Context): String {
        val mAndroidId =
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

        println("Android UDID:: $mAndroidId")
        return mAndroidId
    }

    /**
     * Removes every asterisk, so "12*34*" becomes "1234"; all other characters are kept.
     */
    fun removeSymbol(context: Context, string: String): String {
        return string.replace("*", "")
    }

    data class IndustryItem(val id: Int, val title: String)

    /**
     * Clears the shared list before adding, so repeated calls leave 25 entries (ids 1 to 25, in
     * order) rather than piling up duplicates. The returned object is industriesList itself.
     */
    fun getIndustryList(context: Context): MutableList<IndustryItem> {

        industriesList.clear()
        industriesList.add(IndustryItem(1, "Agriculture"))
        industriesList.add(IndustryItem(2, "Textile"))
        industriesList.add(IndustryItem(3, "Food Industry"))
        industriesList.add(IndustryItem(4, "Health care"))
        industriesList.add(IndustryItem(5, "Retail"))
        industriesList.add(IndustryItem(6, "Tourism"))
        industriesList.add(IndustryItem(7, "Construction"))
        industriesList.add(IndustryItem(8, "Computer & information technology"))
        industriesList.add(IndustryItem(9, "Manufacturing"))
        industriesList.add(IndustryItem(10, "Real estate"))
        industriesList.add(IndustryItem(11, "Mining"))
        industriesList.add(IndustryItem(12, "Pharmaceutical"))
        industriesList.add(IndustryItem(13, "Steel"))
        industriesList.add(IndustryItem(14, "Aviation"))
        industriesList.add(IndustryItem(15, "Tertiary sector/Service sector"))
        industriesList.add(IndustryItem(16, "Engineering"))
        industriesList.add(IndustryItem(17, "Fertilizer"))
        industriesList.add(IndustryItem(18, "Biotechnology"))
        industriesList.add(IndustryItem(19, "Entertainment"))
        industriesList.add(IndustryItem(20, "Cement"))
        industriesList.add(IndustryItem(21, "Automobile"))
        industriesList.add(IndustryItem(22, "Insurance"))
        industriesList.add(IndustryItem(23, "Electronics"))
        industriesList.add(IndustryItem(24, "Petroleum"))
        industriesList.add(IndustryItem(25, "Other"))

        return industriesList
    }

    /**
     * Non-cancelable, so back and outside taps do nothing and only the OK button closes it.
     */
    fun showAlertForValidation(context: Context, msg: String) {
        val builder = AlertDialog.Builder(context)
        builder.setCancelable(false)
        builder.setTitle(context.resources.getString(R.string.app_name))
        builder.setMessage(msg)
        builder.setPositiveButton(context.resources.getString(R.string._ok)) { dialog, which ->
            if (dialog != null) {
                dialog.dismiss()
            }
        }

        val alert = builder.create()
        alert.show()
    }

    /**
     * The Share button closes the dialog, then opens a chooser that sends msg as plain text. The
     * context must be able to start activities, because the intent carries no new-task flag.
     */
    fun showAndShareAlert(context: Context, msg: String) {
        val builder = AlertDialog.Builder(context)
        builder.setCancelable(false)
        builder.setTitle(context.resources.getString(R.string.app_name))
        builder.setMessage(msg)
        builder.setPositiveButton(context.resources.getString(R.string._share)) { dialog, which ->
            if (dialog != null) {
                dialog.dismiss()
                val sendIntent = Intent()
                sendIntent.setAction(Intent.ACTION_SEND)
                sendIntent.putExtra(Intent.EXTRA_TEXT, msg)
                sendIntent.setType("text/plain")

                val shareIntent = Intent.createChooser(sendIntent, "Share UUID")
                context.startActivity(shareIntent)
            }
        }

        builder.setNegativeButton(context.resources.getString(R.string._cancel)) { dialog, which ->
            if (dialog != null) {
                dialog.dismiss()
            }
        }


        val alert = builder.create()
        alert.show()
    }

    fun showValidationForQuestion(context: Context, msg: String, msg2: String) {

        // Wraps the two messages in differently coloured font tags, separated by two line breaks.
        // Html.fromHtml renders the colours, and it also reads any markup inside msg or msg2 as
        // HTML.
        val messageText = "<font color=#5502C8>" + msg + "</font>" + " <br> <br>" + "<font color=#e36009>" + msg2 + "</font>"
        val builder = AlertDialog.Builder(context)
        builder.setCancelable(false)
        builder.setTitle(context.resources.getString(R.string.app_name))
        builder.setMessage(Html.fromHtml(messageText,Html.FROM_HTML_MODE_LEGACY))
        builder.setPositiveButton(context.resources.getString(R.string._ok)) { dialog, which ->
            if (dialog != null) {
                dialog.dismiss()
            }
        }

        val alert = builder.create()
        alert.show()
    }

    /**
     * Kotlin's toByteArray uses UTF-8 and the basic Base64 alphabet with padding, so "hi" becomes
     * "aGk=".
     */
    fun encodeStringToBase64String(data: String): String {
//        Creating a Byte Encoder Object
        val byteEncoder = Base64.getEncoder()
//        Encoding data
        return byteEncoder.encodeToString(data.toByteArray())
    }

//   Defining function to decode encoded string
    fun decodeBase64StringToString(encoded: String): String {
//        Creating a Byte Decoder Object
        val byteDecoder = Base64.getDecoder()
//        Decoding data
        val finalOut = byteDecoder.decode(encoded)
//        Returning Decoded string
        return String(finalOut)
    }

    /**
     * Sets the JVM default locale and mutates the resources' configuration in place. The new
     * language reaches this context's resources through updateConfiguration, so strings loaded
     * after the call use the new locale.
     */
    fun applyLanguage(context: Context, lang: String) {
        val locale = Locale(lang)
        Locale.setDefault(locale)
        val config = context.resources.configuration
        config.setLocale(locale)
        context.createConfigurationContext(config)
        context.resources.updateConfiguration(config, context.resources.displayMetrics)
    }

    /**
     * Performs the same steps as applyLanguage: it sets the default locale, then updates the
     * shared Resources configuration with the current display metrics.
     */
    fun setAppLocale(context: Context, language: String) {
        val locale = Locale(language)
        Locale.setDefault(locale)

        val resources = context.resources
        val displayMetrics = resources.displayMetrics
        val configuration = resources.configuration

        configuration.setLocale(locale)

        context.createConfigurationContext(configuration)
        resources.updateConfiguration(configuration, displayMetrics)

    }


    /**
     * Builds the number as the 91 prefix plus the input. If a device contact matches and has a
     * number, it sends a plain-text ACTION_SEND aimed at the app package set below. If a contact
     * matches without a number, it shows a toast. If no contact matches, it shows a toast for
     * empty input and otherwise opens the SMS composer.
     */
    @JvmStatic
    public fun sendTextMsgOnWhatsApp(context: Context, sContactNo: String, sMessage: String) {
        // Using 91 for India
        var phone = "91$sContactNo"

        // Removes plus signs and spaces after prefixing, so " 98765 43210" becomes "919876543210".
        phone = phone.replace("+", "").replace(" ", "")
        val sContactId = contactIdByPhoneNumber(context, phone)
        Log.e(Constants.TAG, "sContactId is $sContactId")
        if (!sContactId.isNullOrEmpty()) {
            val sWhatsAppNo = checkAndGetWhatappNumberOnId(context, sContactId)
            if (sWhatsAppNo.isNotEmpty()) {
                val intent = Intent(Intent.ACTION_MAIN)
                // The jid uses the normalised dialled number, not the number read back from
                // contacts.
                intent.putExtra("jid", "$phone@s.whatsapp.net") //phone number without "+" prefix
                intent.putExtra(Intent.EXTRA_TEXT, sMessage)
                intent.action = Intent.ACTION_SEND
                intent.setPackage("com.whatsapp")
                intent.type = "text/plain"
                context.startActivity(intent)
            } else {
                Toast.makeText(context, "Contact not found in WhatsApp !!", Toast.LENGTH_SHORT).show()
            }
        } else {
            // Tests the raw input, because phone always holds at least the "91" prefix and is
            // never empty.
            if (sContactNo.equals("",true)) {
                Toast.makeText(context,"Please enter valid phone number.",
                    Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(context, "create contact for $phone", Toast.LENGTH_SHORT).show()
                sendSMS(context, phone, sMessage)
            }
        }
    }

    /**
     * Opens the default SMS handler on an "sms:" URI for the number, with the text pre-filled
     * through the sms_body extra.
     */
    private fun sendSMS(context: Context, phone: String, sms_msg: String) {
        val intent =
            Intent(Intent.ACTION_VIEW, Uri.parse(java.lang.StringBuilder().append("sms:").append(phone).toString()))
        intent.putExtra("sms_body", sms_msg)
        context.startActivity(intent)
    }

    /**
     * Queries the phone rows that belong to the contact id and reads only the first row's NUMBER.
     * Its caller passes an id just returned by contactIdByPhoneNumber, so at least one row is
     * expected.
     */
    fun checkAndGetWhatappNumberOnId(context: Context, whatsAppContactId: String): String {
        var whatsAppContactNumber: String? = null
        val cr = context.contentResolver
        val whatsAppContactCursor = cr.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            arrayOf<String>(
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
            ),
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
            arrayOf<String>(whatsAppContactId),
            null
        )
        val myWhatsappContacts = ArrayList<String?>()
        if (whatsAppContactCursor != null) {
            whatsAppContactCursor.moveToFirst()
            val id =
                whatsAppContactCursor.getString(whatsAppContactCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID))
            val name =
                whatsAppContactCursor.getString(whatsAppContactCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
            whatsAppContactNumber =
                whatsAppContactCursor.getString(whatsAppContactCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
            whatsAppContactCursor.close()
            myWhatsappContacts.add(whatsAppContactNumber)
            Log.e(Constants.TAG, " WhatsApp contact id  :  $id")
            Log.e(Constants.TAG, " WhatsApp contact name :  $name")
            Log.e(Constants.TAG, " WhatsApp contact number :  $whatsAppContactNumber")
        }
        return whatsAppContactNumber!!
    }

    /**
     * PhoneLookup's filter URI matches stored numbers in the provider's own loose phone-number
     * form. The loop keeps overwriting contactId, so when several contacts match, the last row
     * wins. It returns null for an empty number or no match.
     */
    fun contactIdByPhoneNumber(ctx: Context, phoneNumber: String): String? {
        var contactId: String? = null
        if (phoneNumber.isNotEmpty()) {
            val contentResolver = ctx.contentResolver
            val uri = Uri.withAppendedPath(
                ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber)
            )
            val projection =
                arrayOf(ContactsContract.PhoneLookup._ID)
            val cursor =
                contentResolver.query(uri, projection, null, null, null)
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // Data._ID and PhoneLookup._ID are both the BaseColumns "_id" column, so this
                    // reads the projected column.
                    contactId =
                        cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Data._ID))
                }
                cursor.close()
            }
        }
        return contactId
    }

    // Greeting for the current hour of the day
    fun getDayGreeting(context: Context): String {
        // Uses the device's local hour (0 to 23): 0 to 11 gives morning, 12 to 15 afternoon, 16 to
        // 18 evening, and 19 to 23 night. At 17:30 the hour is 17, so it returns "Good Evening, ".
        var greeting = "Good Morning, "
        val c = Calendar.getInstance()
        val timeOfDay = c[Calendar.HOUR_OF_DAY]
        if (timeOfDay in 0..11) {
            greeting = "Good Morning, "
        } else if (timeOfDay in 12..15) {
            greeting = "Good Afternoon, "
        } else if (timeOfDay in 16..18) {
            greeting = "Good Evening, "
        } else if (timeOfDay in 19..23) {
            greeting = "Good Night, "
        }
        return greeting
    }

    /**
     * Copies source into a new ARGB_8888 bitmap, then draws the app logo scaled to 40% of the
     * image height in the bottom-right corner; source itself is not modified. For h = 1000 and a
     * 200x100 logo, scale is 4.0, the logo becomes 800x400 and is placed at (w - 800, 600).
     */
    fun addWatermark(res: Resources?, source: Bitmap): Bitmap? {
        val w: Int
        val h: Int
        val c: Canvas
        val paint: Paint
        val bmp: Bitmap
        // Get the source image's dimensions
        w = source.width
        h = source.height
        bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG)
        c = Canvas(bmp)

        // Draw source image
        c.drawBitmap(source, 0f, 0f, paint)
        val watermark = BitmapFactory.decodeResource(res, R.drawable.app_logo)
        // Multiplying by 0.4 first makes this a Double, so there is no integer division by the
        // logo height.
        val scale = h * 0.4 / watermark.height
        val matrix = Matrix()
        matrix.postScale(scale.toFloat(), scale.toFloat())

        val r = RectF(0f, 0f, watermark.width.toFloat(), watermark.height.toFloat())
        // mapRect gives the scaled logo size. postTranslate is applied after the scale, so the
        // offset is in output pixels and puts the logo flush with the right and bottom edges.
        matrix.mapRect(r)
        matrix.postTranslate(w - r.width(), h - r.height())

        // Draw watermark image
        c.drawBitmap(watermark, matrix, paint)

        // Free up the memory
        watermark.recycle()
        return bmp
    }

    /**
     * Copies src, which must report a non-null config, and draws three text lines whose y values
     * are baselines. With w = 800 and h = 1000, the title goes at (200, 410), latitude at (x, 950)
     * and longitude at (x, 990). title, latitude and longitude must be non-null or the !! throws.
     */
    fun applyWaterMarkEffect(
        src: Bitmap, title: String?, latitude: String?, longitude: String?,
        x: Int, y: Int, color: Int, alpha: Int, size: Int, underline: Boolean
    ): Bitmap? {
        val w: Int
        val h: Int
        w = src.width
        h = src.height
        val result = Bitmap.createBitmap(w, h, src.config!!)
        val canvas = Canvas(result)
        canvas.drawBitmap(src, 0f, 0f, null)

         val paint = Paint()
        paint.color = color
        // Set after color, so this alpha replaces the alpha channel of the colour argument.
        paint.alpha = alpha
        paint.textSize = size.toFloat()
        paint.isAntiAlias = true
        paint.isUnderlineText = underline


        canvas.drawText(title!!, w.toFloat() / 4, h.toFloat() / 2 -90, paint)
        canvas.drawText(latitude!!, x.toFloat(), h.toFloat()-50, paint)
        canvas.drawText(longitude!!, x.toFloat(), h.toFloat()-10, paint)

        return result
    }

    // use for adding watermark in Camera click image other use "applyWaterMarkEffect"
    fun applyWaterMarkEffectCameraImg(
        src: Bitmap, title: String?, latitude: String?, longitude: String?,
        x: Int, y: Int, color: Int, alpha: Int, size: Int, underline: Boolean
    ): Bitmap? {
        val w: Int
        val h: Int
        w = src.width
        h = src.height
        val result = Bitmap.createBitmap(w, h, src.config!!)
        val canvas = Canvas(result)
        canvas.drawBitmap(src, 0f, 0f, null)

        val paint = Paint()
        paint.color = Color.RED
        paint.alpha = alpha
        paint.strokeWidth = 2f
        paint.textSize = size.toFloat()
        paint.isAntiAlias = true
        paint.isUnderlineText = underline


        canvas.drawText(title!!, (w.toFloat() / 4)-50, (h.toFloat() / 2)-10, paint)
        canvas.drawText(latitude!!, x.toFloat(), h.toFloat()-80, paint)
        canvas.drawText(longitude!!, x.toFloat(), h.toFloat()-10, paint)

        return result
    }

    /**
     * Left-pads userID to 5 characters, villageID to 6 and counter to 4, then joins them. For "7",
     * "123" and 2, the result is "00007" + "000123" + "0002" = "000070001230002". Only the lengths
     * and counter values listed are padded; any other length, or a counter outside 1 to 3, adds an
     * empty string for that part.
     */
    fun getMobileUniqueID(userID: String, villageID: String, counter: Int): String {
        var uniqueID: String = ""
        var userIDNew = ""
        var villageIDNew = ""
        var counterIDNew = ""
        if (userID.length==1){
            userIDNew = "0000$userID"
        } else if (userID.length==2){
            userIDNew = "000$userID"
        } else if (userID.length==3){
            userIDNew = "00$userID"
        } else if (userID.length==4){
            userIDNew = "0$userID"
        }

        if (villageID.length==1){
            villageIDNew = "00000$villageID"
        } else if (villageID.length==2){
            villageIDNew = "0000$villageID"
        } else if (villageID.length==3){
            villageIDNew = "000$villageID"
        } else if (villageID.length==4){
            villageIDNew = "00$villageID"
        } else if (villageID.length==5){
            villageIDNew = "0$villageID"
        }

        if (counter==1){
            counterIDNew = "000$counter"
        } else if (counter==2){
            counterIDNew = "00$counter"
        } else if (counter==3){
            counterIDNew = "0$counter"
        }

        uniqueID = userIDNew + villageIDNew + counterIDNew
        return uniqueID
    }

    /**
     * Compresses to JPEG at quality 100, which drops any alpha channel, and returns the bytes in
     * basic Base64 without line breaks.
     */
    fun bitmapToBase64String(bm: Bitmap): String? {
        val baos = ByteArrayOutputStream()
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        val b = baos.toByteArray()
        val method: Base64.Encoder
        method = Base64.getEncoder()
        method.encodeToString(b)
        return method.encodeToString(b)
    }

    /**
     * The inner finally releases the retriever even when frameAtTime returns. Any exception shows
     * a toast and ends in null, and frameAtTime can itself return null when no frame is available.
     */
    fun createVideoThumb(context: Context, uri: Uri): Bitmap? {
        try {
            val mMMR = MediaMetadataRetriever()
            try {
                mMMR.setDataSource(context, uri)
                return mMMR.frameAtTime
            } finally {
                mMMR.release()
            }
        } catch (ex: java.lang.Exception) {
            Toast.makeText(context, "Error retrieving bitmap", Toast.LENGTH_SHORT).show()
        }
        return null
    }

    /**
     * Asks the Geocoder for at most one address and returns only its postalCode. The result is ""
     * when no address comes back or the lookup throws, and null when the address has no postal
     * code.
     */
    fun getPincodeFromLocation(context: Context, latitude: Double, longitude: Double): String? {
        var strAddress: String? = ""
        val gcd = Geocoder(context, Locale.getDefault())
        var addresses: List<Address>? = null
        try {
            addresses = gcd.getFromLocation(latitude, longitude, 1)
            if (!addresses!!.isEmpty()) {
                val DistrictName: String? = addresses[0].getAddressLine(0)
                val Locality: String? = addresses[0].locality
                val Sublocality: String? = addresses.get(0).subLocality
                val State: String? = addresses[0].adminArea
                val Country: String? = addresses[0].countryName
                val PostalCode: String? = addresses[0].postalCode
                val PinCode: String? = addresses[0].featureName
                strAddress = PostalCode
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return strAddress
    }
    /**
     * True only when the active network has a Wi-Fi or cellular transport. Ethernet-only networks
     * return false, as does a missing network or missing capabilities.
     */
    fun isOnline2(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork ?: return false
        val activeNetwork =
            connectivityManager.getNetworkCapabilities(network) ?: return false
        return when {
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            else -> false
        }
    }

    /**
     * Like isOnline2 but also accepts Ethernet. The check order only decides which transport gets
     * logged. A null capabilities result, such as when there is no active network, gives false.
     */
    fun isOnline(context: Context): Boolean {
        val connMgr = context
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCapabilities = connMgr.getNetworkCapabilities(connMgr.activeNetwork)
        if (networkCapabilities != null) {
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                Log.e(TAG, "NetworkCapabilities.TRANSPORT_CELLULAR")
                return true
            }
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                Log.e(TAG, "NetworkCapabilities.TRANSPORT_WIFI")
                return true
            }
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                Log.e(TAG, "NetworkCapabilities.TRANSPORT_ETHERNET")
                return true
            }
        }
        return false
    }


}
