/*
 * Describes one row of borwell_table for Room, and lets the same object pass between Android
 * components as a Parcelable. Room maps each constructor property to a column, renaming those
 * marked with ColumnInfo, and fills id itself on insert when it is 0. writeToParcel flattens every
 * property into a Parcel in constructor order. The nested Creator, exposed as the static CREATOR,
 * reads the values back in that same order into a new instance, turning the two Boolean flags into
 * ints and back again. As a data class it also gets equals, hashCode and copy over every property.
 */
package com.tallavan.nhpdss.wr.db.models

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One well survey. Callers pass all 95 values positionally, in this order. Columns that the
 * BorwellDao queries name differently from the property carry their query name.
 */
@Entity(tableName = "borwell_table")
data class BorwellTable(
    @PrimaryKey(autoGenerate = true) var id: Int,
    @ColumnInfo(name = "Borewell_ID") var borwellId: Int,
    var mob_unique_id: String,
    var applicationStatus: String,
    var well_status: String,
    var createrEmail: String,
    var createrPhone: String,
    @ColumnInfo(name = "areaType") var urbanRural: String,
    @ColumnInfo(name = "resdenceType") var resiIndus: String,
    var createdAt: String,
    var surveyAt: String,
    var locationType: String,
    var borewellLocationType: String,
    var borewellOwner: String,
    var aadhar: String,
    var address: String,
    var ownerType: String,
    var district: String,
    var districtName: String,
    @ColumnInfo(name = "Borewell_TalukaID") var taluka: String,
    var talukaName: String,
    var gp: String,
    var gpName: String,
    var village: String,
    var villageName: String,
    var pincode: String,
    var locationOfWell: String,
    var sinkingYearOfWell: String,
    @ColumnInfo(name = "TypeOfWell") var typeOfWell: String,
    var measuringPoint: String,
    var heightOfPulleyParapet: String,
    var parapetHeight: String,
    var diameter: String,
    var diameterValue: String,
    var depthBelowGround: String,
    var curbing: String,
    var curbingType: String,
    var purpose: String,
    @ColumnInfo(name = "OtherWellPurpose") var otherWellPurpose: String,
    var wellInUse: String,
    var defunct: String,
    var abstractionDevice: String,
    var pumpType: String,
    var horsePower: String,
    var totalExtendLand: String,
    var isIrrigationPurpose: String,
    var cultivableLand: String,
    var extendIrrigatedLand: String,
    var season: String,
    var kharifCrop: String,
    var rabiCrop: String,
    var summerCrop: String,
    var perennialCrop: String,
    var kharifOther: String,
    var rabiOther: String,
    var summerOther: String,
    var perennialOther: String,
    var summerHours: Double,
    var winterHours: Double,
    var monsoonHours: Double,
    var summerDays: Int,
    var winterDays: Int,
    var monsoonPumpingDay: Int,
    var isDomesticPurpose: String,
    var totalDrinkingPerson: Int,
    var totalDrinkingCattle: Int,
    var distanceNearWell: Double,
    var wellPhoto: String,
    var signPhoto: String,
    var aadharPhoto: String,
    var geom: String,
    @ColumnInfo(name = "borwellSavedFlag") var source: String,
    var updatedAt: String,
    var deletedAt: String,
    var borewellLatitude: String,
    var borewellLongitude: String,
    var userLatitude: String,
    var userLongitude: String,
    @ColumnInfo(name = "borwellType") var oldNew: String,
    var industryType: String,
    var personEngagedInIndustry: Int,
    var waterReqForIndustry: Int,
    var isDrinkingPurpose: String,
    var roofTopRainwater: String,
    var dischargeKiloLtr: Int,
    var currentWL: Double,
    var kharifCultiLand: String,
    var rabiCultiLand: String,
    var summerCultiLand: String,
    var kharifPerriCultiLand: String,
    var rabiPerriCultiLand: String,
    var summerPerriCultiLand: String,
    @ColumnInfo(name = "serverSuccess") var againUpdated: Int,
    @ColumnInfo(name = "borwellImgSynchFlag") var isSaved: Boolean,
    var isSync: Boolean
) : Parcelable {

    /**
     * Fields go out in constructor order; Creator reads them back in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel values carry no names or type tags, so each write must match the type and
        // position of the read at the same index in createFromParcel. Moving or retyping one
        // property shifts every later read. A new property has to go into the constructor, this
        // method and Creator at the same place. The id is written too, so the copy keeps its Room
        // row id.
        parcel.writeInt(id)
        parcel.writeInt(borwellId)
        // Every String property is non-null in Kotlin, so each of these writes puts a real string
        // into the parcel. Creator relies on that when it applies !! to each readString.
        parcel.writeString(mob_unique_id)
        parcel.writeString(applicationStatus)
        parcel.writeString(well_status)
        parcel.writeString(createrEmail)
        parcel.writeString(createrPhone)
        parcel.writeString(urbanRural)
        parcel.writeString(resiIndus)
        parcel.writeString(createdAt)
        parcel.writeString(surveyAt)
        parcel.writeString(locationType)
        parcel.writeString(borewellLocationType)
        parcel.writeString(borewellOwner)
        parcel.writeString(aadhar)
        parcel.writeString(address)
        parcel.writeString(ownerType)
        parcel.writeString(district)
        parcel.writeString(districtName)
        parcel.writeString(taluka)
        parcel.writeString(talukaName)
        parcel.writeString(gp)
        parcel.writeString(gpName)
        parcel.writeString(village)
        parcel.writeString(villageName)
        parcel.writeString(pincode)
        parcel.writeString(locationOfWell)
        parcel.writeString(sinkingYearOfWell)
        parcel.writeString(typeOfWell)
        parcel.writeString(measuringPoint)
        parcel.writeString(heightOfPulleyParapet)
        parcel.writeString(parapetHeight)
        parcel.writeString(diameter)
        parcel.writeString(diameterValue)
        parcel.writeString(depthBelowGround)
        parcel.writeString(curbing)
        parcel.writeString(curbingType)
        parcel.writeString(purpose)
        parcel.writeString(otherWellPurpose)
        parcel.writeString(wellInUse)
        parcel.writeString(defunct)
        parcel.writeString(abstractionDevice)
        parcel.writeString(pumpType)
        parcel.writeString(horsePower)
        parcel.writeString(totalExtendLand)
        parcel.writeString(isIrrigationPurpose)
        parcel.writeString(cultivableLand)
        parcel.writeString(extendIrrigatedLand)
        parcel.writeString(season)
        parcel.writeString(kharifCrop)
        parcel.writeString(rabiCrop)
        parcel.writeString(summerCrop)
        parcel.writeString(perennialCrop)
        parcel.writeString(kharifOther)
        parcel.writeString(rabiOther)
        parcel.writeString(summerOther)
        parcel.writeString(perennialOther)
        // Position 58 is the first double in the stream. summerHours through monsoonHours go out
        // as doubles and the three day counts as ints, and Creator reads them back with readDouble
        // and readInt in this exact sequence.
        parcel.writeDouble(summerHours)
        parcel.writeDouble(winterHours)
        parcel.writeDouble(monsoonHours)
        parcel.writeInt(summerDays)
        parcel.writeInt(winterDays)
        parcel.writeInt(monsoonPumpingDay)
        parcel.writeString(isDomesticPurpose)
        parcel.writeInt(totalDrinkingPerson)
        parcel.writeInt(totalDrinkingCattle)
        parcel.writeDouble(distanceNearWell)
        parcel.writeString(wellPhoto)
        parcel.writeString(signPhoto)
        parcel.writeString(aadharPhoto)
        parcel.writeString(geom)
        // source is stored in the borwellSavedFlag column and oldNew in borwellType. In the parcel
        // only position matters, so the column names play no part here.
        parcel.writeString(source)
        parcel.writeString(updatedAt)
        parcel.writeString(deletedAt)
        parcel.writeString(borewellLatitude)
        parcel.writeString(borewellLongitude)
        parcel.writeString(userLatitude)
        parcel.writeString(userLongitude)
        parcel.writeString(oldNew)
        parcel.writeString(industryType)
        parcel.writeInt(personEngagedInIndustry)
        parcel.writeInt(waterReqForIndustry)
        parcel.writeString(isDrinkingPurpose)
        parcel.writeString(roofTopRainwater)
        parcel.writeInt(dischargeKiloLtr)
        // currentWL is the last double. After it come six strings and then the three trailing ints
        // at positions 93 to 95.
        parcel.writeDouble(currentWL)
        parcel.writeString(kharifCultiLand)
        parcel.writeString(rabiCultiLand)
        parcel.writeString(summerCultiLand)
        parcel.writeString(kharifPerriCultiLand)
        parcel.writeString(rabiPerriCultiLand)
        parcel.writeString(summerPerriCultiLand)
        // againUpdated travels as a plain int, and it is the value Room keeps in the serverSuccess
        // column.
        parcel.writeInt(againUpdated)
        // Both flags travel as 1 or 0. Creator turns them back with != 0, so any non-zero int read
        // at positions 94 or 95 becomes true.
        parcel.writeInt(if (isSaved) 1 else 0)
        parcel.writeInt(if (isSync) 1 else 0)
    }

    // This returns 0 because no property holds a file descriptor. Every value is a primitive or a
    // String.
    override fun describeContents(): Int {
        // Returning 0 tells the platform that no special contents need handling when this object
        // is marshalled.
        return 0
    }

    // Rebuilds a BorwellTable by passing reads straight into the 95 constructor slots. Each
    // readString()!! throws NullPointerException if the parcel holds a null at that spot. A parcel
    // produced by writeToParcel from these non-null properties does not hold one.
    class Creator : Parcelable.Creator<BorwellTable> {
        override fun createFromParcel(parcel: Parcel): BorwellTable {
            // The arguments run in order: two readInt calls, then 55 strings up to position 57,
            // then summerHours as the first readDouble at 58. If a string were inserted before it
            // in writeToParcel, that readDouble would consume string bytes, and all values after
            // it would be misread.
            return BorwellTable(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        /**
         * Returns an array of the requested length filled with nulls. Parcel fills the slots
         * itself when it reads a typed array of this class.
         */
        override fun newArray(size: Int): Array<BorwellTable?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BorwellTable> = Creator()
    }
}
