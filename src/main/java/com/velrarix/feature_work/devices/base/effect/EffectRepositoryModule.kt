/*
 * Supplies Dagger bindings of EffectRepository, one for each device kind. All bindings share that
 * one type, so the @Named qualifiers tell them apart, and an unqualified request gets the default
 * binding. Each provider returns a fixed object, so every injection point shares the same
 * repository instance.
 */
package com.velrarix.feature_work.devices.base.effect

import com.velrarix.feature_work.devices.comb.effect.repository.EffectAlopeciaCombRepository
import com.velrarix.feature_work.devices.comb.effect.repository.EffectAlopeciaSimpleRepository
import com.velrarix.feature_work.devices.comb.effect.repository.EffectSimpleRepository
import com.velrarix.feature_work.devices.comb.effect.repository.EffectWhiteCombRepository
import com.velrarix.feature_work.devices.helmet.effect.EffectAlopeciaHelmetRepository
import com.velrarix.feature_work.devices.applicator.effect.EffectApplicatorRepository
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class EffectRepositoryModule {
    @Provides
    @Named("simple")
    fun simpleRepository():EffectRepository = EffectSimpleRepository

    /**
     * The only binding with no qualifier, so a plain EffectRepository injection resolves here.
     */
    @Provides
    fun defaultRepository(): EffectRepository = EffectAlopeciaSimpleRepository

    /**
     * 单梳
     */
    @Provides
    @Named("whiteComb")
    fun whiteCombRepository():EffectRepository = EffectWhiteCombRepository

    /**
     * 脱发梳
     */
    @Provides
    @Named("alopeciaComb")
    fun alopeciaCombRepository():EffectRepository = EffectAlopeciaCombRepository

    @Provides
    @Named("alopeciaHelmet")
    fun alopeciaHelmetRepository():EffectRepository = EffectAlopeciaHelmetRepository

    /**
     * 涂抹仪, selected by EffectFactory for TYPE_APPLICATOR.
     */
    @Provides
    @Named("applicator")
    fun applicatorRepository():EffectRepository = EffectApplicatorRepository

}
