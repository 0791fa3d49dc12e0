/*
 * Builds Retrofit service proxies, each on its own new OkHttpClient, pointed at baseUrl and using
 * Gson or a caller-supplied converter. Every client gets a body-level logging interceptor whose
 * lines go to logHttpContent. All but the login variant also get the interceptor stored by init,
 * added ahead of the logger. init must therefore run before services are created, since a client
 * built earlier keeps no reference to a later interceptor.
 */
package com.velrarix.core_data.network

import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit2 + OkHttp3 网络请求框架二次封装
 */
object NetworkManager {

    /**
     * 接口基地址; the JVM system property ihelmet.baseUrl points it at another server.
     */
    private val baseUrl: String get() = System.getProperty("ihelmet.baseUrl", "https://api.example/")

    /**
     * Null until init runs; a later init only affects services created afterwards.
     */
    private var interceptor: Interceptor? = null

    /**
     * 初始化网络框架
     */
    fun init(interceptor: Interceptor) {
        NetworkManager.interceptor = interceptor
    }

    /**
     * 创建接口
     *
     * @return 接口对象
     */
    fun <T> networkApi(clazz: Class<T>): T {
        // A one-argument call resolves here, since Kotlin prefers the overload that needs no
        // default arguments.
        val builder: OkHttpClient.Builder = OkHttpClient.Builder()
        // Added before the logger, so the logged request includes whatever this interceptor
        // changes.
        interceptor?.also { builder.addInterceptor(it) }
        builder.addInterceptor(HttpLoggingInterceptor { logHttpContent(it) }.also {
            it.level = HttpLoggingInterceptor.Level.BODY
        })
        val okHttpClient = builder.build()
        val retrofitBuilder = Retrofit.Builder().baseUrl(baseUrl).client(okHttpClient)
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create())
        return retrofitBuilder.build().create(clazz)
    }

    /**
     * 创建接口
     * @param [isFileOption] 是否是文件上传
     *
     * @return 接口对象
     */
    fun <T> networkApi(clazz: Class<T>, isFileOption: Boolean = false): T {
        // Uploads get 60 * 1000 ms, that is 60 s, for read, write and connect; other calls keep
        // OkHttp's default timeouts.
        val builder: OkHttpClient.Builder = if (isFileOption) {
            OkHttpClient.Builder()
                .readTimeout(60 * 1000, TimeUnit.MILLISECONDS)
                .writeTimeout(60 * 1000, TimeUnit.MILLISECONDS)
                .connectTimeout(60 * 1000, TimeUnit.MILLISECONDS)
        } else {
            OkHttpClient.Builder()
        }
        interceptor?.also { builder.addInterceptor(it) }
        builder.addInterceptor(HttpLoggingInterceptor { logHttpContent(it) }.also {
            it.level = HttpLoggingInterceptor.Level.BODY
        })
        val okHttpClient = builder.build()
        val retrofitBuilder = Retrofit.Builder().baseUrl(baseUrl).client(okHttpClient)
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create())
        return retrofitBuilder.build().create(clazz)
    }

    fun <T> networkApi(clazz: Class<T>, converterFactory: Converter.Factory): T {
        val builder: OkHttpClient.Builder = OkHttpClient.Builder()
        interceptor?.also { builder.addInterceptor(it) }
        builder.addInterceptor(HttpLoggingInterceptor { logHttpContent(it) }.also {
            it.level = HttpLoggingInterceptor.Level.BODY
        })
        val okHttpClient = builder.build()
        val retrofitBuilder = Retrofit.Builder().baseUrl(baseUrl).client(okHttpClient)
        // Only the supplied factory is registered, so Gson is not used here.
        retrofitBuilder.addConverterFactory(converterFactory)
        return retrofitBuilder.build().create(clazz)
    }

    /**
     * 创建登录接口: login calls carry no token yet, so the interceptor from init is left out.
     */
    fun <T> networkLoginApi(clazz: Class<T>): T {
        val okHttpClient = OkHttpClient.Builder().addInterceptor(HttpLoggingInterceptor { logHttpContent(it) }.also {
            it.level = HttpLoggingInterceptor.Level.BODY
        }).build()
        return Retrofit.Builder().baseUrl(baseUrl).client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create()).build().create(clazz)
    }

    private fun logHttpContent(content: String) {
    }

}
