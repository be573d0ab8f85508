/*
 * Maps one row of gp_table for Room and carries it between Android components as a Parcelable. The
 * layout matches the district entity, but talukId takes the place of a state link. writeToParcel
 * and the nested Creator must agree on field order, and CREATOR exposes that Creator to the
 * framework. equals and hashCode cover all twelve fields.
 */
package com.tallavan.nhpdss.wr.db.models

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * id is stored in the GP_ID column and talukId in Block_ID. An id of 0 lets Room generate the key
 * on insert.
 */
@Entity(tableName = "gp_table")
data class GpTable(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "GP_ID") var id: Int,
    var name: String,
    @ColumnInfo(name = "Block_ID") var talukId: Int,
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
        return "\nGpTable(id=$id, name='$name', talukId=$talukId, externalId='$externalId', locationType='$locationType', pin='$pin', code='$code', sequenceId='$sequenceId', createdBy=$createdBy, createdAt='$createdAt', updatedAt='$updatedAt', isSync=$isSync)"
    }

    /**
     * The write order is a contract with createFromParcel, so a shifted field would misread
     * everything after it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(talukId)
        parcel.writeString(externalId)
        parcel.writeString(locationType)
        parcel.writeString(pin)
        parcel.writeString(code)
        parcel.writeInt(sequenceId)
        parcel.writeInt(createdBy)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
        // isSync travels as an Int, 1 for true and 0 for false.
        parcel.writeInt(if(isSync) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GpTable) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (talukId != other.talukId) return false
        if (externalId != other.externalId) return false
        if (locationType != other.locationType) return false
        if (pin != other.pin) return false
        if (code != other.code) return false
        if (sequenceId != other.sequenceId) return false
        if (createdBy != other.createdBy) return false
        if (createdAt != other.createdAt) return false
        if (updatedAt != other.updatedAt) return false
        // The final check returns the isSync comparison directly, so equality holds only when
        // every earlier field matched.
        return isSync == other.isSync
    }

    override fun hashCode(): Int {
        // The hash folds fields in constructor order as 31 times the running value plus the
        // field's hash. For example, id 2 gives 62 plus the hash of name next.
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + talukId.hashCode()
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

    class Creator : Parcelable.Creator<GpTable> {
        /**
         * Reads follow writeToParcel exactly. Any nonzero last Int restores isSync as true.
         */
        override fun createFromParcel(parcel: Parcel): GpTable {
            return GpTable(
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

        override fun newArray(size: Int): Array<GpTable?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GpTable> = Creator()
    }
}
