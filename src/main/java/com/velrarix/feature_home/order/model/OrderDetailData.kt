/*
 * Makes order detail data transferable through an Android Parcel by hand. writeToParcel writes the
 * item list, order info, tracking number and transit steps in a fixed sequence, and CREATOR
 * rebuilds the object by reading that same sequence.
 */
package com.velrarix.feature_home.order.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class OrderDetailData(
    val orderItems: List<DetailOrderItem>?,
    val orders: DetailOrderInfo?,

    val trackingNo: String,
    val transitSteps: List<TransitStepData>,
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a marker: 0 for null, 1 for present
        if (orderItems == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the items so the reader knows how many to read; an empty list
            // writes 1 then 0 and comes back as an empty list, not null.
            parcel.writeInt(orderItems.size)
            orderItems.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (orders == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            orders.writeToParcel(parcel, flags)
        }

        // trackingNo is a non-null String, so a value is always written here, which the reader's
        // !! depends on.
        parcel.writeString(trackingNo)
        parcel.writeInt(transitSteps.size)
        transitSteps.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<OrderDetailData> {
        override fun createFromParcel(parcel: Parcel): OrderDetailData {
            // Reads must mirror writeToParcel exactly; changing the order on one side alone shifts
            // every later field.
            val orderItems = if (parcel.readInt() == 0) null else {
                val itemCount = parcel.readInt()
                ArrayList<DetailOrderItem>(itemCount).apply {
                    for (i in 0 until itemCount) {
                        add(
                            DetailOrderItem.CREATOR.createFromParcel(parcel)
                        )
                    }
                }
            }
            // The parcelize parcelableCreator helper supplies the reader for DetailOrderInfo.
            val orders = if (parcel.readInt() == 0) null else parcelableCreator<DetailOrderInfo>().createFromParcel(parcel)
            val trackingNo = parcel.readString()!!
            val stepCount = parcel.readInt()
            val transitSteps = ArrayList<TransitStepData>(stepCount).apply {
                for (i in 0 until stepCount) {
                    add(
                        TransitStepData.CREATOR.createFromParcel(parcel)
                    )
                }
            }
            return OrderDetailData(orderItems, orders, trackingNo, transitSteps)
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<OrderDetailData?> {
            return arrayOfNulls(size)
        }
    }
}
