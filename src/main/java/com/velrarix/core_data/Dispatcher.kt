/*
 * Dagger qualifier that tags a binding with a DispatcherWay.
 */
package com.velrarix.core_data

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Dispatcher(val dispatcherWay: DispatcherWay)
