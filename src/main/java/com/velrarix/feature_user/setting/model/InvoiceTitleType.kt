/*
 * Header kind labels, the same as InvoiceInfoData.typeStr gives for codes 1, 2 and 3, in that
 * order.
 */
package com.velrarix.feature_user.setting.model

enum class InvoiceTitleType(val title: String) {
    SPECIAL("增值税专用发票抬头"),
    PERSONAL("普通发票抬头-个人"),
    UNIT("普通发票抬头-单位")
}
