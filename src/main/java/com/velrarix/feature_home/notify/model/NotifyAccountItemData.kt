/*
 * Holds a billing notification and converts it to and from an Android Parcel, so it can be passed
 * between components. The Parcel constructor reads the values in the same order that writeToParcel
 * writes them. The enum type is stored by its name. The CREATOR companion exposes that constructor
 * to the platform, which calls it when rebuilding instances.
 */
package com.velrarix.feature_home.notify.model

import android.os.Parcel
import android.os.Parcelable

/**
 *  账务消息
 */
class NotifyAccountItemData(time: String, state: Int, title: String, content: String, imgUrl: String? = null,
                            val type: NotifyAccountType,
                            val transactionAmount: Float, val discountAmount: Int,
                            val payBy: String, val createTime: String,
                            val orderNo: String
): NotifyNormalItemData(time, state, title, content, imgUrl), Parcelable {
    /**
     * Each read must match the write at the same position. A null image URL or other null string
     * comes back as an empty string. The stored type name must match a NotifyAccountType constant,
     * or valueOf throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString().orEmpty(),
        NotifyAccountType.valueOf(parcel.readString() ?: ""),
        parcel.readFloat(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(time)
        parcel.writeInt(state)
        parcel.writeString(title)
        parcel.writeString(content)
        parcel.writeString(imgUrl)
        // Writes the constant's name, not its ordinal, so reading depends on the names staying the
        // same, not on their order.
        parcel.writeString(type.name)
        parcel.writeFloat(transactionAmount)
        parcel.writeInt(discountAmount)
        parcel.writeString(payBy)
        parcel.writeString(createTime)
        parcel.writeString(orderNo)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Must be named CREATOR so Parcel-based unmarshalling can find it.
     */
    companion object CREATOR : Parcelable.Creator<NotifyAccountItemData> {
        override fun createFromParcel(parcel: Parcel): NotifyAccountItemData {
            return NotifyAccountItemData(parcel)
        }

        override fun newArray(size: Int): Array<NotifyAccountItemData?> {
            return arrayOfNulls(size)
        }
    }
}
