/*
 * A NetworkException subtype built from a NetworkResponse, whose msg becomes the message.
 */
package com.velrarix.core_data.network

class EmptyDataException(response: NetworkResponse<*>) : NetworkException(response)
