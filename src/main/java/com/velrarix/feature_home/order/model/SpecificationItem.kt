package com.velrarix.feature_home.order.model

/**
 * 规格选项
 * id：规格选项id
 * value：规格值名称
 */
data class SpecificationItem(
    val id: String,
    val value: String
)
