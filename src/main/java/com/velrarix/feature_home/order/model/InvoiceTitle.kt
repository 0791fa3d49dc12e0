/*
 * Pairs each invoice title kind with a display label and a value string.
 */
package com.velrarix.feature_home.order.model

enum class InvoiceTitle(val title: String, val value: String) {
    PERSONAL("个人", "PERSONAL"),
    UNIT("单位", "UNIT");
}
