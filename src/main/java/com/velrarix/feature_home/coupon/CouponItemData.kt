/*
 * Serializable coupon record holding dates, prices, names, a suit type and optional claim and use
 * flags, with helpers that format a validity range and classify the suit type for display. A
 * mutable state field, outside the constructor, tracks the coupon's status using the companion's
 * state constants.
 */
package com.velrarix.feature_home.coupon

import com.example.common_tools.utils.DateTimeUtils
import kotlinx.serialization.Serializable

/**
 * 优惠券
 */
@Serializable
data class CouponItemData(
    /**
     * 优惠券开始日期
     */
    val couponBeginDate: Long,
    /**
     * 优惠券结束日期
     */
    val couponEndDate: Long,
    /**
     * 满减金额
     */
    val couponFullPrice: String,
    /**
     * 优惠券Id
     */
    val couponId: Int,

    /**
     * 優惠券代碼
     */
    val couponCode: String? = null,
    /**
     * 优惠券图片
     */
    val couponImage: String?,

    /**
     * 优惠券简介
     */
    val couponIntroduction: String,

    /**
     * 優惠券名稱
     */
    val couponName: String,
    /**
     * 领取状态
     */
    val receiveStatus: Boolean? = null,

    /**
     * 减免金额
     */
    val couponSubtractPrice: String,
    /**
     * 优惠券名称
     */
    val couponTitle: String,
    /**
     * 是否已经使用
     */
    val isUse: Boolean? = null,
    /**
     * 使用类型
     */
    val suitType: String,

    /**
     * 使用限制
     */
    val suitTypeName: String,
) {

    /**
     * STATE_ values are meant for the state field; TYPE_ values are matched as substrings of
     * suitType.
     */
    companion object {
        /**
         * 可使用
         */
        const val STATE_USABLE = "UnUsed"

        /**
         * 已使用
         */
        const val STATE_USED = "Used"

        /**
         * 过期
         */
        const val STATE_EXPIRED = "expire"

        /**
         * 不可使用
         */
        const val STATE_UNUSABLE = "unusable"

        /**
         * 領用指定商品
         */
        const val TYPE_ASSIGN = "ASSIGN"

        /**
         * 整單折扣
         */
        const val TYPE_ALL = "ALL"
    }

    /**
     * Declared in the body, so equals(), hashCode() and copy() ignore it; each new instance starts
     * as STATE_USABLE.
     */
    var state: String = STATE_USABLE

    /**
     * Both dates use the same "yyyy.MM.dd" pattern, joined with a hyphen.
     */
    fun validity(): String = DateTimeUtils.format(
        couponBeginDate,
        "yyyy.MM.dd"
    ) + "-" + DateTimeUtils.format(
        couponEndDate,
        "yyyy.MM.dd"
    )

    /**
     * Substring match, so any suitType containing "ALL" counts; if it holds both tokens, this and
     * isShowType() are both true.
     */
    fun isShowFullPrice(): Boolean{
        return suitType.contains(TYPE_ALL)
    }

    fun isShowType(): Boolean{
        return suitType.contains(TYPE_ASSIGN)
    }

}
