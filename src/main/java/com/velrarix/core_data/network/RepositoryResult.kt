/*
 * Holds optional callbacks for a request's start, success, failure and completion.
 */
package com.velrarix.core_data.network

/**
 * @param T 请求成功的数据类型
 */
open class RepositoryResult<T> {

    var success: ((T) -> Unit)? = null
    var fail: ((NetworkException) -> Unit)? = null
    var start: (() -> Unit)? = null
    var complete: (() -> Unit)? = null
}
