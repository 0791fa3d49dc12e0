/*
 * Holds the shared fromTypeData, which toStateRoute overwrites on every call. Before the first
 * call it is FromTypeData(1), so fromType is false. Java code reaches it through the StateRouteKt
 * class.
 */
@file:JvmName("StateRouteKt")

package com.velrarix.feature_work.devices.comb

var fromTypeData: FromTypeData = FromTypeData(1)
