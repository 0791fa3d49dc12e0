/*
 * Holds one order line, including its after-sale fields, and makes it Parcelable so it can pass
 * between Android components. The secondary constructor must read fields in exactly the order that
 * writeToParcel writes them, or every later value is misread. Nullable Int and Double fields are
 * preceded by a 0/1 marker int, while nullable strings rely on Parcel's own null handling.
 * getSpecificationList turns the JSON in specifications into a list of plain value strings.
 */
package com.velrarix.feature_home.order.model

import android.os.Parcel
import android.os.Parcelable
import com.example.common_tools.utils.JsonUtils
import com.google.gson.reflect.TypeToken

data class DetailOrderItem(
    val afterSaleId: Int,
    val afterSaleStatus: String,
    val afterType: String,
    val exchangePoint: Int? = null,
    val id: Int,
    val memberId: Int,
    val name: String,
    val orderId: String,
    val preSalePrice: Double? = null,
    val price: Double,
    val quantity: Int,
    val skuId: String,
    val sn: String,
    val specifications: String? = null,
    val thumbnail: String,//缩略图
    val type: String,
    val createDate: String? = null
) : Parcelable {

    fun getSpecificationList(): List<String> {
        // Returns an empty list when specifications is null or empty; otherwise parses it as a
        // JSON array of SpecificationItem and keeps only each value, so two items give two
        // strings.
        return if (!specifications.isNullOrEmpty()) {
            JsonUtils.fromJson<List<SpecificationItem>>(
                specifications,
                object : TypeToken<List<SpecificationItem>>() {}.type
            )
                .map { it.value }
        } else {
            listOf()
        }
    }

    /**
     * Reads in declaration order, and each !! throws if the parcel holds null for a required
     * string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(afterSaleId)
        parcel.writeString(afterSaleStatus)
        parcel.writeString(afterType)
        // Writes 0 alone for null, or 1 followed by the value, matching the reader's marker check.
        if (exchangePoint == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(exchangePoint)
        }
        parcel.writeInt(id)
        parcel.writeInt(memberId)
        parcel.writeString(name)
        parcel.writeString(orderId)
        if (preSalePrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(preSalePrice)
        }
        parcel.writeDouble(price)
        parcel.writeInt(quantity)
        parcel.writeString(skuId)
        parcel.writeString(sn)
        parcel.writeString(specifications)
        parcel.writeString(thumbnail)
        parcel.writeString(type)
        parcel.writeString(createDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DetailOrderItem> {
            override fun createFromParcel(parcel: Parcel): DetailOrderItem {
                return DetailOrderItem(parcel)
            }

            override fun newArray(size: Int): Array<DetailOrderItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
