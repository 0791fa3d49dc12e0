/*
 * Carries one order's delivery contact, payment amounts and deadlines, items and raw status and
 * type codes. It supports two encodings: kotlinx.serialization, and Parcelable through a
 * hand-written writeToParcel paired with the nested Creator. The Creator must read the fields in
 * exactly the order writeToParcel writes them. Two computed properties turn the raw data into a
 * status label and into an OrderUpdateData holding the address fields.
 */
package com.velrarix.feature_home.order.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization uses the constructor property names as keys, and properties declared with
 * a null default may be absent from the input, while every other property must be present.
 */
@Serializable
data class MyOrderItemData(
    val address: String,
    val areaName: String,
    val consignee: String,
    val phone: String,
    /**
     * 是否允许支付剩余款项
     */
    val allowBalancePayment: Boolean,
    /**
     * 订单金额
     */
    val amount: String,
    val depositAmount: String,
    /**
     * 尾款
     */
    val balancePayment: String,
    val invoiceId: Long? = null,
    /**
     * 支付尾款时间
     */
    val balancePaymentDate: Long? = null,
    /**
     * 尾款支付结束时间
     */
    val balancePaymentEndDate: Long? = null,
    /**
     * 订单生成时间
     */
    val createDate: Long,
    /**
     * 订单支付失效时间
     */
    val expireDate: Long? = null,
    /**
     * 发票状态
     */
    val invoiceStatus: String? = null,
    val isModify: Boolean,
    /**
     * 订单编号
     */
    val orderId: String,
    /**
     * 订单项
     */
    val orderItems: List<OrderItem>,
    /**
     * 实际支付金额
     */
    val price: Float,
    /**
     * 数量
     */
    val quantity: Int,
    val sn: String,
    val status: String,
    val type: String
) : Parcelable {

    /**
     * A new OrderUpdateData is built on every read from the current address, areaName, consignee
     * and phone; no other order field goes into it.
     */
    val orderUpdateData: OrderUpdateData
        get() = OrderUpdateData(
            address = address, areaName = areaName, consignee = consignee, phone = phone
        )

    /**
     * 订单状态文字
     */
    val stateStr: String
        get() = when (status) {
            // Matching is exact and case-sensitive against the companion constants, so "shipped"
            // gives "等待收货", while "Shipped" or any unlisted code falls to the else branch and
            // gives an empty label.
            state_pendingPayment -> "等待付款"
            state_waitingBalancePayment -> "等待付尾款"
            state_pendingShipment -> "待发货"
            state_shipped -> "等待收货"
            state_received -> "已收货"
            state_completed -> "已完成"
            state_failed -> "已失败"
            state_close -> "已关闭"
            state_canceled -> "已取消"
            else -> ""
        }

    /**
     * The state_ values are the codes stateStr recognises in status; the type_ values are codes
     * for type and are not read anywhere in this class.
     */
    companion object {
        const val state_pendingPayment = "pendingPayment" //等待付款
        const val state_waitingBalancePayment = "waitingBalancePayment" // 等待付尾款
        const val state_pendingShipment = "pendingShipment" // 待发货
        const val state_shipped = "shipped" //等待收货
        const val state_received = "received" // 已收货
        const val state_completed = "completed" //已完成
        const val state_failed = "failed" //已失败
        const val state_close = "close" // 已关闭
        const val state_canceled = "canceled" //已取消

        // 寄样订单
        const val type_GIFT = "GIFT"

        // 普通订单
        const val type_GENERAL = "GENERAL"

        // 分销订单
        const val type_DISTRIBUTION = "DISTRIBUTION"

        // 换货订单
        const val type_EXCHANGE = "EXCHANGE"

        @JvmField
        val CREATOR: Parcelable.Creator<MyOrderItemData> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here is the wire format: any field added, removed or reordered must be changed
     * identically in Creator.createFromParcel, or every later read is misaligned.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeString(areaName)
        parcel.writeString(consignee)
        parcel.writeString(phone)
        parcel.writeInt(if (allowBalancePayment) 1 else 0)
        parcel.writeString(amount)
        parcel.writeString(depositAmount)
        parcel.writeString(balancePayment)
        // A nullable Long is written as a presence int followed by the value only when present, so
        // invoiceId 42 writes int 1 then long 42, and null writes only int 0.
        if (invoiceId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(invoiceId)
        }
        if (balancePaymentDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(balancePaymentDate)
        }
        if (balancePaymentEndDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(balancePaymentEndDate)
        }
        parcel.writeLong(createDate)
        if (expireDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(expireDate)
        }
        // writeString accepts null, and the reader takes readString without a cast, so a null
        // invoiceStatus round-trips as null.
        parcel.writeString(invoiceStatus)
        parcel.writeInt(if (isModify) 1 else 0)
        parcel.writeString(orderId)
        // The list is written as its count followed by each item's own parcel data, so an empty
        // list writes only the int 0.
        val size = orderItems.size
        parcel.writeInt(size)
        for (i in 0 until size) {
            orderItems[i].writeToParcel(parcel, flags)
        }
        parcel.writeFloat(price)
        parcel.writeInt(quantity)
        parcel.writeString(sn)
        parcel.writeString(status)
        parcel.writeString(type)
    }

    class Creator : Parcelable.Creator<MyOrderItemData> {
        override fun createFromParcel(parcel: Parcel): MyOrderItemData {
            // Each "as String" cast throws if the parcel yields null. Because the matching
            // properties are non-null, a parcel written by writeToParcel will not produce null
            // here.
            val address = parcel.readString() as String
            val areaName = parcel.readString() as String
            val consignee = parcel.readString() as String
            val phone = parcel.readString() as String
            val allowBalancePayment = parcel.readInt() != 0
            val amount = parcel.readString() as String
            val depositAmount = parcel.readString() as String
            val balancePayment = parcel.readString() as String
            // The presence int is read first, and a long is read only when that int is non-zero,
            // matching the writer's encoding.
            val invoiceId: Long?
            invoiceId = if (parcel.readInt() == 0) null else parcel.readLong()
            val balancePaymentDate: Long?
            balancePaymentDate = if (parcel.readInt() == 0) null else parcel.readLong()
            val balancePaymentEndDate: Long?
            balancePaymentEndDate = if (parcel.readInt() == 0) null else parcel.readLong()
            val createDate = parcel.readLong()
            val expireDate: Long?
            expireDate = if (parcel.readInt() == 0) null else parcel.readLong()
            val invoiceStatus = parcel.readString()
            val isModify = parcel.readInt() != 0
            val orderId = parcel.readString() as String
            val size = parcel.readInt()
            // The count read from the parcel sets both the list capacity and how many OrderItem
            // records are read. parcelableCreator fetches OrderItem's creator, whose read order
            // must match OrderItem.writeToParcel.
            val orderItems = ArrayList<OrderItem>(size).apply {
                repeat(size) {
                    add(parcelableCreator<OrderItem>().createFromParcel(parcel))
                }
            }
            val price = parcel.readFloat()
            val quantity = parcel.readInt()
            val sn = parcel.readString() as String
            val status = parcel.readString() as String
            val type = parcel.readString() as String

            // The arguments are positional and follow the constructor's declaration order, so they
            // must be kept in step with it.
            return MyOrderItemData(
                address,
                areaName,
                consignee,
                phone,
                allowBalancePayment,
                amount,
                depositAmount,
                balancePayment,
                invoiceId,
                balancePaymentDate,
                balancePaymentEndDate,
                createDate,
                expireDate,
                invoiceStatus,
                isModify,
                orderId,
                orderItems,
                price,
                quantity,
                sn,
                status,
                type
            )
        }

        /**
         * Returns an array with every slot null, of the size requested by the caller.
         */
        override fun newArray(size: Int): Array<MyOrderItemData?> {
            return arrayOfNulls(size)
        }
    }
}
