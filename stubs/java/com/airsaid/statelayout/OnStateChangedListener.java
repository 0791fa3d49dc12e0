// Stand-in for Airsaid's StateLayout (com.airsaid.statelayout): told when a state is shown or hidden.
package com.airsaid.statelayout;

public interface OnStateChangedListener {
    void onStateChanged(State state, boolean isShow);
}
