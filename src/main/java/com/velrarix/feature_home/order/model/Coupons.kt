/*
 * Carries one coupon's suitType both as a kotlinx-serialization value and across Android Parcels,
 * where that single string is the only thing written and read back.
 */
package com.velrarix.feature_home.order.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * 购物车商品可用的优惠券，列表中只显示第一张的适用类型[suitType]
 */
@Serializable
data class Coupons(
    val suitType: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(suitType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Coupons> {
        override fun createFromParcel(parcel: Parcel): Coupons {
            // Reading relies on writeToParcel having written a non-null string; a null here
            // throws.
            return Coupons(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Coupons?> {
            return arrayOfNulls(size)
        }
    }
}
