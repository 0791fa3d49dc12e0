/*
 * Defines the data operations that each proposal repository must implement as suspend functions: a
 * paged suggestion list, the latest suggestion, one suggestion by id, and the user's current
 * state. The shared WorkNetwork client is resolved once per repository object.
 */
package com.velrarix.feature_work.devices.base.proposes

import com.velrarix.core_common.device.UserStateBean
import com.velrarix.core_common.utils.AppUtils
import com.velrarix.feature_work.common.proposes.ProposesBean
import com.velrarix.feature_work.devices.comb.proposes.ProposesListBean
import com.velrarix.feature_work.devices.comb.proposes.ProposesPhotoWhiteBean
import com.velrarix.feature_work.network.BaseWorkRepository
import com.velrarix.feature_work.network.WorkNetwork
import com.velrarix.feature_work.network.WorkNetworkEntryPoint
import dagger.hilt.android.EntryPointAccessors

abstract class ProposesBaseRepository : BaseWorkRepository() {
    /**
     * Looked up at construction through the Hilt application entry point, so the context from
     * AppUtils must already be available before any repository object is created.
     */
    var normalNetwork: WorkNetwork =
        EntryPointAccessors.fromApplication(
            AppUtils.getContext(),
            WorkNetworkEntryPoint::class.java
        ).workNetwork()

    /**
     * 获取优化建议列表
     */
    abstract suspend fun queryProposesList(page: Int): ProposesListBean<ProposesPhotoWhiteBean>

    /**
     * 获取最新的优化建议内容
     */
    abstract suspend fun queryLastProposes(): ProposesBean

    /**
     * 获取指定优化建议
     *
     * @param id 优化建议的id
     */
    abstract suspend fun queryProposes(id: Int): ProposesBean

    /**
     * 获取用户的当前状态
     */
    abstract suspend fun queryStatus(): UserStateBean

}
