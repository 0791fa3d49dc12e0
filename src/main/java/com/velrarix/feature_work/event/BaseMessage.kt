/*
 * Memberless marker interface that every event message class here implements.
 */
package com.velrarix.feature_work.event

interface BaseMessage
