// Stand-in for Airsaid's StateLayout (com.airsaid.statelayout): gives every new StateLayout its states.
package com.airsaid.statelayout;

import java.util.List;

public interface StateProvider {
    List<State> getStates();
}
