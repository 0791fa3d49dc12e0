/*
 * Backend stand-in (see Backend.kt): the endpoints of the product screens (issue 12): detail, specs, coupons, share, Q&A, buyer photos, reviews, group buy, with their state.
 */
package com.velrarix.backend

class ProductState(val shop: ShopState)

fun Backend.productRoutes() {
}
