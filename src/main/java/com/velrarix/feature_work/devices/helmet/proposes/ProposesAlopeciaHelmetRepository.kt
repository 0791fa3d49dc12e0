/*
 * Serves the helmet variant of the alopecia proposal screens by filling in the base repository's
 * query hooks with helmet endpoints. Each network query runs inside the inherited call block. The
 * report and detail queries each make a second request for photos and attach the result to the
 * returned bean as imageBean. Status is read from shared archival info instead of the network
 * client.
 */
package com.velrarix.feature_work.devices.helmet.proposes

import com.velrarix.core_common.device.UserStateBean
import com.velrarix.core_common.network.CommonRepository
import com.velrarix.core_common.utils.TimeUtils
import com.velrarix.core_data.network.NetworkException
import com.velrarix.feature_work.common.proposes.ProposesBean
import com.velrarix.feature_work.devices.base.effect.EffectAdapterBean
import com.velrarix.feature_work.devices.base.effect.EffectImgAdapterBean
import com.velrarix.feature_work.devices.base.effect.FollowUpV0sResult
import com.velrarix.feature_work.devices.base.proposes.alopecia.ProposesAlopeciaBaseRepository
import com.velrarix.feature_work.devices.comb.proposes.ProposesListBean
import com.velrarix.feature_work.devices.comb.proposes.ProposesPhotoWhiteBean

object ProposesAlopeciaHelmetRepository : ProposesAlopeciaBaseRepository() {

    /**
     * The !! makes a missing archival record throw a NullPointerException instead of yielding any
     * default state.
     */
    override suspend fun queryStatus(): UserStateBean =
        CommonRepository.queryUserArchivalInfo()!!.getHelmetState()

    override suspend fun queryLastProposes(): ProposesBean = call {
        val data = network.getReport()
        // A response without a body aborts with NetworkException before the effect list is
        // requested.
        val beanData = data.data ?: throw NetworkException("返回数据为空")
        val effectBeans = queryEffectListAlopeciaHelmet()

        // All four images come from the last entry of the effect list, and an empty list makes
        // last() throw NoSuchElementException.
        val listOf = mutableListOf(
            EffectImgAdapterBean(
                "顶", effectBeans.last().topViewUrl
            ),
            EffectImgAdapterBean(
                "发", effectBeans.last().hairlineUrl
            ),
            EffectImgAdapterBean(
                "后", effectBeans.last().afterViewUrl
            ),
            EffectImgAdapterBean(
                "局", effectBeans.last().partialViewUrl
            ),
        )

        val time: String = TimeUtils.getDateToString(effectBeans.last().createDtm)
        val v0Holder = EffectAdapterBean(time, listOf)

        beanData.imageBean = v0Holder
        data
    }

    suspend fun queryEffectListAlopeciaHelmet(): List<FollowUpV0sResult> = call {
        network.queryEffectListAlopeciaHelmet()
    }

    override suspend fun queryProposes(id: Int): ProposesBean = call {
        val data = network.queryHelmetProposeDetail(id)
        val bean = data.data ?: throw NetworkException("返回数据为空")
        // A type of 1 selects the first-visit photo comparison, and every other type, including
        // unknown ones, falls through to the follow-up comparison.
        val body =
            if (bean.type == 1) {
                //  首次对比
                network.queryHelmetPatientPhotoFirstById(bean.patientId).data
            } else {
                //  随访对比
                network.queryHelmetPatientPhotoFollowById(bean.patientId).data
            }
        // A missing photo body leaves imageBean null rather than failing the query.
        bean.imageBean = body?.toAdapterBean()
        data
    }

    override suspend fun queryProposesList(page: Int): ProposesListBean<ProposesPhotoWhiteBean> =
        call {
            network.queryHelmetProposesListWhite("10", page)
        }


}
