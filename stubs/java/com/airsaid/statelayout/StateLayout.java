// Stand-in for Airsaid's StateLayout (com.airsaid:statelayout), which no registry here serves: the container
// that layouts inflate; the state switching that screens call is not part of it yet.
package com.airsaid.statelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class StateLayout extends FrameLayout {
    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
