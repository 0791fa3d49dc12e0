package com.velrarix.feature_home.reseller

/**
 * 分销常量
 *
 */
object ResellerConstant {
    const val ALIPAY = "AliPay" // 支付宝
    const val WX_PAY = "WxPay" // 微信

    /**
     * Status values match case-sensitively; NOT_APPLY alone uses camel case.
     */
    const val SUCCESS = "success" // 成功
    const val PENDING = "pending" // 处理中
    const val FAILED = "failed" // 失败

    const val NOT_APPLY = "notApply" // 未申请
}
