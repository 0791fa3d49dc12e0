/*
 * Serializes each outgoing value to a JSON string with the stored strategy and wraps it as an
 * OkHttp request body for Retrofit.
 */
package com.velrarix.feature_home.network

import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Converter

/**
 * Convert an object to an appropriate representation.
 */
internal class SerializationRequestBodyConverter<T>(
    private val json: Json,
    strategy: SerializationStrategy<T>
) : Converter<T, RequestBody> {

    private val strategy: SerializationStrategy<T> = strategy

    override fun convert(value: T): RequestBody {
        // Encoding fully into a string first means a serialization error surfaces here, before any
        // request body exists.
        val content = json.encodeToString(strategy, value)
        return content.toRequestBody(MEDIA_TYPE)
    }

    companion object {
        private val MEDIA_TYPE = "application/json; charset=UTF-8".toMediaType()
    }

}
