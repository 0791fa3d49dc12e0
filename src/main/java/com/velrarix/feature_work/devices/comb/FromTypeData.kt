/*
 * Wraps an integer source type, where fromType is true only when type is 0.
 */
package com.velrarix.feature_work.devices.comb

data class FromTypeData(val type: Int) {


    val fromType: Boolean get() = type == 0
}
