/*
 * Data-class event carrying a Float humidity reading, compared by value.
 */
package com.velrarix.feature_work.event

data class MessageHumidity(val humidity: Float) : BaseMessage
