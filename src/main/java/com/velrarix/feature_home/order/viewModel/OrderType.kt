/*
 * Maps order type strings to OrderType constants. getOrderType scans values() for an exact,
 * case-sensitive orType match, so "presale" gives PRE_ORDER and any unknown string gives null.
 */
package com.velrarix.feature_home.order.viewModel

enum class OrderType(val orType: String) {

    NORMAL_ORDER("normal"),
    PRE_ORDER("presale"),
    WAIT_ORDER("waitPay"),
    WAIT_BALANCE("waitBalance");

    companion object{
        fun getOrderType(type: String): OrderType?{
            for (orderType in values()){
                if (orderType.orType == type){
                    return orderType
                }
            }
            return null
        }
    }
}
