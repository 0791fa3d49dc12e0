/*
 * Field-less event type; as a plain class, equality is by identity.
 */
package com.velrarix.feature_work.event

class MessageUpdateLightMode : BaseMessage
