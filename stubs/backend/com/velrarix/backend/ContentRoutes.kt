/*
 * Backend stand-in (see Backend.kt): the endpoints of evaluations, encyclopedia, messages, member level, favourites, addresses (issue 16), with their state.
 */
package com.velrarix.backend

class ContentState(val shop: ShopState)

fun Backend.contentRoutes() {
}
