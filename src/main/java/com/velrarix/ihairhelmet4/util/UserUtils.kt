/*
 * Sets and reads the shared follow-up flag kept in AppConst.
 */
package com.velrarix.ihairhelmet4.util

import com.velrarix.ihairhelmet4.app.AppConst
import com.velrarix.ihairhelmet4.cache.UserCache

object UserUtils {

    //数量小于总服务次数时允许复诊
    fun judgeFollowup(size:Int){
      // Only ever sets the flag to true, so a larger size leaves its previous value in place.
      if (size < UserCache.totalServiceTimes)
          AppConst.IS_CAN_FOLLOWUP = true
    }

    //返回是否可以设置复诊
    fun isFollowupEnable():Boolean = AppConst.IS_CAN_FOLLOWUP

}
