/*
 * Logistics notification kinds, each with a route path; every path is empty here.
 */
package com.velrarix.feature_home.notify.model

enum class NotifyLogisticsType(val routePath: String) {
    COMPLETE(""), REFUND(""), FAILURE("")
}
