/*
 * Carries a presale record's timestamps, id, optional text and two flags; it is serializable with
 * kotlinx and implements Parcelable by hand. writeToParcel and Creator.createFromParcel must visit
 * the fields in the same order, and CREATOR hands the Creator to Android.
 */
package com.velrarix.feature_home.order.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * 预约
 */
@Serializable
data class ProductPre(
    val balancePaymentDate: Long,
    val balancePaymentEndDate: Long,
    val beginDate: Long,
    val content: String? = null,
    val endDate: Long,
    val id: String,
    val isCoupon: Boolean,
    val spotPresale: Boolean
): Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Parcel stores no field names, so this order must match createFromParcel; swapping two
         * writes shifts every later read.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeLong(balancePaymentDate)
            out.writeLong(balancePaymentEndDate)
            out.writeLong(beginDate)
            out.writeString(content)
            out.writeLong(endDate)
            out.writeString(id)
            // Booleans travel as ints; the reader maps any nonzero value to true.
            out.writeInt(if (isCoupon) 1 else 0)
            out.writeInt(if (spotPresale) 1 else 0)
        }

        class Creator : Parcelable.Creator<ProductPre> {
            override fun createFromParcel(parcel: Parcel): ProductPre {
                return ProductPre(
                    balancePaymentDate = parcel.readLong(),
                    balancePaymentEndDate = parcel.readLong(),
                    beginDate = parcel.readLong(),
                    content = parcel.readString(),
                    endDate = parcel.readLong(),
                    id = parcel.readString()!!,
                    isCoupon = parcel.readInt() != 0,
                    spotPresale = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<ProductPre?> {
                return arrayOfNulls(size)
            }
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<ProductPre> = Creator()
        }
    }
