/*
 * Data-class event holding a helmet number string, compared by value.
 */
package com.velrarix.feature_work.event

data class MessageHelmetNumber(val helmetNumber: String) : BaseMessage
