/*
 * Defines a Room row for litho_table that holds one depth interval (depthFrom to depthTo) tied to
 * a borwellId, with text attributes and a sync flag. The same object can pass between Android
 * components as a Parcelable. writeToParcel writes the fields in constructor order, and the nested
 * Creator reads them back in that same order. The companion CREATOR exposes that Creator to the
 * framework. equals and hashCode cover every field, while toString leaves out code and colorCode.
 */
package com.tallavan.nhpdss.wr.db.models

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room assigns a new Lit_ID on insert when id is 0. Three property names differ from their
 * columns: lithoId is stored in layerNo, borwellId in Borwell_Id and source in Lithoimgsavedflag,
 * so SQL queries must use the column names.
 */
@Entity(tableName = "litho_table")
data class LithoTable(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "Lit_ID") var id: Int,
    @ColumnInfo(name = "layerNo") var lithoId:Int,
    @ColumnInfo(name = "Borwell_Id") var borwellId: Int,
    var createdBy:Int,
    var depthFrom: Double,
    var depthTo: Double,
    var formation: String,
    var pAquifer: String,
    var mAquifer: String,
    var age: String,
    var recommended: String,
    var min: String,
    var max: String,
    var code:String,
    var colorCode: String,
    var casing: String,
    var yield: String,
    var remarks: String,
    var photo: String?,
    var video: String?,
    var createdAt: String,
    var updatedAt: String,
    @ColumnInfo(name = "Lithoimgsavedflag") var source: String,
    var isSync: Boolean
) : Parcelable {

    /**
     * The leading newline makes a logged list print one row per line.
     */
    override fun toString(): String {
        return "\nLithoTable(id=$id, lithoId=$lithoId, borwellId=$borwellId, createdBy=$createdBy, depthFrom=$depthFrom, depthTo=$depthTo, formation='$formation', pAquifer='$pAquifer', mAquifer='$mAquifer', age='$age', recommended='$recommended', min='$min', max='$max', casing='$casing', yield='$yield', remarks='$remarks', photo='$photo', video='$video', createdAt='$createdAt', updatedAt='$updatedAt', source='$source', isSync=$isSync)"
    }

    /**
     * The write order is the wire format, so adding, removing or reordering a field here requires
     * the same change in Creator.createFromParcel. Otherwise every later value is read into the
     * wrong slot. photo and video may be written as null, and isSync is written as the int 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(lithoId)
        parcel.writeInt(borwellId)
        parcel.writeInt(createdBy)
        parcel.writeDouble(depthFrom)
        parcel.writeDouble(depthTo)
        parcel.writeString(formation)
        parcel.writeString(pAquifer)
        parcel.writeString(mAquifer)
        parcel.writeString(age)
        parcel.writeString(recommended)
        parcel.writeString(min)
        parcel.writeString(max)
        parcel.writeString(code)
        parcel.writeString(colorCode)
        parcel.writeString(casing)
        parcel.writeString(yield)
        parcel.writeString(remarks)
        parcel.writeString(photo)
        parcel.writeString(video)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
        parcel.writeString(source)
        parcel.writeInt(if (isSync) 1 else 0)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Doubles are compared with compareTo rather than ==, so NaN equals NaN and 0.0 differs from
     * -0.0. This matches Double.hashCode, which keeps equal objects hashing alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LithoTable) return false

        if (id != other.id) return false
        if (lithoId != other.lithoId) return false
        if (borwellId != other.borwellId) return false
        if (createdBy != other.createdBy) return false
        if (depthFrom.compareTo(other.depthFrom) != 0) return false
        if (depthTo.compareTo(other.depthTo) != 0) return false
        if (formation != other.formation) return false
        if (pAquifer != other.pAquifer) return false
        if (mAquifer != other.mAquifer) return false
        if (age != other.age) return false
        if (recommended != other.recommended) return false
        if (min != other.min) return false
        if (max != other.max) return false
        if (code != other.code) return false
        if (colorCode != other.colorCode) return false
        if (casing != other.casing) return false
        if (yield != other.yield) return false
        if (remarks != other.remarks) return false
        if (photo != other.photo) return false
        if (video != other.video) return false
        if (createdAt != other.createdAt) return false
        if (updatedAt != other.updatedAt) return false
        if (source != other.source) return false
        if (isSync != other.isSync) return false

        return true
    }

    /**
     * Folds each field into the running value with multiplier 31, in field order, and Int overflow
     * simply wraps. For example, id 1 and lithoId 2 give 31 * 1 + 2 = 33 before borwellId is mixed
     * in. A null photo or video contributes 0.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + lithoId
        result = 31 * result + borwellId
        result = 31 * result + createdBy
        result = 31 * result + depthFrom.hashCode()
        result = 31 * result + depthTo.hashCode()
        result = 31 * result + formation.hashCode()
        result = 31 * result + pAquifer.hashCode()
        result = 31 * result + mAquifer.hashCode()
        result = 31 * result + age.hashCode()
        result = 31 * result + recommended.hashCode()
        result = 31 * result + min.hashCode()
        result = 31 * result + max.hashCode()
        result = 31 * result + code.hashCode()
        result = 31 * result + colorCode.hashCode()
        result = 31 * result + casing.hashCode()
        result = 31 * result + yield.hashCode()
        result = 31 * result + remarks.hashCode()
        result = 31 * result + (photo?.hashCode() ?: 0)
        result = 31 * result + (video?.hashCode() ?: 0)
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + updatedAt.hashCode()
        result = 31 * result + source.hashCode()
        result = 31 * result + (if (isSync) 1 else 0)
        return result
    }

    class Creator : Parcelable.Creator<LithoTable> {
        /**
         * Arguments are read in exactly the order writeToParcel wrote them. The !! throws
         * NullPointerException if a non-null string field comes back null, while photo and video
         * stay nullable. Any nonzero final int becomes isSync = true.
         */
        override fun createFromParcel(parcel: Parcel): LithoTable {
            return LithoTable(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readDouble(),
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
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        /**
         * The framework calls this to size arrays when unparcelling LithoTable lists or arrays.
         */
        override fun newArray(size: Int): Array<LithoTable?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LithoTable> = Creator()
    }
}
