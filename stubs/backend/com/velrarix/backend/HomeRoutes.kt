/*
 * Backend stand-in (see Backend.kt): the endpoints of the home tabs (issue 11): feed, search, product lists, cart, scan-bind, sign-in prompt, update, with their state.
 */
package com.velrarix.backend

class HomeState(val shop: ShopState)

fun Backend.homeRoutes() {
}
