package com.velrarix.feature_home.reseller.model

/**
 * createDate is a Long but paymentDate is a String, so each needs its own formatting.
 */
data class WithdrawData(
    val id: String, // 业务ID
    val memberId: String, // 会员ID
    val realName: String, // 提现人
    val price: String, // 金额
    val withdrawalStatus: String, // 提现状态
    val paymentDate: String, // 提现转账时间
    val describe: String, // 描述信息
    val withdrawalType: String, // 提现方式
    val createDate: Long, // 创建时间
    val subCode: String, // 错误码
    val subMsg: String // 错误信息
)
