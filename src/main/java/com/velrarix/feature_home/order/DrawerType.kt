/*
 * Pairs each drawer kind, invoice or coupon, with a fixed height value.
 */
package com.velrarix.feature_home.order

enum class DrawerType(val height: Float) {
    DRAWER_TYPE_INVOICE(0.8f),
    DRAWER_TYPE_COUPON(0.7f)
}
