/*
 * Exposes the login endpoints as suspend calls that forward their arguments to the login API
 * proxy. Only password login reshapes its input, packing it into a map. Being a singleton,
 * injection shares one instance and proxy.
 */
package com.velrarix.feature_user.network

import com.velrarix.core_data.model.LoginBean
import com.velrarix.core_data.network.NetworkManager
import com.velrarix.core_data.network.NetworkResponse
import com.velrarix.core_data.repository.BaseRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LoginNetwork @Inject constructor() : BaseRepository() {

    /**
     * The proxy is built once per instance from UserNetworkApi through
     * NetworkManager.networkLoginApi.
     */
    private val networkApi = NetworkManager.networkLoginApi(UserNetworkApi::class.java)
    suspend fun login(name: String, password: String): NetworkResponse<LoginBean> {
        // The name argument is sent under the key phone.
        val params = mapOf("phone" to name, "password" to password)
        return networkApi.login(params)
    }

    suspend fun oneKeyLogin(token: String): NetworkResponse<LoginBean> {
        return networkApi.oneKeyLogin(token)
    }

    suspend fun smsLogin(phone: String, verificationCode: String): NetworkResponse<LoginBean> {
        return networkApi.smsLogin(phone, verificationCode)
    }

    suspend fun getVerificationCode(
        phone: String
    ): NetworkResponse<String> {
        return networkApi.getVerificationCode(phone = phone)
    }


}
