/*
 * MessageRecord holds one message-center entry that kotlinx.serialization can encode and that
 * Android can pass between components through a Parcel. writeToParcel writes the fields in a fixed
 * order, and CREATOR.createFromParcel reads them back in the same order. Each nullable Boolean or
 * Long field is preceded by a 0/1 presence flag. getRoute turns messageType into a navigation
 * path.
 */
package com.velrarix.feature_home.message.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * desc:消息中心信息
 */
@Serializable
data class MessageRecord(
    val content: String,
    val createDate: Long,
    val image: String? = null,
    val isRead: Boolean,
    val expireStatus: Boolean? = null,
    val expireDate: Long? = null,
    val messageRecordId: Long,
    val messageType: String,
    val params: String? = null,
    val targetValue: String,
    val title: String? = null
) : Parcelable {

    /**
     * These are the known messageType values, and getRoute matches three of them.
     */
    companion object {
        /**系统推送 */
        const val type_push = "push"
        /**邀请 */
        const val type_invite = "invite"


        /**互动消息 */
        const val type_interaction = "interaction"

        /**报价 */
        const val type_bargain = "bargain"

        /**团购 */
        const val type_joinGroup = "joinGroup"

        /**预售 */
        const val type_preSale = "preSale"

        /** 下单成功 */
        const val type_orderSuccess = "orderSuccess"

        /** 支付成功 */
        const val type_paymentSuccess = "paymentSuccess"

        /** 待支付提醒 */
        const val type_pendingPayment = "pendingPayment"

        /** 取消退款提醒 */
        const val type_cancelRefund = "cancelRefundRemind"

        /** 优惠券 */
        const val type_coupon = "coupon"

        /** 技能 */
        const val type_skill = "skill"

        /** 评价 */
        const val type_evaluateReminder = "evaluateReminder"

        /** 发送消息 */
        const val type_sendMessage = "sendMessage"

        /** 关注 */
        const val type_focus = "focus"

        /** 回复 */
        const val type_reply = "reply"
        const val type_comment = "comment"

        @JvmField
        val CREATOR: Parcelable.Creator<MessageRecord> = object : Parcelable.Creator<MessageRecord> {
            // The reads must follow the exact order of writeToParcel, because one field out of
            // place shifts every later field. content, messageType and targetValue use !! since
            // writeToParcel writes them from non-null properties.
            override fun createFromParcel(parcel: Parcel): MessageRecord = MessageRecord(
                content = parcel.readString()!!,
                createDate = parcel.readLong(),
                image = parcel.readString(),
                isRead = parcel.readInt() != 0,
                expireStatus = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                expireDate = if (parcel.readInt() == 0) null else parcel.readLong(),
                messageRecordId = parcel.readLong(),
                messageType = parcel.readString()!!,
                params = parcel.readString(),
                targetValue = parcel.readString()!!,
                title = parcel.readString()
            )

            override fun newArray(size: Int): Array<MessageRecord?> = arrayOfNulls(size)
        }
    }

    /**
     * customerService and every unlisted type, such as "coupon" or "bargain", give an empty
     * string. For example, "delivery" gives "/Home/NotifyLogistics".
     */
    fun getRoute(): String = when (this.messageType) {
        type_invite -> "/Home/NotifyPromotions"
        type_interaction -> "/Home/NotifyInteractive"
        type_push -> "/Home/NotifyPush"
        "accountNotice" -> "/Home/NotifyAccount"
        "delivery" -> "/Home/NotifyLogistics"
        "customerService" -> ""
        else -> ""
    }

    /**
     * Zero means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        parcel.writeLong(createDate)
        parcel.writeString(image)
        // Booleans are written as 1 or 0, and createFromParcel turns them back with != 0.
        parcel.writeInt(if (isRead) 1 else 0)
        // A null value writes only 0, and a non-null value writes 1 and then the value, so false
        // writes 1, 0. The reader checks the flag before it reads a value.
        if (expireStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (expireStatus) 1 else 0)
        }
        // This uses the same presence-flag scheme, with a Long after the flag of 1.
        if (expireDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(expireDate)
        }
        parcel.writeLong(messageRecordId)
        parcel.writeString(messageType)
        parcel.writeString(params)
        parcel.writeString(targetValue)
        parcel.writeString(title)
    }
}
