/*
 * Immutable record of an applicator's remaining uses, treatment history and volume.
 */
package com.velrarix.core_common.device

data class ApplicatorNumber(
    val aid: String,
    // 剩余次数
    val surplusServiceNumber: Int,
    // 治疗次数记录
    val list: List<ApplicatorNumberItemBean>,
    // 容量
    val volume: Float
)
