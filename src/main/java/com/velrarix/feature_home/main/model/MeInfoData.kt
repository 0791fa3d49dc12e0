/*
 * Immutable record holding profile fields, quantity counts, account bindings and a login token.
 */
package com.velrarix.feature_home.main.model

/**
 * No parameter has a default, so all 23 values are required; counts are Strings, memberRankLevel
 * is the only Int, and registerInviteUrl is the only nullable one.
 */
data class MeInfoData(
    val avatarUrl: String,
    val birthDate: String,
    val collectQuantity: String,
    val couponQuantity: String,
    val evaluatedQuantity: String,
    val gender: String,
    val id: String,
    val iHelmetId: String,
    val isDistribution: Boolean,
    val loginToken: String,
    val nickName: String,
    val pendingPaymentQuantity: String,
    val pendingShipmentQuantity: String,
    val phone: String,
    val point: String,
    val registerInviteUrl: String?,
    val shippedQuantity: String,
    val bindWeChat: String,
    val bindAlipay: String,
    val alipayId: String,
    val weixinOpenId: String,
    val aliPushAlias: String,
    val memberRankLevel: Int
)
