/*
 * Holds one shipping address record that can be serialized with kotlinx.serialization and passed
 * between Android components as a Parcelable. writeToParcel writes the seven fields in a fixed
 * order and Creator.createFromParcel reads them back in that same order, so the two must change
 * together.
 */
package com.velrarix.feature_home.shippingAddress.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class ShippingAddressData(
    val id: Int = 0,
    val maxReceiverCount: Int = 10,
    val consignee: String,
    val phone: String,
    val areaName: String,
    val address: String,
    val isDefault: Boolean,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        out.writeInt(id)
        out.writeInt(maxReceiverCount)
        out.writeString(consignee)
        out.writeString(phone)
        out.writeString(areaName)
        out.writeString(address)
        // The Boolean travels as an int: true is written as 1 and false as 0, and reading treats
        // any nonzero value as true.
        out.writeInt(if (isDefault) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShippingAddressData> = Creator()
    }

    class Creator : Parcelable.Creator<ShippingAddressData> {
        /**
         * The non-null assertions mean a parcel holding null for any text field throws instead of
         * building an object.
         */
        override fun createFromParcel(parcel: Parcel): ShippingAddressData =
            ShippingAddressData(
                id = parcel.readInt(),
                maxReceiverCount = parcel.readInt(),
                consignee = parcel.readString()!!,
                phone = parcel.readString()!!,
                areaName = parcel.readString()!!,
                address = parcel.readString()!!,
                isDefault = parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<ShippingAddressData?> = arrayOfNulls(size)
    }
}
