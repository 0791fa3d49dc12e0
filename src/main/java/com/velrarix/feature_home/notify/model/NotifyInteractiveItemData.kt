/*
 * Holds an interaction notification with view, reply and follow counts, and converts it to and
 * from an Android Parcel. writeToParcel and the Parcel constructor share one fixed order of ten
 * values, with the enum stored by its name. CREATOR gives the platform access to that constructor.
 */
package com.velrarix.feature_home.notify.model

import android.os.Parcel
import android.os.Parcelable

/**
 *  互动消息
 */
class NotifyInteractiveItemData(time: String, state: Int,
                                title: String?, content: String,
                                imgUrl: String? = null, val type: NotifyInteractiveType,
                                val numberView: Int, val numberReply: Int,
                                val numberFollow: Int, val createTime: String): NotifyNormalItemData(time, state, title, content, imgUrl),
    Parcelable {
    /**
     * Reads in write order: time, state, title, content, image URL, type name, three counts and
     * creation time. A null title or image URL comes back as an empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString().orEmpty(),
        NotifyInteractiveType.valueOf(parcel.readString() ?: ""),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString() ?: ""
    )

    /**
     * A field added here needs a matching read at the same position in the Parcel constructor;
     * otherwise every later value is read from the wrong position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(time)
        parcel.writeInt(state)
        parcel.writeString(title)
        parcel.writeString(content)
        parcel.writeString(imgUrl)
        parcel.writeString(type.name)
        parcel.writeInt(numberView)
        parcel.writeInt(numberReply)
        parcel.writeInt(numberFollow)
        parcel.writeString(createTime)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotifyInteractiveItemData> {
        override fun createFromParcel(parcel: Parcel): NotifyInteractiveItemData {
            return NotifyInteractiveItemData(parcel)
        }

        override fun newArray(size: Int): Array<NotifyInteractiveItemData?> {
            return arrayOfNulls(size)
        }
    }

}
