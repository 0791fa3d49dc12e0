/*
 * Groups the result items of one order under its id and serial number and flattens them into a
 * Parcel. writeToParcel emits the id, a presence flag, the item count and each item, then the
 * serial number, and the parcel constructor reads them back in exactly that order.
 */
package com.velrarix.feature_home.evaluation.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class OrderList(
    val orderId: String?,
    val orderItems: List<ResultOrderItem>?,
    val sn: String?
) : Parcelable {
    // The list is preceded by a 0/1 presence flag and its size
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcelableCreator<ResultOrderItem>().createFromParcel(parcel) },
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderId)
        if (orderItems == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(orderItems.size)
            // Items are written inline without a class name, so reading relies on
            // ResultOrderItem's creator for each counted entry.
            for (item in orderItems) {
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(sn)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderList> {
        override fun createFromParcel(parcel: Parcel): OrderList {
            return OrderList(parcel)
        }

        override fun newArray(size: Int): Array<OrderList?> {
            return arrayOfNulls(size)
        }
    }
}
