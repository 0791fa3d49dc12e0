/*
 * Pairs each invoice type with a display label and an mValue equal to its constant name.
 */
package com.velrarix.feature_home.order.model

enum class InvoiceType(val type: String, val mValue: String) {
    ORDINARY("普通", "ORDINARY"),
    SPECIAL("增值税专用", "SPECIAL");
}
