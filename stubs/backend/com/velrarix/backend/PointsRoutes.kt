/*
 * Backend stand-in (see Backend.kt): the endpoints of points, sign-in, lucky draw, flash sale, presale, group buy and coupons (issue 15), with their state.
 */
package com.velrarix.backend

class PointsState(val shop: ShopState)

fun Backend.pointsRoutes() {
}
