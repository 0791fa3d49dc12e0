/*
 * Data-class event wrapping a TreatState; equal when the states match.
 */
package com.velrarix.feature_work.event

import com.velrarix.feature_work.devices.helmet.enums.TreatState

data class MessageLightStateChange(val treatState: TreatState) : BaseMessage
