package com.velrarix.feature_work.devices.base.effect

import dagger.Binds
import dagger.Module

/**
 * Each returned element is one time entry holding that entry's images.
 */
@Module
interface EffectRepository {
    /**
     * 查询效果数据
     */
    @Binds
    suspend fun queryEffect(): List<EffectAdapterBean>
}
