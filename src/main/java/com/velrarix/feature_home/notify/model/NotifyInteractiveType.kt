/*
 * Interaction notification kinds, each with a route path; only EVALUATION's is non-empty.
 */
package com.velrarix.feature_home.notify.model

/**
 *  互动类型
 */
enum class NotifyInteractiveType(val routePath: String) {
    EVALUATION("/Home/BillDetail"), INVITE(""), REPLY(""), COMMENT("")
}
