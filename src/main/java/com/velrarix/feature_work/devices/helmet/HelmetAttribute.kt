/*
 * Holds one shared helmet work state, which starts as NOT_WEAR_NOT_WORK and is set back to that by
 * clear().
 */
package com.velrarix.feature_work.devices.helmet

import com.velrarix.feature_work.devices.helmet.enums.WorkState

/**
 *  海鸥特征
 * */
object HelmetAttribute {

    /** 默认初始状态 */
    private val defaultWorkState = WorkState.NOT_WEAR_NOT_WORK

    /** 工作状态 */
    var workState: WorkState = defaultWorkState

    fun clear() {

        workState = defaultWorkState

    }

}
