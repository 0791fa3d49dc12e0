/*
 * Runs a caller-supplied suspend network call on the IO dispatcher and returns the result in one
 * of several shapes. Checking variants treat any code other than 200 as failure and throw
 * NetworkException carrying the response. call also throws EmptyDataException when data is null.
 * apiCall, callOriginal and callReturnAnyWay do no checks and return whatever the lambda produced.
 */
package com.velrarix.core_data.repository

import com.velrarix.core_data.network.EmptyDataException
import com.velrarix.core_data.network.NetworkException
import com.velrarix.core_data.network.NetworkResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class BaseRepository {
    /**
     * 只关注code
     */
    suspend fun <T> apiCall(api: suspend () -> NetworkResponse<T>) = withContext(Dispatchers.IO) {
        api.invoke()
    }

    /**
     * 直接返回原始数据
     */
    suspend fun <T> callOriginal(api: suspend () -> T) = withContext(Dispatchers.IO) {
        api.invoke()
    }

    /**
     * 关注data并抛出异常
     */
    suspend fun <T> call(api: suspend () -> NetworkResponse<T>): T =
        withContext(Dispatchers.IO) {
            val response = api.invoke()
            if (response.code != 200) {
                throw NetworkException(response)
            }
            // The let passes the value through unchanged, so a 200 response with null data reaches
            // the throw; call therefore never returns null.
            response.data?.let { it } ?: throw EmptyDataException(response)
        }

    /**
     * 只关注code并抛出异常
     */
    suspend fun callNoReturn(api: suspend () -> NetworkResponse<*>){
        withContext(Dispatchers.IO) {
            val response = api.invoke()
            if (response.code != 200) {
                throw NetworkException(response)
            }
        }
    }

    /**
     * 有data就取，没有就不取，抛出异常
     */
    suspend fun <T> callDataNullable(api: suspend () -> NetworkResponse<T>): T? =
        withContext(Dispatchers.IO) {
            val response = api.invoke()
            if (response.code != 200) {
                throw NetworkException(response)
            }
            // Unlike call, a 200 response with null data returns null instead of throwing.
            response.data
        }

    /**
     * 只检查code，返回完整的响应
     */
    suspend fun callReturnBaseBean(api: suspend () -> NetworkResponse<*>): NetworkResponse<*> =
        withContext(Dispatchers.IO) {
            val response = api.invoke()
            if (response.code != 200) {
                throw NetworkException(response)
            }
            response
        }

    /**
     * 不在仓库做异常处理，直接返回原始数据由外部处理
     */
    suspend fun callReturnAnyWay(api: suspend () -> NetworkResponse<*>): NetworkResponse<*> =
        withContext(Dispatchers.IO) {
            api.invoke()
        }
}
