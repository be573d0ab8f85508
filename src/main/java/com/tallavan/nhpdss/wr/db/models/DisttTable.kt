/*
 * Describes one row of distt_table for Room and lets the same object pass between Android
 * components as a Parcelable. writeToParcel flattens the fields in a fixed order, and the nested
 * Creator reads them back in that same order. The framework finds that Creator through the static
 * CREATOR field. Equality and hashing use all twelve fields, so two rows match only when every
 * column, including id and isSync, is the same.
 */
package com.tallavan.nhpdss.wr.db.models

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * id is stored as DIST_CODE and stateId as STATE_LGD, while the other properties keep their own
 * names as columns. With autoGenerate, Room treats an id of 0 on insert as unset and assigns a new
 * key.
 */
@Entity(tableName = "distt_table")
data class DisttTable(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "DIST_CODE") var id: Int,
    var name: String,
    @ColumnInfo(name = "STATE_LGD") var stateId: Int,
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

    override fun toString(): String {
        // The leading line break prints each row of a list on its own line.
        return "\nDisttTable(id=$id, name='$name', stateId=$stateId, externalId='$externalId', locationType='$locationType', pin='$pin', code='$code', sequenceId='$sequenceId', createdBy=$createdBy, createdAt='$createdAt', updatedAt='$updatedAt', isSync=$isSync)"
    }

    /**
     * createFromParcel reads these values by position. Any field added, removed or reordered here
     * must change there too, or later values land in the wrong slots.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(stateId)
        parcel.writeString(externalId)
        parcel.writeString(locationType)
        parcel.writeString(pin)
        parcel.writeString(code)
        parcel.writeInt(sequenceId)
        parcel.writeInt(createdBy)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
        parcel.writeInt(if (isSync) 1 else 0)
    }

    /**
     * Returning 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DisttTable) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (stateId != other.stateId) return false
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
        // Each step multiplies the result by 31 and adds the next field's hash. For example, id 5
        // starts at 5, and then name gives 155 plus its hash; isSync finally adds 1 or 0.
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + stateId.hashCode()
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

    class Creator : Parcelable.Creator<DisttTable> {
        override fun createFromParcel(parcel: Parcel): DisttTable {
            // The !! holds for parcels from writeToParcel, which writes only non-null strings. The
            // last Int becomes true for any nonzero value.
            return DisttTable(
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
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<DisttTable?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DisttTable> = Creator()
    }
}
