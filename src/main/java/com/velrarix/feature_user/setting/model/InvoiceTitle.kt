/*
 * Pairs each invoice title choice with a display label and a string value.
 */
package com.velrarix.feature_user.setting.model

enum class InvoiceTitle(val title: String, val value: String) {
    PERSONAL("个人", "PERSONAL"),
    UNIT("单位", "UNIT")
}
