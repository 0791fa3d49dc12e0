/*
 * Holds three mutable Boolean flags, each true unless passed otherwise.
 */
package com.velrarix.feature_home.order

data class QueryAfterStatus(
    var status1: Boolean = true,
    var status2: Boolean = true,
    var status3: Boolean = true
)
