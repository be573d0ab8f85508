/*
 * Defines a Room row for rocktype_table that describes a rock type by aquifer, code, colour, age
 * and percentage values, all kept as text, along with its sync state. The same object can pass
 * through an Android Parcel. writeToParcel and the nested Creator write and read its thirteen
 * fields by position, so the two must change together.
 */
package com.tallavan.nhpdss.wr.db.models

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Two properties are stored under column names that differ from their own names: mAquiferName goes
 * in showwAqufier and source goes in local. SQL queries must use these column names, not the
 * property names.
 */
@Entity(tableName = "rocktype_table")
data class RockTypeTable(
    @PrimaryKey(autoGenerate = true) var id: Int,
    var pAquifer: String,
    var code: String,
    var colorCode: String,
    @ColumnInfo(name = "showwAqufier") var mAquiferName: String,
    var age: String,
    var recommendedPercentage: String,
    var minimumPercentage: String,
    var maximumPercentage: String,
    var createdAt: String,
    var updatedAt: String,
    @ColumnInfo(name = "local") var source: String,
    var isSync: Boolean,
) : Parcelable {
    override fun toString(): String {
        return """RockTypeTable(id=$id, pAquifer='$pAquifer', code='$code', mAquiferName='$mAquiferName', age='$age', recommendedPercentage='$recommendedPercentage', minimumPercentage='$minimumPercentage', maximumPercentage='$maximumPercentage', createdAt='$createdAt', updatedAt='$updatedAt', source='$source', isSync=$isSync)"""
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(pAquifer)
        parcel.writeString(code)
        parcel.writeString(colorCode)
        parcel.writeString(mAquiferName)
        parcel.writeString(age)
        parcel.writeString(recommendedPercentage)
        parcel.writeString(minimumPercentage)
        parcel.writeString(maximumPercentage)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
        parcel.writeString(source)
        // isSync is written as 1 or 0, and createFromParcel reads any nonzero int back as true.
        parcel.writeInt(if (isSync) 1 else 0)
    }

    class Creator : Parcelable.Creator<RockTypeTable> {
        override fun createFromParcel(parcel: Parcel): RockTypeTable {
            return RockTypeTable(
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
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<RockTypeTable?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which Android's Parcelable machinery
         * looks up by that exact name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RockTypeTable> = Creator()
    }
}
