// Stand-in for ysnows' Page (com.ysnows.page, not served here): one scrolling page of a two-page container.
package com.ysnows.page;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class Page extends NestedScrollView {
    public Page(Context context) {
        super(context);
    }

    public Page(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
