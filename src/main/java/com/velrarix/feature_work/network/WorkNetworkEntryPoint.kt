/*
 * Lets code outside Hilt injection pull the singleton network objects and the EffectRepository
 * bindings from the application component.
 */
package com.velrarix.feature_work.network

import com.velrarix.feature_work.devices.base.effect.EffectRepository
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named

@EntryPoint
@InstallIn(SingletonComponent::class)
interface WorkNetworkEntryPoint {

    fun workNetwork(): WorkNetwork

    fun workNetworkApi(): WorkNetworkApi

    fun effectRepository(): EffectRepository

    /**
     * Each Named qualifier must match a provider qualified the same way, or Dagger fails the
     * build.
     */
    @Named("whiteComb")
    fun whiteCombRepository(): EffectRepository

    @Named("alopeciaComb")
    fun alopeciaCombRepository(): EffectRepository

    @Named("alopeciaHelmet")
    fun alopeciaHelmetRepository(): EffectRepository

    @Named("applicator")
    fun applicatorRepository(): EffectRepository

}
