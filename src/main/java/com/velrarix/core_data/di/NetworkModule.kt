/*
 * Dagger module that supplies one Gson converter factory for Retrofit and exposes RetrofitNetwork
 * as the BaseRepository binding.
 */
package com.velrarix.core_data.di

import com.velrarix.core_data.network.RetrofitNetwork
import com.velrarix.core_data.repository.BaseRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory

@Module
object NetworkModule {

    @Provides
    @Singleton
    fun retrofitConverterFactory(): Converter.Factory {
        return GsonConverterFactory.create()
    }

    @Provides
    @Singleton
    fun bindNetwork(data: RetrofitNetwork): BaseRepository {
        return data
    }
}
