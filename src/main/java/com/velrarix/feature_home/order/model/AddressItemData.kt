/*
 * Immutable entry of contact, area and address text plus a default flag.
 */
package com.velrarix.feature_home.order.model

data class AddressItemData(
    val name: String,
    val phone: String,
    val area: String,
    val address: String,
    val isDefault: Boolean
)
