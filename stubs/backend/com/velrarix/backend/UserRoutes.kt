/*
 * Backend stand-in (see Backend.kt): the endpoints of feature_user (issue 10): login, account, settings, help, feedback, invoices, with their state.
 */
package com.velrarix.backend

class UserState(val shop: ShopState)

fun Backend.userRoutes() {
}
