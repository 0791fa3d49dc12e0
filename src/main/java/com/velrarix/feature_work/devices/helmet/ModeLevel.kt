/*
 * Pairs a display text with its value; WorkModeBean parses its level JSON into a list of these.
 */
package com.velrarix.feature_work.devices.helmet

data class ModeLevel(val text: String, val value: String)
