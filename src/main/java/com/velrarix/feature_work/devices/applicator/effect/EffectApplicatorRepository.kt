/*
 * Fetches the applicator's effect follow-up list through the call wrapper inherited from
 * BaseWorkRepository. It then turns each FollowUpV0sResult into an EffectAdapterBean.
 */
package com.velrarix.feature_work.devices.applicator.effect

import com.velrarix.feature_work.devices.base.effect.EffectAdapterBean
import com.velrarix.feature_work.devices.base.effect.EffectRepository
import com.velrarix.feature_work.devices.base.effect.FollowUpV0sResult
import com.velrarix.feature_work.network.BaseWorkRepository

object EffectApplicatorRepository :BaseWorkRepository(), EffectRepository {

    override suspend fun queryEffect(): List<EffectAdapterBean> {

        val list: List<FollowUpV0sResult> = call {
            network.queryEffectListApplicator()
        }

        // Mapping keeps the order and count of the results, so an empty result gives an empty
        // list.
        return list.map { it.toAdapterBean() }
    }
}
