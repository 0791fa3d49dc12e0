/*
 * Holds a promotion notification whose type is a plain string, not an enum, and converts it to and
 * from an Android Parcel. Seven values are written and read back in one fixed order.
 */
package com.velrarix.feature_home.notify.model

import android.os.Parcel
import android.os.Parcelable

/**
 *  优惠信息
 */
class NotifyPromotionsItemData(time: String, state: Int, title: String, content: String, imgUrl: String? = null,
                               val type: String,
                               val createTime: String): NotifyNormalItemData(time, state, title, content, imgUrl), Parcelable {
    /**
     * Positions must match writeToParcel. Nulls read back as empty strings, so a null image URL
     * returns as an empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString().orEmpty(),
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(time)
        parcel.writeInt(state)
        parcel.writeString(title)
        parcel.writeString(content)
        parcel.writeString(imgUrl)
        parcel.writeString(type)
        parcel.writeString(createTime)
    }

    /**
     * Returns 0 because the Parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotifyPromotionsItemData> {
        override fun createFromParcel(parcel: Parcel): NotifyPromotionsItemData {
            return NotifyPromotionsItemData(parcel)
        }

        override fun newArray(size: Int): Array<NotifyPromotionsItemData?> {
            return arrayOfNulls(size)
        }
    }

}
