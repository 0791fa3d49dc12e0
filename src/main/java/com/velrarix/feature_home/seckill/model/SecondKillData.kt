/*
 * Describes one sale event and its products; the start, end and close dates are Long values.
 */
package com.velrarix.feature_home.seckill.model

data class SecondKillData(
    val closeDate: Long,
    val endDate: Long,
    val imageUrl: String,
    val introduction: String,
    val products: List<Product>,
    val saId: String,
    val startDate: Long,
    val title: String
)
