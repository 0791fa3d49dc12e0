/*
 * Loads white-variant proposes data through the inherited network client and call wrapper: a paged
 * list, the user's comb state, and single proposes with their photos attached. queryLastProposes
 * and queryProposes share one flow: fetch the proposes, pick a first-visit or follow-up photo
 * request by type, then store the converted photos on it.
 */
package com.velrarix.feature_work.devices.comb.proposes.white

import com.velrarix.core_common.device.UserStateBean
import com.velrarix.core_common.network.CommonRepository
import com.velrarix.core_data.network.NetworkException
import com.velrarix.feature_work.common.proposes.ProposesBean
import com.velrarix.feature_work.devices.base.proposes.ProposesBaseRepository
import com.velrarix.feature_work.devices.comb.proposes.ProposesListBean
import com.velrarix.feature_work.devices.comb.proposes.ProposesPhotoWhiteBean

object ProposesWhiteRepository : ProposesBaseRepository(){
    override suspend fun queryProposesList(page: Int): ProposesListBean<ProposesPhotoWhiteBean> = call {
        network.queryProposesListWhite("10", page)
    }

    override suspend fun queryStatus(): UserStateBean {
        val result = CommonRepository.queryUserArchivalInfo()
        // A null archival result throws a NullPointerException here instead of falling back to a
        // default state.
        return result!!.getCombState()
    }

    override suspend fun queryLastProposes(): ProposesBean = call {
        val response = network.queryProposesWhite()
        // Missing data aborts with NetworkException before any photo request is sent.
        val data = response.data ?: throw NetworkException("返回数据为空")
        // type 1 uses the first-visit photos, any other type the follow-up photos
        val photo = if (data.type != 1){
            network.queryProposesPhotoFollowByIdWhite(data.patientId).data
        }else{
            network.queryProposesPhotoFirstByIdWhite(data.patientId).data
        }
        // A null photo payload leaves imageBean null. Because data belongs to response, returning
        // response carries the attached photos.
        data.imageBean = photo?.toAdapterBean()
        response
    }

    override suspend fun queryProposes(id: Int): ProposesBean = call {
        val response = network.queryProposesByIdWhite(id)
        val data = response.data ?: throw NetworkException("返回数据为空")
        // Same type branching as queryLastProposes; only the proposes source differs, fetched by
        // id.
        val photo = if (data.type != 1){
            network.queryProposesPhotoFollowByIdWhite(data.patientId).data
        }else{
            network.queryProposesPhotoFirstByIdWhite(data.patientId).data
        }
        data.imageBean = photo?.toAdapterBean()
        response
    }

}
