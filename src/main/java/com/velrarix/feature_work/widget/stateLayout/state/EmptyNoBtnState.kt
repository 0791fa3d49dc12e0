/*
 * A StateLayout state whose view is inflated from the state_empty_no_btn layout.
 */
package com.velrarix.feature_work.widget.stateLayout.state

import com.airsaid.statelayout.State
import com.velrarix.feature_work.R

class EmptyNoBtnState : State {

    override fun getLayoutId(): Int {
        return R.layout.state_empty_no_btn
    }
}
