/*
 * Navigates to a top-level destination's route, clearing the back stack down to the graph's start
 * destination while saving and restoring tab state.
 */
package com.velrarix.feature_home.main.navigation

import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController

class HelmetNavigationActions(private val navController: NavHostController) {
    fun navigateTo(destination: HelmetTopLevelDestination) {
        navController.navigate(destination.route) {
            popUpTo(navController.graph.findStartDestination().id) {
                saveState = true
            }

            // Reselecting the current route reuses its existing entry instead of stacking a copy.
            launchSingleTop = true

            restoreState = true
        }
    }
}
