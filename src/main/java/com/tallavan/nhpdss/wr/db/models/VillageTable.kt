/*
 * Describes one row of the Room table village_table and lets it be passed between Android
 * components as a Parcelable. The field list, the parcel layout and the equality rules follow the
 * same scheme as the taluk row, with gpId in place of a district reference. The parcel write and
 * read must keep the same field order and types. equals and hashCode agree on all twelve fields.
 */
package com.tallavan.nhpdss.wr.db.models

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "village_table")
data class VillageTable(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "Village_LGD") var id: Int,
    var name: String,
    @ColumnInfo(name = "GP_LGD") var gpId: Int,
    var externalId: String,
    var locationType: String,
    var pin: String,
    var code: String,
    var sequenceId: Int,
    var createdBy: Int,
    var createdAt: String,
    var updatedAt: String,
    var isSync: Boolean
) : Parcelable {

    /**
     * The leading newline puts each logged row on a separate line.
     */
    override fun toString(): String {
        return "\nVillageTable(" +
                "id=$id, " +
                "name='$name', " +
                "gpId=$gpId, " +
                "externalId='$externalId', " +
                "locationType='$locationType', " +
                "pin='$pin', " +
                "code='$code', " +
                "sequenceId='$sequenceId', " +
                "createdBy=$createdBy, " +
                "createdAt='$createdAt', " +
                "updatedAt='$updatedAt', " +
                "isSync=$isSync)"
    }

    class Creator : Parcelable.Creator<VillageTable> {
        /**
         * Reads the twelve values in the same sequence writeToParcel writes them. Three readInt
         * calls come before and after the string groups, so swapping any two reads of the same
         * type would go unnoticed at runtime.
         */
        override fun createFromParcel(parcel: Parcel): VillageTable {
            return VillageTable(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()!=0
            )
        }

        override fun newArray(size: Int): Array<VillageTable?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Android finds the Creator through this static field when it rebuilds a VillageTable from
         * a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<VillageTable> = Creator()
    }

    /**
     * 0 signals that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(gpId)
        parcel.writeString(externalId)
        parcel.writeString(locationType)
        parcel.writeString(pin)
        parcel.writeString(code)
        parcel.writeInt(sequenceId)
        parcel.writeInt(createdBy)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
        // Parcel stores the boolean as 1 or 0, matching the readInt()!=0 test in Creator.
        parcel.writeInt(if(isSync)1 else 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VillageTable) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (gpId != other.gpId) return false
        if (externalId != other.externalId) return false
        if (locationType != other.locationType) return false
        if (pin != other.pin) return false
        if (code != other.code) return false
        if (sequenceId != other.sequenceId) return false
        if (createdBy != other.createdBy) return false
        if (createdAt != other.createdAt) return false
        if (updatedAt != other.updatedAt) return false
        if (isSync != other.isSync) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from id, then folds in each field as result = 31 * result + hash. For example, id
        // 3 and a name hash of 10 give 31 * 3 + 10 = 103 before gpId is added.
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + gpId.hashCode()
        result = 31 * result + externalId.hashCode()
        result = 31 * result + locationType.hashCode()
        result = 31 * result + pin.hashCode()
        result = 31 * result + code.hashCode()
        result = 31 * result + sequenceId.hashCode()
        result = 31 * result + createdBy.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + updatedAt.hashCode()
        result = 31 * result + (if (isSync) 1 else 0)
        return result
    }



}
