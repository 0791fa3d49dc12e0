/*
 * Specification holds a name and a list of SpecificationItem entries, and can be serialized or
 * sent through an Android Parcel. writeToParcel writes the entry count, then each entry, then the
 * name, and CREATOR reads them back in that same order.
 */
package com.velrarix.feature_home.product.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class Specification(
    val entries: List<SpecificationItem>,
    val name: String,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Specification> {
            override fun createFromParcel(parcel: Parcel): Specification {
                val entries = mutableListOf<SpecificationItem>().apply {
                    // The leading count sets how many entries are read, so zero gives an empty
                    // list.
                    parcel.readInt().let { size ->
                        repeat(size) {
                            add(SpecificationItem.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
                // This throws if the name in the parcel is null.
                val name = parcel.readString()!!
                return Specification(entries, name)
            }

            override fun newArray(size: Int): Array<Specification?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(entries.size)
        entries.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(name)
    }
}
