/*
 * Extension forms of the getHour and getMinute functions for a Date.
 */
@file:JvmName("DateExt")

package com.velrarix.core_common.utils

import java.util.Date

fun Date.getHour(): Int = getHour(this)

fun Date.getMinute(): Int = getMinute(this)
