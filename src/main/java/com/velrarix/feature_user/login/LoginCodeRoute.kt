/*
 * String route names for the login code navigation destinations.
 */
package com.velrarix.feature_user.login

object LoginCodeRoute {
    const val SCREEN_CODE = "ScreenCode"
    const val SCREEN_SUCCESS = "ScreenSuccess"
    const val SCREEN_VERIFICATION = "ScreenVerification"
}
