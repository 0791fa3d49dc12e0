/*
 * Models one product specification option as an id, a display value and an availability flag,
 * which can be serialized with kotlinx and passed between Android components as a Parcelable. The
 * hand-written toString, equals, hashCode and parcel methods all work only on these three
 * constructor properties.
 */
package com.velrarix.feature_home.product.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class SpecificationItem(
    val id: String,
    val value: String,
    val isEnable: Boolean
) : Parcelable {
    // UI selection state; kept out of equality, copy and the parcel
    var isSelect: Boolean = false

    override fun toString(): String {
        return "SpecificationItem(id='$id', value='$value', isEnable=$isEnable)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpecificationItem) return false
        if (id != other.id) return false
        if (value != other.value) return false
        return isEnable == other.isEnable
    }

    /**
     * Hashes the same three fields that equals compares, so equal items always share a hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + (if (isEnable) 1 else 0)
        return result
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SpecificationItem> {
            override fun createFromParcel(parcel: Parcel): SpecificationItem {
                // Reads the fields in the order writeToParcel wrote them, and any change to one
                // side must be mirrored on the other.
                return SpecificationItem(
                    id = parcel.readString()!!,
                    value = parcel.readString()!!,
                    isEnable = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<SpecificationItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(value)
        // Booleans travel as 1 or 0, and the reader treats any nonzero value as true.
        parcel.writeInt(if (isEnable) 1 else 0)
    }
}
