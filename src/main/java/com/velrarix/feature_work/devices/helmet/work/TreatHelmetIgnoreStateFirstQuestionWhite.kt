package com.velrarix.feature_work.devices.helmet.work

/**
 * No-op callback.
 */
internal val ignoreStateFirstQuestionWhite: () -> Unit = {}
