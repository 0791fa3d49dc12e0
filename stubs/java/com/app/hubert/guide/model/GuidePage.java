// Stand-in for NewbieGuide (com.app.hubert.guide): one page of a guide, its highlighted views and layout.
package com.app.hubert.guide.model;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GuidePage {
    public final List<View> highlights = new ArrayList<>();
    public final List<HighlightOptions> options = new ArrayList<>();
    public boolean everywhereCancelable = true;
    public int layoutRes;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage addHighLightWithOptions(View view, HighlightOptions options) {
        highlights.add(view);
        this.options.add(options);
        return this;
    }

    public GuidePage setEverywhereCancelable(boolean cancelable) {
        everywhereCancelable = cancelable;
        return this;
    }

    public GuidePage setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }
}
