/*
 * Supplies effect entries by parsing a constant JSON response instead of querying the server. Each
 * ProposesPhotoWhiteBean in the list produced by call is then converted into an EffectAdapterBean
 * for the shared effect screen.
 */
package com.velrarix.feature_work.devices.comb.effect.repository

import com.example.common_tools.utils.JsonUtils
import com.google.gson.reflect.TypeToken
import com.velrarix.core_data.network.NetworkResponse
import com.velrarix.feature_work.devices.base.effect.EffectAdapterBean
import com.velrarix.feature_work.devices.base.effect.EffectRepository
import com.velrarix.feature_work.devices.comb.proposes.ProposesPhotoWhiteBean
import com.velrarix.feature_work.network.BaseWorkRepository

object EffectSimpleRepository : BaseWorkRepository(), EffectRepository {

    override suspend fun queryEffect(): List<EffectAdapterBean> {
        return call {
            // The JSON contains one record with seven image URLs and a creation time: top, left,
            // right and before views, plus three partial views. It reports success with code 200.
            // The TypeToken preserves the generic NetworkResponse<List<ProposesPhotoWhiteBean>>
            // type for Gson. The cast is unchecked, so field mismatches are not caught here.
            JsonUtils.fromJson(
                "{\"data\":[{\"topViewUrl\":\"https://media.example/image/62179441-b497-48b8-ae00-a74176923c6d.jpg\",\"leftViewUrl\":\"https://media.example/image/1269fba3-8aa6-4fbd-8444-7d3f0342dd85.jpg\",\"rightViewUrl\":\"https://media.example/image/75d0b446-3510-4d7c-8817-fdd95942a795.jpg\",\"beforeViewUrl\":\"https://media.example/image/2faa3b8d-d70d-43d4-9ea1-8ac039e9ecaa.jpg\",\"partialViewUrlOne\":\"https://media.example/image/78ffe424-bb8a-48cb-af7a-593ba892ded3.jpg\",\"partialViewUrlTwo\":\"https://media.example/image/16a3fcc9-c77e-4f26-bbcc-49eb14636dad.jpg\",\"partialViewUrlThree\":\"https://media.example/image/b2b79d41-d5e4-4a61-9ef5-ab2aae42a832.jpg\",\"createDtm\":1672275219000}],\"code\":200,\"msg\":null,\"success\":true}",
                object : TypeToken<NetworkResponse<List<ProposesPhotoWhiteBean>>>() {}.type
            ) as NetworkResponse<List<ProposesPhotoWhiteBean>>
        }
            .map { it.toAdapterBean() }
    }
}
