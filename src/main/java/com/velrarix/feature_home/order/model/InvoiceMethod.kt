/*
 * Lists two invoice forms, each with a display label and an mValue code.
 */
package com.velrarix.feature_home.order.model

enum class InvoiceMethod(val type: String, val mValue: String) {
    PAGER(type = "纸质", mValue = "PAGER"),
    ELECTRON(type = "电子", mValue = "ELECTRON")
}
