/*
 * Holds four mutable Boolean flags, each true unless passed otherwise.
 */
package com.velrarix.feature_home.order

data class QueryStatus(
    var status1: Boolean = true,
    var status2: Boolean = true,
    var status3: Boolean = true,
    var status4: Boolean = true
)
