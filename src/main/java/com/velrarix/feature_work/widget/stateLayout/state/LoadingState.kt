/*
 * The loading state for the StateLayout, inflated from state_loading. After inflation it watches
 * state changes. The first time the loading state is hidden, it removes its own view from the
 * layout and unregisters the watcher.
 */
package com.velrarix.feature_work.widget.stateLayout.state

import android.view.View
import com.airsaid.statelayout.OnStateChangedListener
import com.airsaid.statelayout.State
import com.airsaid.statelayout.StateLayout
import com.velrarix.feature_work.R

class LoadingState : State {

    override fun getLayoutId(): Int {
        return R.layout.state_loading
    }

    override fun onFinishInflate(stateLayout: StateLayout, stateView: View) {
        super.onFinishInflate(stateLayout, stateView)
        stateLayout.addStateChangedListener(object : OnStateChangedListener {
            override fun onStateChanged(state: State, isShow: Boolean) {
                // The listener hears every state change, so it acts only when a LoadingState is
                // being hidden and ignores all other showing or hiding.
                if (state is LoadingState && !isShow) {
                    // 当 loading 状态显示结束时
                    // 从 StateLayout中彻底移除 State View
                    stateLayout.removeView(stateView)
                    // 并且移除此监听
                    stateLayout.removeStateChangedListener(this)
                }
            }
        })
    }

}
