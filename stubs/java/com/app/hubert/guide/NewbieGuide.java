// Stand-in for NewbieGuide (com.app.hubert.guide, JitPack), which no registry here serves: the entry of a guide
// overlay built for an Activity.
package com.app.hubert.guide;

import android.app.Activity;

import com.app.hubert.guide.core.Builder;

public class NewbieGuide {
    public static Builder with(Activity activity) {
        return new Builder(activity);
    }
}
