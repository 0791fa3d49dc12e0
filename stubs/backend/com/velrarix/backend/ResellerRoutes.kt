/*
 * Backend stand-in (see Backend.kt): the endpoints of the reseller screens (issue 14): distribution, products, records, withdrawal, with their state.
 */
package com.velrarix.backend

class ResellerState(val shop: ShopState)

fun Backend.resellerRoutes() {
}
