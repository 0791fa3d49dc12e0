/*
 * Parcelable value holding two Long timestamps and a video string, written and read by hand; the
 * CREATOR field is what the Android framework looks up to rebuild it from a Parcel.
 */
package com.velrarix.feature_home.product.model

import android.os.Parcel
import android.os.Parcelable

data class AppendReview(
    val commentTime: Long,
    val responseTime: Long,
    val video: String,
) :  Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match the reads in createFromParcel: two longs, then the string.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeLong(commentTime)
            writeLong(responseTime)
            writeString(video)
        }
    }

    class Creator : Parcelable.Creator<AppendReview> {
        override fun createFromParcel(parcel: Parcel): AppendReview {
            return AppendReview(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AppendReview?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppendReview> = Creator()
    }

}
