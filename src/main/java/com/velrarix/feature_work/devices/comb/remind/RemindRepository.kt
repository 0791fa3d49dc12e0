/*
 * Builds reminder requests for three devices (comb, alopecia comb, alopecia helmet) on the network
 * client inherited from BaseWorkRepository. Each update turns the Boolean into the string "1" for
 * on or "0" for off before sending it. Queries are wrapped in call, and updates in callNoReturn or
 * callReturnBaseBean.
 */
package com.velrarix.feature_work.devices.comb.remind

import com.velrarix.feature_work.network.BaseWorkRepository

object RemindRepository : BaseWorkRepository() {

    /**
     * 设置梳篦提醒时间间隔
     * isOpen：false 为关闭（"0"），true 为开启（"1"）
     */
    suspend fun updateRemindComb(
        isOpen: Boolean,
        serviceTimeOne: String?,
        serviceTimeTwo: String?,
        serviceTimeThree: String?
    ) = callNoReturn {
        network.putRemindComb(
            if (isOpen) "1" else "0",
            serviceTimeOne, serviceTimeTwo, serviceTimeThree
        )
    }

    //设置脱发梳子提醒时间间隔
    suspend fun putRemindAlopeciaComb(
        isOpen: Boolean,
        serviceTime: String?,
    ): Unit {
        // Whatever callReturnBaseBean yields is dropped, since this function is declared to return
        // Unit.
        callReturnBaseBean {
            network.putRemindAlopeciaComb(
                if (isOpen) "1" else "0",
                serviceTime
            )
        }
    }

    //设置脱发头盔提醒时间间隔
    suspend fun putRemindAlopeciaHelmet(isOpen: Boolean, days: Int, serviceTime: String?) = callNoReturn {
        // Unlike the other updates, the days count comes first as a string and the on/off flag is
        // passed last.
        network.putRemind(
            days.toString(),
            serviceTime,
            if (isOpen) "1" else "0"
        )
    }

    //查询梳篦提醒时间间隔
    suspend fun queryRemindTimeInterval() = call {
        network.queryRemindTimeInterval()
    }

    //查询脱发梳子提醒时间间隔
    suspend fun queryRemindAlopeciaTimeInterval() = call {
        network.queryRemindAlopeciaTimeInterval()
    }


    //查询脱发头盔提醒时间间隔
    suspend fun queryRemindHelmetTimeInterval() = call {
        network.queryRemindHelmetTimeInterval()
    }

}
