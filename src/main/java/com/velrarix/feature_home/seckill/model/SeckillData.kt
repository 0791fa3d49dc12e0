/*
 * Holds the full list of limited sale rounds, each a LimitSeckillData.
 */
package com.velrarix.feature_home.seckill.model

data class SeckillData(
    val limitSeckillList: List<LimitSeckillData>
)
