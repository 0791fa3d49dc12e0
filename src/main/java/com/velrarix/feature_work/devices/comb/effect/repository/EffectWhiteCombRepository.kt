/*
 * Singleton EffectRepository for the white comb that fetches the effect list from the network and
 * converts each item for display.
 */
package com.velrarix.feature_work.devices.comb.effect.repository

import com.velrarix.feature_work.devices.base.effect.EffectAdapterBean
import com.velrarix.feature_work.devices.base.effect.EffectRepository
import com.velrarix.feature_work.network.BaseWorkRepository

object EffectWhiteCombRepository : BaseWorkRepository() , EffectRepository {

    override suspend fun queryEffect(): List<EffectAdapterBean> {
        // Each item is converted separately, so an empty network list gives an empty result.
        return call{network.queryEffectListWhiteComb()}.map { it.toAdapterBean() } //进行类型转换
    }

}
