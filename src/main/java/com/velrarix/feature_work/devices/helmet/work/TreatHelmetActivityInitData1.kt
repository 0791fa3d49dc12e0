package com.velrarix.feature_work.devices.helmet.work

/**
 * No-op callback.
 */
internal val data1: () -> Unit = {}
