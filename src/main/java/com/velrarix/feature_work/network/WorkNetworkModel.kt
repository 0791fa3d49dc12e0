/*
 * Provides WorkNetworkApi in the singleton component, built once through NetworkManager, so every
 * injection shares one instance.
 */
package com.velrarix.feature_work.network

import com.velrarix.core_data.network.NetworkManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class WorkNetworkModel {

    @Provides
    @Singleton
    fun createNetwork(): WorkNetworkApi = NetworkManager.networkApi(WorkNetworkApi::class.java)

}
