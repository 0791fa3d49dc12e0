/*
 * Carries the data for submitting an order (SKU ids, receiver, price, countdown, quantity,
 * payment, coupon and invoice details) and copies it through an Android Parcel by hand.
 * writeToParcel writes each property in constructor order, and CREATOR rebuilds the object by
 * reading the same values back in that same order. The Parcel stores no field names, so the write
 * and read sequences must stay aligned one for one.
 */
package com.velrarix.feature_home.order.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Any property added here must also be written in writeToParcel and read in createFromParcel at
 * the same position.
 */
data class OrderInfoDto(
    val skuIds: String?,
    val receiverId: Int,
    val price: String,
    val remainingTime: Long = 1800000,
    val quantity: Int? = null,
    var paymentMethod: String? = null,
    val couponCode: String?,
    // 1 正常发票 2 专用发票
    val invoiceType: String? = null,
    // 1 个人 2 企业
    val invoiceTitleType: String? = null,
    // 1 电子发票 2 纸质发票
    val invoiceMethod: String? = null,
    // 公司 个人不传
    val unitName: String? = null,
    // 纳税人识别号 公司 个人不传
    val identificationNo: String? = null,
    // 注册电话 专用发票 必填
    val invoicePhone: String? = null,
    // 开户银行 专用发票 必填
    val bank: String? = null,
    // 银行账号 专用发票 必填
    val bankAccount: String? = null,
    // 注册地址 专用发票 必填
    val registerAddress: String? = null,
    // 注册电话 专用发票 必填
    val registerPhone: String? = null,
    // 发票抬头 选电子发票 必填
    val invoiceTitle: String? = null,
    // 收票邮箱 选电子发票 必填
    val invoiceEmail: String? = null,
    // 收票地址 选择纸质发票 必填
    val invoiceAddress: String? = null,
    // 单位税号 当发票抬头类型为 2（公司） 时，必填
    val invoiceId: String? = null
    ) : Parcelable {

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of writes here is the wire format; createFromParcel reads positionally in exactly
     * this sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(skuIds)
        parcel.writeInt(receiverId)
        parcel.writeString(price)
        parcel.writeLong(remainingTime)
        // presence flag followed by the value when quantity is set
        if (quantity == null) {
            // A nullable Int cannot go through writeInt, so a flag comes first: null writes just
            // 0, while quantity 3 writes 1 then 3.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(quantity)
        }
        // paymentMethod is mutable, so the value parcelled is whatever it holds at the moment of
        // writing.
        parcel.writeString(paymentMethod)
        parcel.writeString(couponCode)
        parcel.writeString(invoiceType)
        parcel.writeString(invoiceTitleType)
        parcel.writeString(invoiceMethod)
        parcel.writeString(unitName)
        parcel.writeString(identificationNo)
        parcel.writeString(invoicePhone)
        parcel.writeString(bank)
        parcel.writeString(bankAccount)
        parcel.writeString(registerAddress)
        parcel.writeString(registerPhone)
        parcel.writeString(invoiceTitle)
        parcel.writeString(invoiceEmail)
        parcel.writeString(invoiceAddress)
        parcel.writeString(invoiceId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderInfoDto> = object : Parcelable.Creator<OrderInfoDto> {
            override fun createFromParcel(parcel: Parcel): OrderInfoDto {
                // Arguments are positional and must mirror the write order. The !! on price
                // matches its non-null type and throws if a null string is read there.
                return OrderInfoDto(
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            // Returns an empty array of the requested size for the framework to fill.
            override fun newArray(size: Int): Array<OrderInfoDto?> {
                return arrayOfNulls(size)
            }
        }
    }
}
