/*
 * Billing notification kinds, each with a route path; only COMPLETE's path is non-empty.
 */
package com.velrarix.feature_home.notify.model

/**
 *  账务类型
 */
enum class NotifyAccountType(val routePath: String) {
    COMPLETE("/Home/BillDetail"), REFUND(""), FAILURE("")
}
