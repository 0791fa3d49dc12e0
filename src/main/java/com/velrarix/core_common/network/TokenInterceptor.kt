package com.velrarix.core_common.network

import com.velrarix.core_common.cache.UserCache
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Puts the saved login token on every request as its Authorization header. Without a saved token
 * the request goes out unchanged. Logging out on codes 400 and 444 is NetworkErrorHolder's part.
 */
class TokenInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val token = UserCache.getToken()
        val request = chain.request()
        if (token.isEmpty()) {
            return chain.proceed(request)
        }
        return chain.proceed(request.newBuilder().header(HEADER, token).build())
    }

    companion object {
        const val HEADER = "Authorization"
    }
}
