/*
 * Carries a product URL and SKU text between Android components as a Parcelable, also marked for
 * kotlinx serialization.
 */
package com.velrarix.feature_home.product.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
 data class BuyProductInfoData(
    val productUrl:String,
    val skuInfo:String,
) : Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productUrl)
        parcel.writeString(skuInfo)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BuyProductInfoData> = Creator()
    }

    class Creator : Parcelable.Creator<BuyProductInfoData> {
        override fun createFromParcel(parcel: Parcel): BuyProductInfoData {
            // Reads in the same order writeToParcel writes; swapping either side would mix up the
            // fields, and the non-null assertions throw if a slot holds null.
            return BuyProductInfoData(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<BuyProductInfoData?> {
            return arrayOfNulls(size)
        }
    }
}
