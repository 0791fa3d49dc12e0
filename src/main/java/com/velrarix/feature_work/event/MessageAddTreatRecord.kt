/*
 * Payload-free event type; as a plain class, instances compare by identity.
 */
package com.velrarix.feature_work.event

class MessageAddTreatRecord : BaseMessage
