/*
 * Carries a push string and flag; defaults allow building it without arguments.
 */
package com.velrarix.feature_home.main.model

data class EventMsgPushData(
    val pushValue: String = "",
    val signValue: Boolean = false
)
