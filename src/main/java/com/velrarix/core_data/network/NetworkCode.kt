/*
 * Integer response codes shared as compile-time constants: 200, 404, 500 and 501.
 */
package com.velrarix.core_data.network

object NetworkCode {
    const val SUCCESS = 200

    const val CODE_EMPTY = 404

    const val ERROR = 500

    const val ERROR_PASSWORD = 501
}
