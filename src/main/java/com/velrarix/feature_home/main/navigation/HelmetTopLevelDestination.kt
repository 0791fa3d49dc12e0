/*
 * Describes one top-level tab: its route, plus resource ids for its icons and label.
 */
package com.velrarix.feature_home.main.navigation

data class HelmetTopLevelDestination(
    val route: String,
    val selectedIconId: Int,
    val unselectedIconId: Int,
    val iconTextId: Int,
)
