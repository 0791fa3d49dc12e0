/*
 * Fetches the alopecia comb effect list from the network through the inherited call wrapper. It
 * converts each returned item into an EffectAdapterBean.
 */
package com.velrarix.feature_work.devices.comb.effect.repository

import com.velrarix.feature_work.devices.base.effect.EffectAdapterBean
import com.velrarix.feature_work.devices.base.effect.EffectRepository
import com.velrarix.feature_work.network.BaseWorkRepository

object EffectAlopeciaCombRepository : BaseWorkRepository(), EffectRepository {

    override suspend fun queryEffect(): List<EffectAdapterBean> {
        return call { network.queryEffectListAlopeciaComb() }
            .map { it.toAdapterBean() }
    }
}
