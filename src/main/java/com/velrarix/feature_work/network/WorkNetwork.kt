/*
 * Provides a Hilt-injectable singleton repository whose WorkNetworkApi is created directly through
 * NetworkManager when the instance is built.
 */
package com.velrarix.feature_work.network

import com.velrarix.core_data.network.NetworkManager
import com.velrarix.core_data.repository.BaseRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class WorkNetwork @Inject constructor() : BaseRepository() {

    private val network = NetworkManager.networkApi(WorkNetworkApi::class.java)
}
