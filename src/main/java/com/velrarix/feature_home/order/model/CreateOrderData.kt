/*
 * Holds the fields of an order-creation request (SKU, receiver, optional quantity, and nullable
 * payment, coupon, invoice, contact and referee strings) and lets them be passed between Android
 * components as a Parcelable. writeToParcel writes every field in one fixed order.
 * CREATOR.createFromParcel reads them back in that same order into the primary constructor, so the
 * two lists must always change together.
 */
package com.velrarix.feature_home.order.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 创建订单请求参数
 */
data class CreateOrderData(
    val skuId: String,
    val receiverId: Int,
    val quantity: Int? = null,
    var paymentMethod: String? = null,
    var couponCode: String? = null,
    var invoiceType: String? = null,
    var invoiceTitleType: String? = null,
    var invoiceMethod: String? = null,
    var unitName: String? = null,
    var identificationNo: String? = null,
    var invoicePhone: String? = null,
    var bank: String? = null,
    var bankAccount: String? = null,
    var registerAddress: String? = null,
    var registerPhone: String? = null,
    var invoiceTitle: String? = null,
    var invoiceEmail: String? = null,
    var invoiceAddress: String? = null,
    var email: String? = null,
    var address: String? = null,
    var invoiceId: String? = null,
    var area: String? = null,
    var consignee: String? = null,
    var refereeId: String? = null
) : Parcelable {

    /**
     * Reading is positional, so this write order must match the constructor argument order in
     * createFromParcel. A moved, added or dropped write shifts every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // skuId is non-null, which createFromParcel relies on when it asserts the read value with
        // !!.
        parcel.writeString(skuId)
        parcel.writeInt(receiverId)
        // Presence flag, followed by the value only when present
        if (quantity == null) {
            // For example, a null quantity writes a single 0, while a quantity of 3 writes 1 and
            // then 3. The reader therefore consumes either one int or two.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(quantity)
        }
        // Nullable strings are written directly; writeString records null, so readString restores
        // these fields as null.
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
        parcel.writeString(email)
        parcel.writeString(address)
        parcel.writeString(invoiceId)
        parcel.writeString(area)
        parcel.writeString(consignee)
        parcel.writeString(refereeId)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this companion by the name CREATOR to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<CreateOrderData> {
        override fun createFromParcel(parcel: Parcel): CreateOrderData {
            // The third argument reads the presence flag first and reads the quantity only when
            // the flag is nonzero, mirroring writeToParcel.
            return CreateOrderData(
                parcel.readString()!!,
                parcel.readInt(),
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
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        /**
         * Returns an array of nulls sized for the framework to fill.
         */
        override fun newArray(size: Int): Array<CreateOrderData?> {
            return arrayOfNulls(size)
        }
    }

}
