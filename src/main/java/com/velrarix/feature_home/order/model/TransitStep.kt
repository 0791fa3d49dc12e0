/*
 * One transit step record: area code and name are optional, the other four text fields are
 * required.
 */
package com.velrarix.feature_home.order.model

data class TransitStep(
    val areaCode: String? = null,
    val areaName: String? = null,
    val context: String,
    val ftime: String,
    val status: String,
    val time: String,
)
