/*
 * Data-class event carrying an Int remaining time, compared by value.
 */
package com.velrarix.feature_work.event

data class MessageRemainingTime(val remainingTime: Int) : BaseMessage
