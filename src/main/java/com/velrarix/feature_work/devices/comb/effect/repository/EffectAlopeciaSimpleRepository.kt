/*
 * Supplies alopecia follow-up effect entries by parsing a constant JSON response instead of
 * requesting one. Each FollowUpV0sResult record in the list produced by call is then converted
 * into an EffectAdapterBean.
 */
package com.velrarix.feature_work.devices.comb.effect.repository

import com.example.common_tools.utils.JsonUtils
import com.google.gson.reflect.TypeToken
import com.velrarix.core_data.network.NetworkResponse
import com.velrarix.feature_work.devices.base.effect.EffectAdapterBean
import com.velrarix.feature_work.devices.base.effect.EffectRepository
import com.velrarix.feature_work.devices.base.effect.FollowUpV0sResult
import com.velrarix.feature_work.network.BaseWorkRepository

object EffectAlopeciaSimpleRepository : BaseWorkRepository(), EffectRepository {

    override suspend fun queryEffect(): List<EffectAdapterBean> {
        return call {
            // The JSON holds one record with four image URLs and a creation time, marked as
            // success with code 200. The TypeToken keeps Gson aware of the full generic type. The
            // cast only restores the static type, so a mismatched structure would show up only
            // when the items are used.
            JsonUtils.fromJson(
                "{\"data\":[{\"topViewUrl\":\"https://media.example/image/a38f9e11-7d3b-4699-9186-e7ad6c128131.jpg\",\"hairlineUrl\":\"https://media.example/image/06809496-9a0b-4f8e-920f-7e74b43555cb.jpg\",\"afterViewUrl\":\"https://media.example/image/225440f8-50bf-464a-a6f9-d87755bb5de5.jpg\",\"partialViewUrl\":\"https://media.example/image/b44057cf-cf5d-4dd5-aa4a-9306f13b2a56.jpg\",\"createDtm\":1672362869000}],\"code\":200,\"msg\":null,\"success\":true}",
                object : TypeToken<NetworkResponse<List<FollowUpV0sResult>>>() {}.type
            ) as NetworkResponse<List<FollowUpV0sResult>>
        }
            .map { it.toAdapterBean() }
    }
}
