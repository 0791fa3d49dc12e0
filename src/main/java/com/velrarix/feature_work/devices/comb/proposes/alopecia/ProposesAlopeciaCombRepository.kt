/*
 * Loads alopecia proposal data for the comb device. Both single-proposal queries load the proposal
 * first, then fetch first-visit or follow-up photos by its type and attach them before returning
 * the response. All network work runs inside the inherited call wrapper.
 */
package com.velrarix.feature_work.devices.comb.proposes.alopecia

import com.velrarix.core_common.device.UserStateBean
import com.velrarix.core_common.network.CommonRepository
import com.velrarix.core_data.network.NetworkException
import com.velrarix.feature_work.common.proposes.ProposesBean
import com.velrarix.feature_work.devices.base.proposes.alopecia.ProposesAlopeciaBaseRepository
import com.velrarix.feature_work.devices.comb.proposes.ProposesListBean
import com.velrarix.feature_work.devices.comb.proposes.ProposesPhotoWhiteBean

object ProposesAlopeciaCombRepository : ProposesAlopeciaBaseRepository() {

    override suspend fun queryStatus(): UserStateBean {
        // The !! throws if the archival info is null, so this query requires that info to be
        // present.
        return CommonRepository.queryUserArchivalInfo()!!.getCombState()
    }

    override suspend fun queryLastProposes(): ProposesBean {
        return call {
            val response = network.queryProposesAlopecia()
            // An empty payload becomes a NetworkException, so the photo lookup never runs on a
            // null proposal.
            val proposesBean = response.data ?: throw NetworkException("返回数据为空")
            // type 1 is the first visit, anything else is a follow-up
            val proposesPhotoBean = if (proposesBean.type != 1) {
                network.queryProposesPhotoFollowByIdAlopecia(proposesBean.patientId)
            } else {
                network.queryProposesPhotoFirstByIdAlopecia(proposesBean.patientId)
            }.data
            // Missing photo data sets imageBean to null without failing the whole query.
            proposesBean.imageBean = proposesPhotoBean?.toAdapterBean()
            response
        }
    }

    override suspend fun queryProposes(id: Int): ProposesBean {
        return call {
            val response = network.queryProposesByIdAlopecia(id)
            val proposesBean = response.data ?: throw NetworkException("返回数据为空")
            val proposesPhotoBean = if (proposesBean.type != 1) {
                network.queryProposesPhotoFollowByIdAlopecia(proposesBean.patientId)
            } else {
                network.queryProposesPhotoFirstByIdAlopecia(proposesBean.patientId)
            }.data
            proposesBean.imageBean = proposesPhotoBean?.toAdapterBean()
            response
        }
    }

    override suspend fun queryProposesList(page: Int): ProposesListBean<ProposesPhotoWhiteBean> {
        return call {
            // The page number is passed through unchanged, together with a fixed string argument.
            network.queryProposesListAlopecia("10",page)
        }
    }
}
