/*
 * Describes one row of the Room table taluk_table and lets it be passed between Android components
 * as a Parcelable. writeToParcel and Creator.createFromParcel have to handle the twelve fields in
 * the same order and with the same primitive types, because a Parcel carries no field names.
 * equals and hashCode both cover all twelve fields, so two rows count as equal only when every
 * stored value matches, isSync included.
 */
package com.tallavan.nhpdss.wr.db.models

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "taluk_table")
data class TalukTable(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "BLOCK_LCODE") var id: Int,
    var name: String,
    @ColumnInfo(name = "DIST_LGD") var disttId: Int,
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
     * The leading line break puts each row on its own line when a list of rows is logged.
     * sequenceId is printed inside quotes even though it is an Int.
     */
    override fun toString(): String {
        return "\nTalukTable(" +
                "id=$id, " +
                "name='$name', " +
                "disttId=$disttId, " +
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

    /**
     * Rebuilds a row by reading values back in exactly the order writeToParcel wrote them. A
     * mismatch would not fail at once; it would silently put values into the wrong fields.
     */
    class Creator : Parcelable.Creator<TalukTable> {
        override fun createFromParcel(parcel: Parcel): TalukTable {
            // The !! throws if a string reads back as null. Rows written by writeToParcel only
            // hold non-null String fields.
            return TalukTable(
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
                parcel.readInt()!=0,
            )
        }

        override fun newArray(size: Int): Array<TalukTable?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TalukTable> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(disttId)
        parcel.writeString(externalId)
        parcel.writeString(locationType)
        parcel.writeString(pin)
        parcel.writeString(code)
        parcel.writeInt(sequenceId)
        parcel.writeInt(createdBy)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
        // Written as 1 or 0 to match the readInt()!=0 check in Creator.
        parcel.writeInt(if(isSync)1 else 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TalukTable) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (disttId != other.disttId) return false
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
        // For an Int, hashCode is the value itself, so id 7 starts result at 7. Each later field
        // multiplies the running total by 31 before adding its own hash, and isSync adds 1 for
        // true or 0 for false.
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + disttId.hashCode()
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
