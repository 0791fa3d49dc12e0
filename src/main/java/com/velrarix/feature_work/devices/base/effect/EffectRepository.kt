/*
 * Contract for loading the grouped effect images of one device type.
 */
package com.velrarix.feature_work.devices.base.effect


interface EffectRepository {
    /**
     * 查询效果数据
     */
    suspend fun queryEffect(): List<EffectAdapterBean>
}
