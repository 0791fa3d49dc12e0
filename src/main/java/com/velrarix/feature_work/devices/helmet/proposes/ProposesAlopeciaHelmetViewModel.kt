/*
 * Routes the user after the helmet status check. States 1 to 3 open the questionnaire and close
 * this screen, and states 4, 7 and 14 load the latest proposal. States 8 to 10 mark the page as
 * not yet diagnosed.
 */
package com.velrarix.feature_work.devices.helmet.proposes

import android.os.Bundle
import com.velrarix.core_common.cache.UserCache
import com.velrarix.core_common.device.UserStateBean
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.feature_work.devices.base.proposes.alopecia.ProposesAlopeciaViewModel

class ProposesAlopeciaHelmetViewModel : ProposesAlopeciaViewModel() {


    override fun onQueryStatus(status: UserStateBean) {
        // Any state not listed, such as 5 or 11, matches no branch and leaves the screen
        // unchanged.
        when (status.state) {
            1, 2, 3 -> {
                ActivityManager.router("/Work/Question", Bundle().apply {
                    putInt("param_type", 6)
                })
                onFinish.postValue(true)
            }
            4, 7, 14 -> queryLastProposes()
            8 -> {
                onImgPass.postValue(true)
                onNotDiagnose.postValue(true)
            }
            9, 10 -> {
                onNotDiagnose.postValue(true)
            }
        }
    }

    override fun getFollowGapDay(): String = UserCache.getFollowGapDayHelmet().toString()


}
