/*
 * Holds a period's fee strings and count, serializable with kotlinx and passed between Android
 * components through a hand-written Parcelable.
 */
package com.velrarix.feature_home.order.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class PeriodInnerBean(
    val fee: String,
    val priceFee: String,
    val totalPrice: String,
    val number: Int,
) : Parcelable {

    override fun describeContents(): Int =0

    /**
     * Field order here must match the reads in createFromParcel, or values come back in the wrong
     * properties.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(fee)
        out.writeString(priceFee)
        out.writeString(totalPrice)
        out.writeInt(number)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PeriodInnerBean> = Creator()
    }

    class Creator : Parcelable.Creator<PeriodInnerBean> {
        override fun createFromParcel(parcel: Parcel): PeriodInnerBean {
            // Non-null assertions throw if the parcel yields a null string.
            return PeriodInnerBean(
                parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!,parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PeriodInnerBean?> {
            return arrayOfNulls(size)
        }
    }
}
