/*
 * Parcelable common-problem entry with content, id and title, whose creator rebuilds it by reading
 * fields in the same order writeToParcel writes them.
 */
package com.velrarix.feature_user.setting.model

import android.os.Parcel
import android.os.Parcelable

data class CommonProblemData(
    val content: String,
    val id: Int,
    val title: String
) : Parcelable{
    companion object CREATOR : Parcelable.Creator<CommonProblemData> {
        override fun createFromParcel(parcel: Parcel): CommonProblemData {
            // Reads must mirror the write order content, id, title; a null string in the parcel
            // makes the !! throw.
            return CommonProblemData(
                parcel.readString()!!,//content
                parcel.readInt(),//id
                parcel.readString()!!,//title
            )
        }

        override fun newArray(size: Int): Array<CommonProblemData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)//content
        parcel.writeInt(id)//id
        parcel.writeString(title)//title
    }
}
