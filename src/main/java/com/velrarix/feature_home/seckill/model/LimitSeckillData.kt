/*
 * Describes one limited sale round, with its start time, state and products.
 */
package com.velrarix.feature_home.seckill.model

data class LimitSeckillData(
    val startTime:String,
    val state:Int,
    val productList:List<SeckillProductData>) {
    /**
     * The state field is a plain Int, so values other than these can occur.
     */
    companion object{
        const val STATE_PROCESSING = 1
        const val STATE_WAIT = 2

    }
}
