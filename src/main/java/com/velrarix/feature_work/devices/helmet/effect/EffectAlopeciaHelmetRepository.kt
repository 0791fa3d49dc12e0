/*
 * Supplies the helmet effect list. queryEffect runs network.queryEffectListAlopeciaHelmet inside
 * the inherited call wrapper, then converts each returned entry with toAdapterBean, keeping the
 * order.
 */
package com.velrarix.feature_work.devices.helmet.effect

import com.velrarix.feature_work.devices.base.effect.EffectAdapterBean
import com.velrarix.feature_work.devices.base.effect.EffectRepository
import com.velrarix.feature_work.devices.base.effect.FollowUpV0sResult
import com.velrarix.feature_work.network.BaseWorkRepository

object EffectAlopeciaHelmetRepository : BaseWorkRepository(), EffectRepository {
    override suspend fun queryEffect(): List<EffectAdapterBean> {
        val result = call { network.queryEffectListAlopeciaHelmet() }
        return result.map { it.toAdapterBean() }

    }


}
