/*
 * Keeps the app's login session and user settings in one private SharedPreferences file and reads
 * them back. Each setter puts one value and applies it asynchronously. Each getter reads the file
 * afresh and wraps the value in a new single-entry HashMap keyed by the same SessionVar or
 * PrefConstants constant, so callers look the value up with that constant. The Kotlin properties
 * near the end only forward to those getter and setter pairs. createUserSession writes the values
 * a login yields, and logoutUser wipes the whole file, so every getter afterwards falls back to
 * its default.
 */
package com.tallavan.nhpdss.wr.utils

import android.content.Context
import android.content.SharedPreferences
import com.tallavan.nhpdss.wr.utils.SessionVar.KEY_ACCOUNT_NAME
import com.tallavan.nhpdss.wr.utils.SessionVar.KEY_APP_VERSION
import com.tallavan.nhpdss.wr.utils.SessionVar.KEY_CATEGORY
import com.tallavan.nhpdss.wr.utils.SessionVar.KEY_CC
import com.tallavan.nhpdss.wr.utils.SessionVar.KEY_CONTACT_NAME
import com.tallavan.nhpdss.wr.utils.SessionVar.KEY_DATE_FORMAT
import com.tallavan.nhpdss.wr.utils.SessionVar.KEY_EMAIL
import com.tallavan.nhpdss.wr.utils.SessionVar.KEY_FCM_TOKEN
import com.tallavan.nhpdss.wr.utils.SessionVar.KEY_IS_DISCLAIMER
import com.tallavan.nhpdss.wr.utils.SessionVar.KEY_IS_LOCK
import com.tallavan.nhpdss.wr.utils.SessionVar.KEY_IS_OTP_VERIFIED
import com.tallavan.nhpdss.wr.utils.SessionVar.KEY_IS_PASS_SETUP
import com.tallavan.nhpdss.wr.utils.SessionVar.KEY_IS_PIN_SETUP
import com.tallavan.nhpdss.wr.utils.SessionVar.KEY_IS_SIGNUP_SETUP
import com.tallavan.nhpdss.wr.utils.SessionVar.KEY_LATITUDE
import com.tallavan.nhpdss.wr.utils.SessionVar.KEY_LONGITUDE
import com.tallavan.nhpdss.wr.utils.SessionVar.KEY_MOBILE
import com.tallavan.nhpdss.wr.utils.SessionVar.KEY_NAME
import com.tallavan.nhpdss.wr.utils.SessionVar.KEY_PIN
import com.tallavan.nhpdss.wr.utils.SessionVar.KEY_ROLE
import com.tallavan.nhpdss.wr.utils.SessionVar.KEY_ROLE_NAME
import com.tallavan.nhpdss.wr.utils.SessionVar.KEY_SELECTED_BLOCK_ID
import com.tallavan.nhpdss.wr.utils.SessionVar.KEY_SELECTED_BUILDINGS_ID
import com.tallavan.nhpdss.wr.utils.SessionVar.KEY_SELECTED_DISTT_ID
import com.tallavan.nhpdss.wr.utils.SessionVar.KEY_SELECTED_GP_ID
import com.tallavan.nhpdss.wr.utils.SessionVar.KEY_SELECTED_STATE_ID
import com.tallavan.nhpdss.wr.utils.SessionVar.KEY_SELECTED_VILLAGE_ID
import com.tallavan.nhpdss.wr.utils.SessionVar.KEY_SELECTED_VILLAGE_ID1
import com.tallavan.nhpdss.wr.utils.SessionVar.KEY_SELECT_LANGUAGE
import com.tallavan.nhpdss.wr.utils.SessionVar.KEY_TOKEN
import com.tallavan.nhpdss.wr.utils.SessionVar.KEY_USER_ID

import java.util.HashMap

/**
 * Name of the preferences file. Every SessionManager in the process opens this same file, so
 * separate instances see each other's writes.
 */
private const val PREF_NAME = "tallavan_session"

class SessionManager(context: Context) {
    /**
     * The application context outlives any Activity passed in, so storing it does not keep that
     * Activity alive.
     */
    private val appContext = context.applicationContext
    /**
     * MODE_PRIVATE, so only this app can read the file.
     */
    private val preference: SharedPreferences = appContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    /**
     * One editor per instance, reused by every setter except setDarkMode and by logoutUser. Each
     * of those calls applies at once, so no edits stay pending on it between calls.
     */
    private val editor: SharedPreferences.Editor = preference.edit()

    /* Getter Setter's */
    // it used for night mode setting

    /**
     * Reads the stored value on every call, so a value from setDarkMode or a reset from
     * logoutUser shows up at once.
     */
    fun getDarkMode(): Int {
        return preference.getInt(DARK_STATUS, ZERO)
    }

    /**
     * Uses a fresh editor rather than the shared one. The value still lands in the same file.
     */
    fun setDarkMode(value: Int) {
        preference.edit().putInt(DARK_STATUS, value).apply()
    }

    companion object {
        /**
         * Dark mode value returned when nothing is stored, as on first launch or after logoutUser.
         */
        private const val ZERO = 0
        /**
         * Key for the dark mode value, kept here rather than in SessionVar.
         */
        private const val DARK_STATUS = "darkStatus"
    }

    //save data after login
    fun createUserSession(userId: String, authToken: String, role: String, category: String) {
        // Stores the four values a login returns. getUserId and getUserDetails read KEY_USER_ID,
        // getToken reads KEY_TOKEN, getRole and getUserRole read KEY_ROLE, and getAuditCategory
        // reads KEY_CATEGORY.
        editor.putString(KEY_USER_ID, userId).apply()
        editor.putString(KEY_TOKEN, authToken).apply()
        editor.putString(KEY_ROLE, role).apply()
        editor.putString(KEY_CATEGORY, category).apply()
    }

    fun setIsPinSetup(isPinSetup: Boolean) {
        editor.putBoolean(KEY_IS_PIN_SETUP, isPinSetup).apply()
    }

    /**
     * A missing key reads as false, so a fresh install or a logged-out user counts as having no
     * PIN set up. The map value is never null despite its declared type.
     */
    fun getIsPinSetup(): HashMap<String, Boolean?> {
        val isPinSetup = HashMap<String, Boolean?>()
        isPinSetup[KEY_IS_PIN_SETUP] = preference.getBoolean(KEY_IS_PIN_SETUP, false)
        return isPinSetup
    }

    fun setIsPassSetup(isPassSetup: Boolean) {
        editor.putBoolean(KEY_IS_PASS_SETUP, isPassSetup).apply()
    }

    fun getIsPassSetup(): HashMap<String, Boolean?> {
        val isPassSetup = HashMap<String, Boolean?>()
        isPassSetup[KEY_IS_PASS_SETUP] = preference.getBoolean(KEY_IS_PASS_SETUP, false)
        return isPassSetup
    }

    fun setIsOtpVerified(isOtpVerified: Boolean) {
        editor.putBoolean(KEY_IS_OTP_VERIFIED, isOtpVerified).apply()
    }

    /**
     * Same shape as getIsPinSetup: one entry that is false until setIsOtpVerified(true) runs.
     */
    fun getIsOtpVerified(): HashMap<String, Boolean?> {
        val isOtpVerified = HashMap<String, Boolean?>()
        isOtpVerified[KEY_IS_OTP_VERIFIED] = preference.getBoolean(KEY_IS_OTP_VERIFIED, false)
        return isOtpVerified
    }

    fun setIsDisclaimer(isDisclaimer: Boolean) {
        editor.putBoolean(KEY_IS_DISCLAIMER, isDisclaimer).apply()
    }

    fun getIsDisclaimer(): HashMap<String, Boolean?> {
        val isDisclaimer = HashMap<String, Boolean?>()
        isDisclaimer[KEY_IS_DISCLAIMER] = preference.getBoolean(KEY_IS_DISCLAIMER, false)
        return isDisclaimer
    }

    fun setIsSignUpSetup(isSignUpSetup: Boolean) {
        editor.putBoolean(KEY_IS_SIGNUP_SETUP, isSignUpSetup).apply()
    }

    /**
     * Backs the isSignUpSetup property further down, which unwraps this map to a plain Boolean.
     */
    fun getIsSignUpSetup(): HashMap<String, Boolean?> {
        val isSignUpSetup = HashMap<String, Boolean?>()
        isSignUpSetup[KEY_IS_SIGNUP_SETUP] = preference.getBoolean(KEY_IS_SIGNUP_SETUP, false)
        return isSignUpSetup
    }

    fun setSelectedLanguage(language: String) {
        editor.putString(KEY_SELECT_LANGUAGE, language).apply()
    }

    fun getSelectedLanguage(): HashMap<String, String> {
        val language = HashMap<String, String>()
        // Falls back to "en" when no language has been chosen or after logoutUser.
        language[KEY_SELECT_LANGUAGE] = preference.getString(KEY_SELECT_LANGUAGE, "en").toString()
        return language
    }

    fun setSelectedStateId(stateId: String) {
        editor.putString(KEY_SELECTED_STATE_ID, stateId).apply()
    }

    fun getSelectedStateId(): HashMap<String, String> {
        val stateId = HashMap<String, String>()
        // getString with a null default returns null when the key is absent, and toString on that
        // null yields the four-letter text "null". The map therefore always holds a non-null
        // string, and a caller must check for that text rather than for null. The same holds for
        // every getter below that passes null as the default.
        stateId[KEY_SELECTED_STATE_ID] = preference.getString(KEY_SELECTED_STATE_ID, null).toString()
        return stateId
    }

    fun setSelectedDisttId(disttId: String) {
        editor.putString(KEY_SELECTED_DISTT_ID, disttId).apply()
    }

    fun getSelectedDisttId(): HashMap<String, String> {
        val disttId = HashMap<String, String>()
        disttId[KEY_SELECTED_DISTT_ID] = preference.getString(KEY_SELECTED_DISTT_ID, null).toString()
        return disttId
    }

    fun setSelectedBlockId(blockId: String) {
        editor.putString(KEY_SELECTED_BLOCK_ID, blockId).apply()
    }

    fun getSelectedBlockId(): HashMap<String, String> {
        val blockId = HashMap<String, String>()
        blockId[KEY_SELECTED_BLOCK_ID] = preference.getString(KEY_SELECTED_BLOCK_ID, null).toString()
        return blockId
    }

    fun setSelectedGpId(gpId: String) {
        editor.putString(KEY_SELECTED_GP_ID, gpId).apply()
    }

    fun getSelectedGpId(): HashMap<String, String> {
        val gpId = HashMap<String, String>()
        gpId[KEY_SELECTED_GP_ID] = preference.getString(KEY_SELECTED_GP_ID, null).toString()
        return gpId
    }

    /**
     * Uses its own key, separate from setVillageId, so the two village values never overwrite each
     * other.
     */
    fun setVillageId1(villageId1: String) {
        editor.putString(KEY_SELECTED_VILLAGE_ID1, villageId1).apply()
    }

    fun getVillageId1(): HashMap<String, String> {
        val villageId1 = HashMap<String, String>()
        villageId1[KEY_SELECTED_VILLAGE_ID1] = preference.getString(KEY_SELECTED_VILLAGE_ID1, null).toString()
        return villageId1
    }

    fun setVillageId(villageId: String) {
        editor.putString(KEY_SELECTED_VILLAGE_ID, villageId).apply()
    }

    fun getVillageId(): HashMap<String, String> {
        val villageId = HashMap<String, String>()
        villageId[KEY_SELECTED_VILLAGE_ID] = preference.getString(KEY_SELECTED_VILLAGE_ID, null).toString()
        return villageId
    }

    /**
     * Stores the string exactly as given. No joining or splitting of several IDs happens here.
     */
    fun setSelectedBuildings(buildingIds: String) {
        editor.putString(KEY_SELECTED_BUILDINGS_ID, buildingIds).apply()
    }

    fun getSelectedBuildings(): HashMap<String, String> {
        val buildingIds = HashMap<String, String>()
        buildingIds[KEY_SELECTED_BUILDINGS_ID] = preference.getString(KEY_SELECTED_BUILDINGS_ID, null).toString()
        return buildingIds
    }

    /**
     * Reads the same key as getRole, so both return the same value.
     */
    fun getUserRole(): HashMap<String, String> {
        val user = HashMap<String, String>()
        user[KEY_ROLE] = preference.getString(KEY_ROLE, null).toString()
        return user
    }

    /**
     * Reads the category saved by createUserSession. No other method in this class writes
     * KEY_CATEGORY.
     */
    fun getAuditCategory(): HashMap<String, String> {
        val user = HashMap<String, String>()
        user[KEY_CATEGORY] = preference.getString(KEY_CATEGORY, null).toString()
        return user
    }

    /**
     * Returns only the user ID, the same value getUserId returns.
     */
    fun getUserDetails(): HashMap<String, String> {
        val user = HashMap<String, String>()
        user[KEY_USER_ID] = preference.getString(KEY_USER_ID, null).toString()
        return user
    }

    fun getToken(): HashMap<String, String> {
        val user = HashMap<String, String>()
        user[KEY_TOKEN] = preference.getString(KEY_TOKEN, null).toString()
        return user
    }

    /**
     * Overwrites the token that createUserSession stored under the same key.
     */
    fun setToken(token: String) {
        editor.putString(KEY_TOKEN, token).apply()
    }

    /**
     * Coordinates are kept as strings, so no number parsing or range check happens here.
     */
    fun setLatitude(latitude: String) {
        editor.putString(KEY_LATITUDE, latitude).apply()
    }

    fun getLatitude(): HashMap<String, String> {
        val latitude = HashMap<String, String>()
        latitude[KEY_LATITUDE] = preference.getString(KEY_LATITUDE, null).toString()
        return latitude
    }

    fun setLongitude(longitude: String) {
        editor.putString(KEY_LONGITUDE, longitude).apply()
    }

    fun getLongitude(): HashMap<String, String> {
        val longitude = HashMap<String, String>()
        longitude[KEY_LONGITUDE] = preference.getString(KEY_LONGITUDE, null).toString()
        return longitude
    }

    fun setAppVersion(appversion: String) {
        editor.putString(KEY_APP_VERSION, appversion).apply()
    }

    fun getAppVersion(): HashMap<String, String> {
        val appversion = HashMap<String, String>()
        appversion[KEY_APP_VERSION] = preference.getString(KEY_APP_VERSION, null).toString()
        return appversion
    }

    /**
     * Shares KEY_ROLE with createUserSession, so whichever call runs last decides the stored role.
     */
    fun setRole(role: String) {
        editor.putString(KEY_ROLE, role).apply()
    }

    fun getRole(): HashMap<String, String> {
        val role = HashMap<String, String>()
        role[KEY_ROLE] = preference.getString(KEY_ROLE, null).toString()
        return role
    }

    fun setContactName(contactName: String) {
        editor.putString(KEY_CONTACT_NAME, contactName).apply()
    }

    fun getContactName(): HashMap<String, String> {
        val contactName = HashMap<String, String>()
        contactName[KEY_CONTACT_NAME] = preference.getString(KEY_CONTACT_NAME, null).toString()
        return contactName
    }

    fun setPin(pin: String) {
        editor.putString(KEY_PIN, pin).apply()
    }

    /**
     * The value type is nullable, but toString makes the value non-null. An unset PIN comes back
     * as the text "null".
     */
    fun getPin(): HashMap<String, String?> {
        val pin = HashMap<String, String?>()
        pin[KEY_PIN] = preference.getString(KEY_PIN, null).toString()
        return pin
    }

    /**
     * Writes KEY_ROLE_NAME, the same key as setRoleName, so role type and role name are one stored
     * value.
     */
    fun setRoleType(roleName: String) {
        editor.putString(KEY_ROLE_NAME, roleName).apply()
    }

    fun getRoleType(): HashMap<String, String?> {
        val roleName = HashMap<String, String?>()
        roleName[KEY_ROLE_NAME] = preference.getString(KEY_ROLE_NAME, null).toString()
        return roleName
    }

    fun setAccountName(accountName: String) {
        editor.putString(KEY_ACCOUNT_NAME, accountName).apply()
    }

    fun getAccountName(): HashMap<String, String> {
        val accountName = HashMap<String, String>()
        accountName[KEY_ACCOUNT_NAME] = preference.getString(KEY_ACCOUNT_NAME, null).toString()
        return accountName
    }

    fun setCustomerCare(customerCare: String) {
        editor.putString(KEY_CC, customerCare).apply()
    }

    fun getCustomerCare(): HashMap<String, String> {
        val customercare = HashMap<String, String>()
        // Unlike most getters here, an unset value falls back to an empty string instead of the
        // text "null".
        customercare[KEY_CC] = preference.getString(KEY_CC, "").toString()
        return customercare
    }

    fun setEmail(email: String) {
        editor.putString(KEY_EMAIL, email).apply()
    }

    fun getEmail(): HashMap<String, String> {
        val email = HashMap<String, String>()
        email[KEY_EMAIL] = preference.getString(KEY_EMAIL, null).toString()
        return email
    }

    fun setName(name: String) {
        editor.putString(KEY_NAME, name).apply()
    }

    fun getName(): HashMap<String, String> {
        val name = HashMap<String, String>()
        name[KEY_NAME] = preference.getString(KEY_NAME, null).toString()
        return name
    }

    fun setPhone(phone: String) {
        editor.putString(KEY_MOBILE, phone).apply()
    }

    fun getPhone(): HashMap<String, String?> {
        val phone = HashMap<String, String?>()
        phone[KEY_MOBILE] = preference.getString(KEY_MOBILE, null).toString()
        return phone
    }

    /**
     * Lock state is stored as a string, not a Boolean, so which text means locked is up to the
     * callers.
     */
    fun setIsLock(isLock: String) {
        editor.putString(KEY_IS_LOCK, isLock).apply()
    }

    fun getIsLock(): HashMap<String, String?> {
        val isLock = HashMap<String, String?>()
        isLock[KEY_IS_LOCK] = preference.getString(KEY_IS_LOCK, null).toString()
        return isLock
    }

    fun setDateFormat(dateFormat: String) {
        editor.putString(KEY_DATE_FORMAT, dateFormat).apply()
    }

    fun getDateFormat(): HashMap<String, String> {
        val dateFormat = HashMap<String, String>()
        // The default pattern's MMMM prints the full month name in SimpleDateFormat-style
        // formatters.
        dateFormat[KEY_DATE_FORMAT] = preference.getString(KEY_DATE_FORMAT, "dd-MMMM-yyyy").toString()
        return dateFormat
    }


    /**
     * Same key as setRoleType, so this overwrites the role type too.
     */
    fun setRoleName(roleName: String) {
        editor.putString(KEY_ROLE_NAME, roleName).apply()
    }

    fun getRoleName(): HashMap<String, String> {
        val roleName = HashMap<String, String>()
        roleName[KEY_ROLE_NAME] = preference.getString(KEY_ROLE_NAME, null).toString()
        return roleName
    }

    /**
     * Same key that createUserSession's userId goes to.
     */
    fun setUserId(userId: String) {
        editor.putString(KEY_USER_ID, userId).apply()
    }

    fun getUserId(): HashMap<String, String> {
        val userId = HashMap<String, String>()
        userId[KEY_USER_ID] = preference.getString(KEY_USER_ID, null).toString()
        return userId
    }

    /**
     * This token lives in the same file, so after logoutUser getFcmToken returns the text "null"
     * until setFcmToken runs again.
     */
    fun setFcmToken(fcmToken: String) {
        editor.putString(KEY_FCM_TOKEN, fcmToken).apply()
    }

    fun getFcmToken(): HashMap<String, String> {
        val fcmToken = HashMap<String, String>()
        fcmToken[KEY_FCM_TOKEN] = preference.getString(KEY_FCM_TOKEN, null).toString()
        return fcmToken
    }


    /**
     * The login flag uses a key from PrefConstants rather than SessionVar. loginStatus reads the
     * same key back, defaulting to false.
     */
    fun createLoginStatus(isLogin: Boolean) {
        editor.putBoolean(PrefConstants.ISLOGIN, isLogin).apply()
    }

    /**
     * Without this JvmName, the property getter would compile to getLoginStatus(), clashing with
     * the function of that name below. Java callers call loginStatus() instead.
     */
    @get:JvmName("loginStatus")
    val loginStatus: HashMap<String, Boolean?>
        get() {
            val isLogin = HashMap<String, Boolean?>()
            isLogin[PrefConstants.ISLOGIN] = preference.getBoolean(PrefConstants.ISLOGIN, false)
            return isLogin
        }

    /**
     * Function form returning the same freshly built map as the property.
     */
    fun getLoginStatus() = loginStatus

    // Property forms of the getters and setters above, as the Kotlin screens use them.
    val selectedLanguage @JvmName("selectedLanguage") get() = getSelectedLanguage()
    /**
     * Each JvmName renames the getter away from get…, a JVM name the same-named function above
     * already takes. Java reaches these as latitude(), userId() and so on.
     */
    val latitude @JvmName("latitude") get() = getLatitude()
    val longitude @JvmName("longitude") get() = getLongitude()
    val userId @JvmName("userId") get() = getUserId()
    val token @JvmName("token") get() = getToken()
    val email @JvmName("email") get() = getEmail()
    val phone @JvmName("phone") get() = getPhone()
    /**
     * No JvmName is needed here, because a property starting with "is" compiles to isDisclaimer(),
     * which clashes with nothing.
     */
    val isDisclaimer get() = getIsDisclaimer()
    /**
     * Unwraps the single-entry map. The comparison with true turns the Boolean? into a plain
     * Boolean, so a missing entry reads as false. The setter compiles to setSignUpSetup, so it
     * does not clash with setIsSignUpSetup.
     */
    var isSignUpSetup: Boolean
        get() = getIsSignUpSetup()[KEY_IS_SIGNUP_SETUP] == true
        set(value) = setIsSignUpSetup(value)
    var isPinSetup: Boolean
        get() = getIsPinSetup()[KEY_IS_PIN_SETUP] == true
        set(value) = setIsPinSetup(value)
    var isPassSetup: Boolean
        get() = getIsPassSetup()[KEY_IS_PASS_SETUP] == true
        set(value) = setIsPassSetup(value)
    /**
     * Both accessors need renaming, since getName() and setName(String) already exist. The getter
     * becomes name() and the setter name(String), which differ by parameter.
     */
    var name: String
        @JvmName("name") get() = getName()[KEY_NAME].toString()
        @JvmName("name") set(value) = setName(value)
    var role: String
        @JvmName("role") get() = getRole()[KEY_ROLE].toString()
        @JvmName("role") set(value) = setRole(value)
    /**
     * roleType and roleName read and write the same key, so setting one changes what the other
     * returns.
     */
    var roleType: String
        @JvmName("roleType") get() = getRoleType()[KEY_ROLE_NAME].toString()
        @JvmName("roleType") set(value) = setRoleType(value)
    var roleName: String
        @JvmName("roleName") get() = getRoleName()[KEY_ROLE_NAME].toString()
        @JvmName("roleName") set(value) = setRoleName(value)
    var accountName: String
        @JvmName("accountName") get() = getAccountName()[KEY_ACCOUNT_NAME].toString()
        @JvmName("accountName") set(value) = setAccountName(value)
    var customerCare: String
        @JvmName("customerCare") get() = getCustomerCare()[KEY_CC].toString()
        @JvmName("customerCare") set(value) = setCustomerCare(value)
    /**
     * Maps to KEY_SELECTED_VILLAGE_ID, not the key used by setVillageId1.
     */
    var villageId: String
        @JvmName("villageId") get() = getVillageId()[KEY_SELECTED_VILLAGE_ID].toString()
        @JvmName("villageId") set(value) = setVillageId(value)

    /**
     * The status is a string under a PrefConstants key. verifyEmailStatus reads it back and gives
     * the text "null" when it is unset.
     */
    fun createVerifyEmailStatus(status: String) {
        editor.putString(PrefConstants.ISVERIFYEMAIL, status).apply()
    }

    /**
     * No JvmName is needed here, since no getVerifyEmailStatus function exists to clash with.
     */
    val verifyEmailStatus: HashMap<String, String>
        get() {
            val status = HashMap<String, String>()
            status[PrefConstants.ISVERIFYEMAIL] = preference.getString(PrefConstants.ISVERIFYEMAIL, null).toString()
            return status
        }

    /**
     * clear() removes every key in this file, not only login data. Dark mode, language, FCM token
     * and date format also drop back to their defaults.
     */
    fun logoutUser() {
        // clear only marks the removal. Nothing changes until apply on the next line, which writes
        // asynchronously.
        editor.clear()
        editor.apply()
    }
}
