/*
 * Describes one product line of an order, including its review content and score, and makes it
 * Parcelable so it can be passed through an Android Parcel. The parcel constructor and
 * writeToParcel must keep the same field order, or values land in the wrong fields on read.
 * specificationList turns the stored JSON specifications text into plain value strings.
 */
package com.velrarix.feature_home.evaluation.model

import android.os.Parcel
import android.os.Parcelable
import com.example.common_tools.utils.JsonUtils
import com.google.gson.reflect.TypeToken

data class OrderItem(
    val content: String?,
    val orderItemId: Int?,
    val price: Double?,
    val productName: String?,
    val quantity: Int?,
    val reviewId: Int?,
    val score: Int?,
    val skuId: Int?,
    val sn: String?,
    val specifications: String?,
    val thumbnail: String?
) : Parcelable {
    // Nullable numbers are preceded by a 0/1 presence flag
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Recomputed on every read: null or empty text gives an empty list; otherwise the JSON array
     * is parsed into SpecificationItem entries and only each entry's value is kept, so two entries
     * yield two strings.
     */
    val specificationList: List<String> get() {
        if (specifications.isNullOrEmpty()) {
            return emptyList()
        }
        // The anonymous TypeToken subclass keeps the generic List<SpecificationItem> type at
        // runtime for Gson, which a plain class literal would lose.
        return JsonUtils.fromJson<List<SpecificationItem>>(
            specifications,
            object : TypeToken<List<SpecificationItem>>() {}.type
        ).map { it.value }
    }

    /**
     * Fields are written in constructor order; a null number writes only 0, while a set one writes
     * 1 and then the value, so a null orderItemId takes one int and a price of 9.5 takes an int
     * plus a double.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        if (orderItemId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(orderItemId)
        }
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(price)
        }
        parcel.writeString(productName)
        if (quantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(quantity)
        }
        if (reviewId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(reviewId)
        }
        if (score == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(score)
        }
        if (skuId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(skuId)
        }
        // These three strings are read last by the constructor, in this same order.
        parcel.writeString(sn)
        parcel.writeString(specifications)
        parcel.writeString(thumbnail)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR as Parcelable requires; newArray returns an all-null array of the requested
     * size.
     */
    companion object CREATOR : Parcelable.Creator<OrderItem> {
        override fun createFromParcel(parcel: Parcel): OrderItem {
            return OrderItem(parcel)
        }

        override fun newArray(size: Int): Array<OrderItem?> {
            return arrayOfNulls(size)
        }
    }
}
