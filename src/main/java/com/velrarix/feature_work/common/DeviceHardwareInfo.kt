/*
 * Holds the hardware and software parts split from one hardware number.
 */
package com.velrarix.feature_work.common

data class DeviceHardwareInfo(val hardware: String, val software: String)
