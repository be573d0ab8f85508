/*
 * Key strings for the login and email verification flags.
 */
package com.tallavan.nhpdss.wr.utils

object PrefConstants {
    var ISLOGIN = "islogin"
    var ISVERIFYEMAIL= "isverifyemail"
}
