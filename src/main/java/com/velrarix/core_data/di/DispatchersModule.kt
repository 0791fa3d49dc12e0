/*
 * Dagger module that binds Dispatchers.IO to the CoroutineDispatcher qualified as
 * @Dispatcher(DispatcherWay.IO), so code that injects that key runs its work on the IO pool.
 */
package com.velrarix.core_data.di

import com.velrarix.core_data.Dispatcher
import com.velrarix.core_data.DispatcherWay
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Module
object DispatchersModule {

    @Provides
    @Dispatcher(DispatcherWay.IO)
    fun providesIODispatcher(): CoroutineDispatcher {
        return Dispatchers.IO
    }


}
