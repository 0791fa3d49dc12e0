/*
 * Groups a shipment's recipient, carrier and tracking number with its TransitStep list.
 */
package com.velrarix.feature_home.order.model

data class LogisticsInfoData(
    val address: String,
    val areaName: String,
    val consignee: String,
    val deliveryCorp: String,
    val phone: String,
    val trackingNo: String,
    val transitSteps:List<TransitStep>
)
