/*
 * Wraps three work-related remote calls as suspend functions, each delegating to a WorkNetworkApi
 * obtained from the Hilt entry point and passed through the inherited call or callNoReturn
 * helpers.
 */
package com.velrarix.feature_work.network

import com.velrarix.core_common.utils.AppUtils
import com.velrarix.core_data.repository.BaseRepository
import dagger.hilt.android.EntryPointAccessors

open class BaseWorkRepository : BaseRepository() {

    /**
     * Looked up once per instance, at construction time.
     */
    var network: WorkNetworkApi = EntryPointAccessors.fromApplication(AppUtils.getContext(), WorkNetworkEntryPoint::class.java).workNetworkApi()

    /**
     * 查询可添加的采购来源
     */
      suspend fun queryQuestionBuySource() = call{network.queryQuestionBuySource()}


    /**
     * 手动添加采购来源
     */
     suspend fun addBuySource(buySource: String?, combBuySource: String?) =
        callNoReturn { network.addBuySource(buySource, combBuySource) }

    /**
     * 获取机型解决方案
     */
     suspend fun getDeviceSolution(type: String) = call { network.getDeviceSolution(type) }
}
