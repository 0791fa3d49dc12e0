/*
 * Holds one saved invoice header and passes it between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must use the same field order: six strings, then
 * isDefault as a byte, then type as an int. typeStr turns the type code into a display label.
 */
package com.velrarix.feature_user.setting.model

import android.os.Parcel
import android.os.Parcelable

data class InvoiceInfoData(
    val name: String,
    val number: String = "",
    val registerAddress: String = "",
    val registerTel: String = "",
    val bank: String = "",
    val bankNo: String = "",
    val isDefault: Boolean = false,
    val type: Int = 1 // 1增值税专用发票抬头，2普通发票抬头-个人，3普通发票抬头-单位
) : Parcelable {
    /**
     * Reads the fields back in write order; a null string becomes "" and any nonzero byte means
     * true.
     */
    constructor(parcelIn: Parcel) : this(
        parcelIn.readString() ?: "",
        parcelIn.readString() ?: "",
        parcelIn.readString() ?: "",
        parcelIn.readString() ?: "",
        parcelIn.readString() ?: "",
        parcelIn.readString() ?: "",
        parcelIn.readByte() != 0.toByte(),
        parcelIn.readInt()
    )

    /**
     * Codes 1 to 3 match TYPE_VAT, TYPE_PERSONAL and TYPE_COMPANY; any other code gives an empty
     * label.
     */
    val typeStr: String
        get() = when (type) {
            1 -> "增值税专用发票抬头"
            2 -> "普通发票抬头-个人"
            3 -> "普通发票抬头-单位"
            else -> ""
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(number)
        parcel.writeString(registerAddress)
        parcel.writeString(registerTel)
        parcel.writeString(bank)
        parcel.writeString(bankNo)
        parcel.writeByte(if (isDefault) 1 else 0)
        parcel.writeInt(type)
    }

    override fun describeContents(): Int = 0

    /**
     * Named CREATOR so the Parcelable machinery can find it.
     */
    companion object CREATOR : Parcelable.Creator<InvoiceInfoData> {
        const val TYPE_VAT = 1
        const val TYPE_PERSONAL = 2
        const val TYPE_COMPANY = 3

        override fun createFromParcel(parcel: Parcel): InvoiceInfoData {
            return InvoiceInfoData(parcel)
        }

        override fun newArray(size: Int): Array<InvoiceInfoData?> {
            return arrayOfNulls(size)
        }
    }
}
