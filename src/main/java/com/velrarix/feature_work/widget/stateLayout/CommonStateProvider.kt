/*
 * Supplies the StateLayout with its four custom states: empty list, loading, empty with image and
 * empty without button. Each call builds fresh instances.
 */
package com.velrarix.feature_work.widget.stateLayout

import com.airsaid.statelayout.State
import com.airsaid.statelayout.StateProvider
import com.velrarix.feature_work.widget.stateLayout.state.EmptyImgState
import com.velrarix.feature_work.widget.stateLayout.state.EmptyNoBtnState
import com.velrarix.feature_work.widget.stateLayout.state.EmptyState
import com.velrarix.feature_work.widget.stateLayout.state.LoadingState

class CommonStateProvider : StateProvider {

    override fun getStates(): MutableList<State> {
        return mutableListOf(EmptyState(), LoadingState(),EmptyImgState(),EmptyNoBtnState())
    }
}
