/*
 * Gson model of the data object, keeping borwell records and their lithology records in two
 * separate lists.
 */
package com.tallavan.nhpdss.wr.responses.borwells

import com.google.gson.annotations.SerializedName

data class DataItem(
    @SerializedName("borwell_data")
    val borwellData: List<BorwellDataItem>,
    @SerializedName("borwell_lithology_data")
    val borwellLithologyData: List<LithoDataItem>
)
