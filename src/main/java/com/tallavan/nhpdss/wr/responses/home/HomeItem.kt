/*
 * Carries a home entry's id, title and image id between Android components, using parceling code
 * that @Parcelize generates.
 */
package com.tallavan.nhpdss.wr.responses.home

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HomeItem(
    val id: Int,
    val title: String,
    val imgid: Int,
):Parcelable{

    override fun toString(): String {
        // Replaces the data class's default text and puts the title in single quotes.
        return "HomeIteam(id=$id, title='$title', imgid=$imgid)"
    }

     override fun describeContents(): Int {
        return 0
    }

}
