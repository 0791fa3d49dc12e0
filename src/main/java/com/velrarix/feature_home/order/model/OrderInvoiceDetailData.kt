package com.velrarix.feature_home.order.model

/**
 * Holds one invoice record and its order. The status, invoiceMethod, invoiceType and
 * invoiceTitleType fields arrive as code strings that the methods below map to labels or enum
 * values.
 */
data class OrderInvoiceDetailData(
    val address: String?,
    val amountPaid: Double,
    val invoiceTime: Long?,
    val area: String?,
    val bank: String?,
    val bankAccount: String?,
    val consignee: String?,
    val content: String,
    val email: String?,
    val id: Int,
    val identificationNo: String?,
    val invoiceImage: String?,
    val invoiceMethod: String,
    val invoicePhone: String,
    val invoiceTitle: String?,
    val invoiceTitleType: String,
    val invoiceType: String,
    val orderCreateDate: Long,
    val createDate: Long,
    val orderItems: List<InvoiceOrderItem>,
    val registerAddress: String?,
    val registerPhone: String?,
    val rejectReason: String?,//发票处理 发票不通过原因
    val sendInvoiceStatus: String,
    val sn: String,
    val status: String,//已关闭：close,已失败：failed,待付款：pendingPayment,已取消：canceled,待发货：pendingShipment, 等待收货：shipped, 已收货：received， 已完成：completed, 等待支付余款：waitingBalancePayment
    val totalPrice: Double,
    val totalQuantity: Int
) {
    /**
     * Maps the status code to its label; an unknown code returns an empty string rather than
     * failing.
     */
    fun getStateStr(): String {
        return when (status) {
            "close" -> "已关闭"
            "failed" -> "已失败"
            "pendingPayment" -> "等待付款"
            "canceled" -> "已取消"
            "pendingShipment" -> "待发货"
            "shipped" -> "等待收货"
            "received" -> "已收货"
            "completed" -> "已完成"
            "waitingBalancePayment" -> "等待付尾款"
            else -> ""
        }
    }

    fun getInvoiceString(): String {
        // Any unrecognised method code falls back to PAGER, so the method is never null.
        val invoiceMethod = when (invoiceMethod) {
            "PAGER" -> InvoiceMethod.PAGER
            "ELECTRON" -> InvoiceMethod.ELECTRON
            else -> InvoiceMethod.PAGER
        }
        // Unknown type codes fall back to ORDINARY in the same way.
        val invoiceType = when (invoiceType) {
            "ORDINARY" -> InvoiceType.ORDINARY
            "SPECIAL" -> InvoiceType.SPECIAL
            else -> InvoiceType.ORDINARY
        }
        // Puts the type text first, then the method text, then the fixed suffix; for example,
        // SPECIAL with ELECTRON gives SPECIAL.type + ELECTRON.type + "发票".
        return invoiceType.type + invoiceMethod.type + "发票"
    }

    /**
     * Any code other than "UNIT" yields PERSONAL, including unknown codes.
     */
    fun getInvoiceTitle_2(): InvoiceTitle {
        return when (invoiceTitleType) {
            "PERSONAL" -> InvoiceTitle.PERSONAL
            "UNIT" -> InvoiceTitle.UNIT
            else -> InvoiceTitle.PERSONAL
        }
    }
}
