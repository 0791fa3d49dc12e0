/*
 * Holds a data string paired with a type string; both are required.
 */
package com.velrarix.feature_home.reseller

data class H5Data(
    val data: String,
    val type: String,
)
