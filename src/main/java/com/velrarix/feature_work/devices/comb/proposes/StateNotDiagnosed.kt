/*
 * Supplies a StateLayout state that inflates the undiagnosed layout and puts the hint text given
 * at construction into its TextView.
 */
package com.velrarix.feature_work.devices.comb.proposes

import android.view.View
import android.widget.TextView
import com.airsaid.statelayout.State
import com.airsaid.statelayout.StateLayout
import com.velrarix.feature_work.R

class StateNotDiagnosed(
    private val parentView: View,
    private val hintText: String
) : State {
    override fun getLayoutId(): Int {
        return R.layout.layout_proposes_undiagnosed
    }

    override fun onFinishInflate(
        stateLayout: StateLayout,
        stateView: View
    ) {
        super.onFinishInflate(stateLayout, stateView)
        // Because of the !!, a layout without tv_hint fails here with a NullPointerException.
        stateView.findViewById<TextView>(R.id.tv_hint)!!.setText(hintText)
    }
}
