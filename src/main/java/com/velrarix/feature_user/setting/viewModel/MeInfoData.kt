package com.velrarix.feature_user.setting.viewModel

/**
 * 个人信息--和后台数据对应
 */
data class MeInfoData(
    /** 用户头像  */
    val avatarUrl: String,
    /** 出生日期  */
    val birthDate: String,
    val collectQuantity: String,
    val couponQuantity: String,
    val evaluatedQuantity: String,
    /** 性别  */
    val gender: String,
    /** 用户id  */
    val id: String,
    val iHelmetId: String,
    val isDistribution: Boolean,
    /** 登录用户的token  */
    val loginToken: String,
    /** 用户昵称  */
    val nickName: String,
    val pendingPaymentQuantity: String,
    val pendingShipmentQuantity: String,
    /**  用户登录的手机*/
    val phone: String,
    val point: String,
    /** 注册邀请链接  */
    val registerInviteUrl: String?,
    val shippedQuantity: String,
    /** 是否绑定微信  */
    val bindWeChat: String,
    /** 是否绑定支付宝  */
    val bindAlipay: String,
    val alipayId: String,
    val weixinOpenId: String,
    val aliPushAlias: String,
)
