/*
 * Defines the fixed set of top-level destinations that navigation can switch among, pairing each
 * HelmetRoute constant with its drawable and string resources.
 */
package com.velrarix.feature_home.main.navigation

import com.velrarix.feature_home.R

/**
 * Four entries in declaration order: home, shop cart, device and me; HelmetRoute.COMMUNITY has no
 * entry in this list.
 */
val TOP_LEVEL_DESTINATIONS = listOf(
    HelmetTopLevelDestination(
        route = HelmetRoute.HOME,
        selectedIconId = R.drawable.home_navigation_home_selected,
        unselectedIconId = R.drawable.home_navigation_home_selected,
        iconTextId = R.string.navigation_home,
    ),
    HelmetTopLevelDestination(
        route = HelmetRoute.SHOP_CART,
        selectedIconId = R.drawable.home_navigation_cart_selected,
        unselectedIconId = R.drawable.home_navigation_cart_selected,
        iconTextId = R.string.navigation_shop_cart,
    ),
    HelmetTopLevelDestination(
        route = HelmetRoute.DEVICE,
        selectedIconId = R.drawable.home_navigation_device_selected,
        unselectedIconId = R.drawable.home_navigation_device_selected,
        iconTextId = R.string.navigation_device,
    ),
    HelmetTopLevelDestination(
        route = HelmetRoute.ME,
        selectedIconId = R.drawable.home_navigation_me_selected,
        unselectedIconId = R.drawable.home_navigation_me_selected,
        iconTextId = R.string.navigation_me,
    )
)
