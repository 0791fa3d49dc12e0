/*
 * Backend stand-in (see Backend.kt): the endpoints of the orders (issue 13): confirm, create, pay, list, details, after-sales, invoices, tracking, with their state.
 */
package com.velrarix.backend

class OrderState(val shop: ShopState)

fun Backend.orderRoutes() {
}
