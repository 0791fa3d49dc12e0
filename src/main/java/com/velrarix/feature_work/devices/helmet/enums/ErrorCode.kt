/*
 * Declares the ErrorCode enum type, which defines no constants.
 */
package com.velrarix.feature_work.devices.helmet.enums

enum class ErrorCode
