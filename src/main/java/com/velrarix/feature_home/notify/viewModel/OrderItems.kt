/*
 * One purchased item's name, price text and thumbnail within AccountDetailData.
 */
package com.velrarix.feature_home.notify.viewModel

data class OrderItems(
    val name: String,
    val price: String,
    val thumbnail: String
)
