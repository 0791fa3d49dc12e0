/*
 * Parcelable payment result carried between components, such as the extra in PayReceiver's
 * broadcast. writeToParcel writes payType, code, orderId and msg in that order, and CREATOR reads
 * them back in the same order, so the two must change together.
 */
package com.velrarix.core_common.pay

import android.os.Parcel
import android.os.Parcelable

data class PayResultBean(
    val payType: Int, // 支付类型
    val code: Int, // 支付状态
    val orderId: String, // 订单id
    val msg: String?, // 支付描述
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PayResultBean> {
            override fun createFromParcel(parcel: Parcel) = PayResultBean(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()
            )

            override fun newArray(size: Int): Array<PayResultBean?> = arrayOfNulls(size)
        }

        /**
         * Values for code; payType takes the TYPE_ constants below.
         */
        const val CODE_OK = 0 // 支付成功
        const val CODE_CANCEL = 1 // 取消支付
        const val CODE_FAIL = 2 // 支付失败

        const val TYPE_WEIXIN = 0 // 微信
        const val TYPE_ALIPAY = 1 // 支付宝
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(payType)
        parcel.writeInt(code)
        parcel.writeString(orderId)
        parcel.writeString(msg)
    }

}
