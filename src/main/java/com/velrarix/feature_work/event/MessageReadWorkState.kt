/*
 * Data-class event wrapping a WorkState; equal when the states match.
 */
package com.velrarix.feature_work.event

import com.velrarix.feature_work.devices.helmet.enums.WorkState

data class MessageReadWorkState(val workState: WorkState) : BaseMessage
