/*
 * Parcelable form of a transit step in which all six text fields are non-null. writeToParcel and
 * Creator.createFromParcel must handle the strings in the same order, from areaCode through time.
 */
package com.velrarix.feature_home.order.model

import android.os.Parcel
import android.os.Parcelable

data class TransitStepData(
    val areaCode: String,
    val areaName: String,
    val context: String,
    val ftime: String,
    val status: String,
    val time: String,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransitStepData> = Creator()
    }

    class Creator : Parcelable.Creator<TransitStepData> {
        /**
         * Reads the strings in the order they were written; the !! on a null string throws a
         * NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel) = TransitStepData(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        /**
         * Returns an array of nulls for the platform to fill.
         */
        override fun newArray(size: Int) = arrayOfNulls<TransitStepData>(size)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(areaCode)
        out.writeString(areaName)
        out.writeString(context)
        out.writeString(ftime)
        out.writeString(status)
        out.writeString(time)
    }

    /**
     * Zero means no file descriptors or other special objects are carried.
     */
    override fun describeContents(): Int {
        return 0
    }
}
