/*
 * Route strings that destinations navigate by; the exact casing is part of each value.
 */
package com.velrarix.feature_home.main.navigation

object HelmetRoute {
    const val HOME = "Home"
    const val SHOP_CART = "ShopCart"
    const val COMMUNITY = "community"
    const val DEVICE = "device"
    const val ME = "me"
}
