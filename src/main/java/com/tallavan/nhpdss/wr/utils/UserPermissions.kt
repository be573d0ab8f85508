/*
 * Holds permission code strings as plain vals, not const, so Java reads each one through a getter
 * on UserPermissions.INSTANCE.
 */
package com.tallavan.nhpdss.wr.utils

object UserPermissions {
    val UPDATE_INFO = "m-update-info"
    val ADD_NEW = "m-addnew"
    val SURVEY = "m-survey"
    val OLD = "m-old"
    val EDIT_DATA = "m-editdata"
    val DOWNLOAD = "m-download"
    val UPLOAD = "m-update"
    val CLEAR_UUID = "m-clearuuid"
    val ATTENDANCE = "m-attendance"

    val WORK_FROM_HOME = "workfrom-home"
    val WORK_FROM_OFFICE = "workfrom-office"

}
