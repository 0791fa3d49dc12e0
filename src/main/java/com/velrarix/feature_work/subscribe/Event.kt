package com.velrarix.feature_work.subscribe

/** 事件 */
data class Event<T>(val event: (T) -> Unit)
