package com.velrarix.core_data.network

import kotlinx.serialization.Serializable

/**
 * 网络请求返回对象
 *
 * @property [code] 返回码, 200 表正常
 * @property [data] 返回数据
 * @property [msg] 返回信息
 * @property [success] 请求是否成功
 * @constructor
 *
 */


@Serializable
data class NetworkResponse<T>(val code: Int, val data: T?, val msg: String?, val success: Boolean) {
    /**
     * The runtime class of data, or null when data is null.
     */
    val type get() = data?.let { it::class }
}
