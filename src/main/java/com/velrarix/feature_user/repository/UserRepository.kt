/*
 * Exposes user login and verification-code requests as suspend functions, each passing its
 * UserNetwork call through the inherited apiCall so callers get a NetworkResponse rather than the
 * raw call result.
 */
package com.velrarix.feature_user.repository

import com.velrarix.core_data.model.LoginBean
import com.velrarix.core_data.network.NetworkResponse
import com.velrarix.core_data.repository.BaseRepository
import com.velrarix.feature_user.network.UserNetwork
import javax.inject.Inject

class UserRepository @Inject constructor(
    private val network: UserNetwork,
) : BaseRepository() {

    suspend fun login(name: String, password: String): NetworkResponse<LoginBean> {
        return apiCall { network.login(name, password) }
    }

    suspend fun smsLogin(phone: String, verificationCode: String): NetworkResponse<LoginBean> {
        return apiCall { network.smsLogin(phone, verificationCode) }
    }

    /**
     * Calls the network method named getVerificationCode, and its payload is a String rather than
     * the LoginBean returned by the three login calls.
     */
    suspend fun requestVerificationCode(phone: String): NetworkResponse<String> {
        return apiCall { network.getVerificationCode(phone) }
    }

    suspend fun oneKeyLogin(token: String): NetworkResponse<LoginBean> {
        return apiCall { network.oneKeyLogin(token) }
    }

}
