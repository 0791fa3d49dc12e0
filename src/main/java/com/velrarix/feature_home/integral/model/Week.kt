/*
 * Holds a sign-in flag and integral text; only describe can be reassigned.
 */
package com.velrarix.feature_home.integral.model

data class Week(
    var describe: String,
    val isSign: Boolean,
    val integral: String
)
