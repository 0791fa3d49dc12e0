package com.velrarix.feature_home.network

import java.lang.reflect.Type
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Retrofit converters that read and write bodies with kotlinx.serialization; keys the model does not
 * declare are skipped, so the server may send more than the model reads.
 */
class SerializationConverterFactory(
    private val json: Json = Json { ignoreUnknownKeys = true; coerceInputValues = true }
) : Converter.Factory() {

    @Suppress("UNCHECKED_CAST")
    override fun responseBodyConverter(
        type: Type, annotations: Array<out Annotation>, retrofit: Retrofit
    ): Converter<ResponseBody, *> =
        SerializationResponseBodyConverter(json, json.serializersModule.serializer(type) as KSerializer<Any?>)

    @Suppress("UNCHECKED_CAST")
    override fun requestBodyConverter(
        type: Type, parameterAnnotations: Array<out Annotation>, methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> =
        SerializationRequestBodyConverter(json, json.serializersModule.serializer(type) as KSerializer<Any?>)
}
