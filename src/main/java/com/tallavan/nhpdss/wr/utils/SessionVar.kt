/*
 * Holds the key strings that SessionManager stores each value under and that callers use to read
 * entries from its returned maps. Changing a string value leaves data saved under the old text
 * unread.
 */
package com.tallavan.nhpdss.wr.utils

object SessionVar {
    const val KEY_IS_PIN_SETUP = "key_pin_setup"
    const val KEY_IS_PASS_SETUP = "key_pass_setup"
    const val KEY_IS_OTP_VERIFIED = "key_otp_verified"
    const val KEY_IS_SIGNUP_SETUP = "key_signup_setup"

    const val KEY_IS_DISCLAIMER = "key_disclaimer"

    /**
     * Unlike the other keys, this text has no key_ prefix. It must stay as is for saved IDs to be
     * found.
     */
    const val KEY_USER_ID = "user_id"
    const val KEY_TOKEN = "key_token"
    const val KEY_ROLE = "key_role"

    const val KEY_CATEGORY = "key_category"

    const val KEY_LATITUDE = "key_latitude"
    const val KEY_LONGITUDE = "key_longitude"
    const val KEY_APP_VERSION = "key_appversion"

    const val KEY_CONTACT_NAME = "key_contact_name"
    const val KEY_PIN = "key_pin"

    /**
     * Shared by SessionManager's role type and role name accessors.
     */
    const val KEY_ROLE_NAME = "key_role_name"

    const val KEY_ACCOUNT_NAME = "key_account_name"
    const val KEY_EMAIL = "key_email"
    const val KEY_NAME = "key_name"
    const val KEY_MOBILE = "key_mobile"
    const val KEY_IS_LOCK = "key_is_lock"
    const val KEY_DATE_FORMAT = "key_date_format"
    const val KEY_CC = "key_cc"

    const val KEY_SELECT_LANGUAGE = "key_select_language"
    const val KEY_SELECTED_STATE_ID = "key_selected_state_id"
    /**
     * The constant name shortens district, but the stored text spells it out.
     */
    const val KEY_SELECTED_DISTT_ID = "key_selected_district_id"
    const val KEY_SELECTED_BLOCK_ID = "key_selected_block_id"
    const val KEY_SELECTED_GP_ID = "key_selected_gp_id"
    /**
     * A separate key from KEY_SELECTED_VILLAGE_ID below, so the two village values are stored
     * apart.
     */
    const val KEY_SELECTED_VILLAGE_ID1 = "key_selected_village_id1"

    const val KEY_SELECTED_VILLAGE_ID = "key_selected_village_id"
    const val KEY_SELECTED_BUILDINGS_ID = "key_selected_buildings_id"

    const val KEY_FCM_TOKEN = "key_fcm_token"


}
