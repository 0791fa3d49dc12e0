/*
 * Holds one promotion record that Gson or kotlinx.serialization can build from JSON, with the key
 * "promotionId" mapped to promotionID, and that Android can pass between components as a
 * Parcelable. writeToParcel and Creator.createFromParcel must use the same field order, because
 * the parcel stores values without names.
 */
package com.velrarix.feature_home.order.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Promotions(
    val beginDate: String,
    val endDate: String,
    val image: String,
    val introduction: String,
    val isCouponAllowed: Boolean?,
    val isFreeShipping: String,
    val name: String,
    val productId: String?,
    @SerializedName("promotionId")
    @SerialName("promotionId")
    val promotionID: String,
    val title: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(beginDate)
        parcel.writeString(endDate)
        parcel.writeString(image)
        parcel.writeString(introduction)
        // A presence flag precedes the value; null is written as a single 0.
        isCouponAllowed?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(isFreeShipping)
        parcel.writeString(name)
        // productId is the only nullable string here; the reader leaves it without a non-null
        // assertion.
        parcel.writeString(productId)
        parcel.writeString(promotionID)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Promotions> {
        override fun createFromParcel(parcel: Parcel): Promotions {
            // The non-null asserted reads throw if a string came back null. For isCouponAllowed, a
            // first int of 0 gives null; otherwise a second int is read, so 1 then 0 gives false.
            return Promotions(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Promotions?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Promotions> = Creator()
    }
}
