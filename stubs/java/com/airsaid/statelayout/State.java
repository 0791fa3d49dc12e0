// Stand-in for Airsaid's StateLayout (com.airsaid.statelayout), which no registry here serves: a state the
// layout can show in place of its content (a layout, inflated once, then handed to onFinishInflate).
package com.airsaid.statelayout;

import android.view.View;

public interface State {
    int getLayoutId();

    default void onFinishInflate(StateLayout stateLayout, View stateView) {
    }
}
