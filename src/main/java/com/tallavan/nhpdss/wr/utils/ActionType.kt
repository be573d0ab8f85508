/*
 * Integer codes for the delete, email, edit and upload actions, numbered one to four.
 */
package com.tallavan.nhpdss.wr.utils

object ActionType {
    val DELETE_1 = 1
    val EMAIL_2 = 2
    val EDIT_3 = 3
    val UPLOAD_4 = 4
}
