package com.velrarix.feature_work.devices.comb.proposes.alopecia

import com.velrarix.core_common.cache.UserCache
import com.velrarix.core_common.device.UserStateBean
import com.velrarix.feature_work.devices.base.proposes.alopecia.ProposesAlopeciaViewModel
import com.velrarix.feature_work.devices.comb.FromTypeData
import com.velrarix.feature_work.devices.comb.SimpleCombStateRoute
import com.velrarix.feature_work.devices.comb.StateRoute

class ProposesAlopeciaCombViewModel : ProposesAlopeciaViewModel() {
    override fun onQueryStatus(status: UserStateBean) {
        StateRoute.toStateRoute(status.state, toCombState(), FromTypeData(from = 1))
    }

    /**
     * Passing sets both flags, diagnose and booking set only onNotDiagnose, and quit-check and
     * drug reload the latest proposal.
     */
    private fun toCombState() = SimpleCombStateRoute().copy(
        onPass = {
            onImgPass.postValue(true)
            onNotDiagnose.postValue(true)
        },
        toDiagnose = {
            onNotDiagnose.postValue(true)
        },
        toBooking = {
            onNotDiagnose.postValue(true)
        },
        toQuitCheck = {
            queryLastProposes()
        },
        drug = {
            queryLastProposes()
        }
    )

    override fun getFollowGapDay(): String {
        // The comb-specific gap is read from the cache and handed back as text.
        return UserCache.followGapDayComb.toString()
    }
}
