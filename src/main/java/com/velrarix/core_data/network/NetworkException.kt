/*
 * Exception carrying a NetworkResponse; extra constructors wrap a message as code 500, or an
 * HttpException's status and message, with null data.
 */
package com.velrarix.core_data.network

import retrofit2.HttpException

open class NetworkException(val response: NetworkResponse<*>) : Exception(response.msg) {


    constructor(msg: String) : this(NetworkResponse<Any>(500, null, msg, false))

    constructor(e: HttpException) : this(NetworkResponse<Any>(e.code(), null, e.message(), false))

}
