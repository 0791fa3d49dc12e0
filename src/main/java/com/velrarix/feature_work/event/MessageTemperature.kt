/*
 * Data-class event carrying a Float temperature reading, compared by value.
 */
package com.velrarix.feature_work.event

data class MessageTemperature(val temperature: Float) : BaseMessage
