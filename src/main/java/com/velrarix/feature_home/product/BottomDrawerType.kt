/*
 * Lists the product bottom drawer kinds, each paired with a fractional height value.
 */
package com.velrarix.feature_home.product

enum class BottomDrawerType(val height:Float) {
    DRAWER_TYPE_CART(0.6f),
    DRAWER_TYPE_BUY(0.8f),
    DRAWER_TYPE_COUPON(0.7F)
}
