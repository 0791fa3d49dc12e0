/*
 * Maps a numeric device type to the effect-data repository for that device. Each call fetches the
 * Hilt entry point from the application context and returns the repository accessor that matches
 * the type. This lets a caller such as a view model get a repository without being injected
 * itself.
 */
package com.velrarix.feature_work.devices.base.effect

import com.velrarix.core_common.utils.AppUtils
import com.velrarix.feature_work.network.WorkNetworkEntryPoint
import dagger.hilt.android.EntryPointAccessors

/**
 * @Description 不同类型设备数据服务工厂类
 */
object EffectFactory {
    /**
     * 单梳
     */
    const val TYPE_WHITE_COMB = 0x01

    /**
     * 脱发梳
     */
    const val TYPE_ALOPECIA_COMB = 0x02

    /**
     * 脱发头盔
     */
    const val TYPE_ALOPECIA_HELMET = 0x06

    const val TYPE_APPLICATOR = 0x03

    fun createRepositoryByType(type: Int): EffectRepository {
        // Fetched again on every call, so the object keeps no state between calls.
        val networkModuleEntryPoint = EntryPointAccessors.fromApplication(
            AppUtils.getContext(), WorkNetworkEntryPoint::class.java
        )
        // Types without a branch here throw ClassNotFoundException
        // rather than returning a repository.
        return when (type) {
            TYPE_WHITE_COMB -> {
                networkModuleEntryPoint.whiteCombRepository()
            }
            TYPE_ALOPECIA_COMB -> {
                networkModuleEntryPoint.alopeciaCombRepository()
            }
            TYPE_ALOPECIA_HELMET ->  {
                networkModuleEntryPoint.alopeciaHelmetRepository()
            }
            TYPE_APPLICATOR -> networkModuleEntryPoint.applicatorRepository()
            else -> {
                throw ClassNotFoundException("没有这样的类型，请检查参数是否异常")
            }
        }
    }
}
