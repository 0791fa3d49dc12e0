/*
 * Decodes a Retrofit response body straight from its byte stream into a value with the given
 * serializer.
 */
package com.velrarix.feature_home.network

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromStream
import okhttp3.ResponseBody
import retrofit2.Converter

internal class SerializationResponseBodyConverter<T>(
    private val json: Json,
    private val strategy: KSerializer<T>
) : Converter<ResponseBody, T> {
    override fun convert(value: ResponseBody): T {
        // use closes the body even when decoding throws.
        return value.use { json.decodeFromStream(strategy, it.byteStream()) }
    }
}
