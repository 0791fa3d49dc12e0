/*
 * Turns the comb user's status into UI signals by routing its state through StateRoute with
 * comb-specific callbacks, and supplies the cached comb follow-up gap.
 */
package com.velrarix.feature_work.devices.comb.proposes.alopecia

import com.velrarix.core_common.cache.UserCache
import com.velrarix.core_common.device.UserStateBean
import com.velrarix.feature_work.devices.base.proposes.alopecia.ProposesAlopeciaViewModel
import com.velrarix.feature_work.devices.comb.FromTypeData
import com.velrarix.feature_work.devices.comb.SimpleCombStateRoute
import com.velrarix.feature_work.devices.comb.StateRoute

class ProposesAlopeciaCombViewModel : ProposesAlopeciaViewModel() {
    override fun onQueryStatus(status: UserStateBean) {
        StateRoute.toStateRoute(status.state, toCombState(), FromTypeData(1))
    }

    /**
     * Copies the default comb route and overrides only these five callbacks. Image-pass posts both
     * onImgPass and onNotDiagnose. Either not-diagnosed state posts only onNotDiagnose. Either
     * diagnosed state reloads the latest proposal.
     */
    private fun toCombState() = SimpleCombStateRoute().copy(
        onStateImgPass = {
            onImgPass.postValue(true)
            onNotDiagnose.postValue(true)
        },
        onStateReportNotDiagnoseFirst = {
            onNotDiagnose.postValue(true)
        },
        onStateReportNotDiagnoseFollow = {
            onNotDiagnose.postValue(true)
        },
        onStateReportDiagnoseAlopecic = {
            queryLastProposes()
        },
        onStateReportDiagnoseWhite = {
            queryLastProposes()
        }
    )

    override fun getFollowGapDay(): String {
        return UserCache.followGapDayComb.toString()
    }
}
