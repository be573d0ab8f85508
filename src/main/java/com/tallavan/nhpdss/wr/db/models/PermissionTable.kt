/*
 * Defines a Room row for permission_table that links a permission to a role, and lets the same
 * object pass through an Android Parcel. A Parcel holds no field names, so writeToParcel and the
 * nested Creator must write and read the nine fields in the same order and with the same types.
 */
package com.tallavan.nhpdss.wr.db.models

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "permission_table")
data class PermissionTable(
    @PrimaryKey(autoGenerate = true) var id: Int,
    var permissionId: Int,
    var roleId: Int,
    var name: String,
    var guardName: String,
    var code: String,
    var createdAt: String,
    var updatedAt: String,
    var isSync: Boolean,
) : Parcelable {
    override fun toString(): String {
        return """
PermissionTable(id=$id, permissionId=$permissionId, roleId=$roleId, name='$name', guardName='$guardName', code='$code', createdAt='$createdAt', updatedAt='$updatedAt', isSync=$isSync)"""
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields by position. isSync goes out as an int, 1 for true and 0 for false, and
     * createFromParcel turns it back into a Boolean by testing for nonzero.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(permissionId)
        parcel.writeInt(roleId)
        parcel.writeString(name)
        parcel.writeString(guardName)
        parcel.writeString(code)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
        parcel.writeInt(if (isSync) 1 else 0)
    }

    class Creator : Parcelable.Creator<PermissionTable> {
        /**
         * The non-null asserts hold because writeToParcel only writes non-null Strings. A Parcel
         * written with a different field order would throw or misread.
         */
        override fun createFromParcel(parcel: Parcel): PermissionTable {
            return PermissionTable(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PermissionTable?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PermissionTable> = Creator()
    }
}
